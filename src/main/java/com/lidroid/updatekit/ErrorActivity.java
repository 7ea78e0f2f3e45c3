/*
 * Shows a dialog-style screen after a failure, with cancel and retry. Retry starts
 * DownloadActivity again with the same URL extra and then closes this screen; cancel only closes
 * it.
 */
package com.lidroid.updatekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ErrorActivity extends Activity implements
		View.OnClickListener {
	private String url;

	public void initButtons() {
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.retry).setOnClickListener(this);
	}

	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.cancel:
			finish();
			return;
		case R.id.retry:
			Intent localIntent = new Intent(this, DownloadActivity.class);
			// Passes the URL under the key that DownloadActivity reads, so the retry fetches the
			// same file.
			localIntent.putExtra("com.lidroid.updatekit.url", this.url);
			startActivity(localIntent);
			finish();
			return;
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.url = getIntent().getStringExtra("com.lidroid.updatekit.url");
		if (this.url == null)
			finish();
		requestWindowFeature(1);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		setContentView(R.layout.error);
		initButtons();
	}
}
