/*
 * Shows the main layout and starts an update check each time the activity is created.
 */
package com.lidroid.updatekit;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.main);
		UpdateChecker.checkUpdate(this);
	}
}
