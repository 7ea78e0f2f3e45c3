/*
 * Runs the fragment's cloud share check off the UI thread and shows the fragment's notice when the
 * check returns false.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;

class PrecheckTask extends AsyncTask<Object, Object, Boolean> {

	final FileFragment fragment;

	PrecheckTask(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return fragment.shareToCloud();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (!result) {
			fragment.showNotice();
		}
	}

}
