/*
 * Base activity that applies the user's fullscreen preference each time it is created.
 */
package com.lidroid.fileexplorer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class FullscreenActivity extends SherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes first,
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(this);
        // A missing setting means not fullscreen. The value is read only here, so a change shows
        // only after the activity is created again.
        boolean fullscreen = sharedPreferences.getBoolean("fullscreen", false);
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
