/*
 * Sends a feedback mail in the background and closes the feedback screen when done. After the body
 * the mail carries the app version, SDK version and device model, then the extra info, each block
 * set off by three line breaks.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.util.MailSender;

import java.io.IOException;

class FeedbackMailTask extends AsyncTask<Void, Void, Boolean> {
	
	final FeedbackActivity activity;
	final String subject;
	final String body;
	final String extraInfo;
	
	FeedbackMailTask(FeedbackActivity activity, String subject, String body, String extraInfo) {
		this.activity = activity;
		this.subject = subject;
		this.body = body;
		this.extraInfo = extraInfo;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			MailSender mailSender = new MailSender();
			mailSender.send("feedback@mail.example", subject, body 
					+ "\n\n\n" + activity.getAppVersion(activity) + "," + activity.getSdkVersion() + "," + activity.getDeviceModel() + "\n\n\n" + extraInfo);
		} catch (IOException e) {
			// A failed send is only logged, and false tells the UI step to skip the success toast.
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			Toast.makeText(activity, R.string.feedback_success, Toast.LENGTH_SHORT).show();
		}
		// The activity finishes whether or not the mail went out.
		activity.finish();
	}
}
