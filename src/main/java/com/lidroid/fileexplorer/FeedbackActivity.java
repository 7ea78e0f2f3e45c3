/*
 * Collects an email address and a message, and send hands both with the screen title to
 * FeedbackMailTask. The package-private helpers return the app version, SDK level and device
 * model.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Feedback screen, opened from the settings' feedback row. Send mails the text with the given
 * email address as extra info; the close button leaves without sending.
 */
public class FeedbackActivity extends FullscreenActivity implements View.OnClickListener {

	private EditText emailText;
	private EditText contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setTitle(R.string.feedback_title);
		emailText = (EditText) findViewById(R.id.feed_email);
		contentText = (EditText) findViewById(R.id.feed_content);
		findViewById(R.id.feed_send).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(new FeedbackCloseListener(this));
	}

	@Override
	public void onClick(View view) {
		// Sent once; the task finishes the screen when the mail is done.
		view.setEnabled(false);
		// The texts are read at click time, and an empty address or message is passed on as it is.
		new FeedbackMailTask(this, getString(R.string.feedback_title), contentText.getText().toString(),
				emailText.getText().toString()).execute();
	}

	/**
	 * Returns the version name, or "" when it is missing or the lookup fails.
	 */
	String getAppVersion(Context context) {
		try {
			// versionName can be null. Catching Exception also covers the NameNotFoundException
			// thrown by getPackageInfo.
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return version == null ? "" : version;
		} catch (Exception e) {
			return "";
		}
	}

	int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	String getDeviceModel() {
		return Build.MODEL;
	}
}
