/*
 * Runs as an AsyncTask tied to DownloadActivity. The worker thread streams the HTTP body to a file
 * and publishes byte counts, which the main thread passes to the activity's progress display. The
 * main thread then launches the installer or ErrorActivity and finishes the activity. A null
 * result from the worker means failure; after a cancel, AsyncTask calls onCancelled instead of
 * onPostExecute.
 */
package com.lidroid.updatekit;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update from the activity's url into the public downloads directory, showing the
 * progress. The finished apk goes to the package installer; a failure opens ErrorActivity.
 */
class DownloadTask extends AsyncTask<Void, Integer, File> {
	final DownloadActivity activity;

	DownloadTask(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	protected File doInBackground(Void... params) {
		String fileName = activity.buildFileName();
		// file names the location that is handed to the installer and deleted on failure. The
		// bytes themselves go through activity.openDownloadStream under the same name.
		File file = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(activity.url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// Any status other than 200 becomes an IOException, so the file is deleted and the
			// task returns null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("download answered " + conn.getResponseCode());
			// -1 when the server sends no length; see the progress call below.
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			file.getParentFile().mkdirs();
			OutputStream out = activity.openDownloadStream(fileName);
			try {
				byte[] buffer = new byte[8192];
				int done = 0;
				int len;
				while ((len = in.read(buffer)) != -1) {
					// Checked once per chunk; the chunk just read is dropped on cancel.
					if (isCancelled())
						break;
					out.write(buffer, 0, len);
					done += len;
					// An unknown length is reported as total equal to done, so reads totaling
					// 16384 bytes publish (16384, 16384) and the bar shows full.
					publishProgress(done, total < 0 ? done : total);
				}
			} finally {
				// Both streams are closed even when a write throws, before the catch blocks below
				// run.
				out.close();
				in.close();
			}
			if (isCancelled()) {
				// A canceled download leaves no partial file behind.
				file.delete();
				return null;
			}
			return file;
		} catch (DownloadException e) {
			// A DownloadException only logs its message; unlike an IOException, it does not delete
			// the file.
			Log.w("devlog", e.getMessage());
		} catch (IOException e) {
			Log.w("devlog", "download failed: " + e);
			file.delete();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is the bytes written so far and values[1] is the total.
		activity.updateProgress(values[0], values[1]);
	}

	@Override
	protected void onPostExecute(File file) {
		if (file != null) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			// Needed because the installer is started from a context outside the current task
			// flow.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			activity.startActivity(install);
		} else {
			Intent error = new Intent(activity, ErrorActivity.class);
			error.putExtra("com.lidroid.updatekit.url", activity.url);
			activity.startActivity(error);
		}
		// The activity finishes in both cases, after the next screen is started.
		activity.finish();
	}
}
