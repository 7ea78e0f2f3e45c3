/*
 * Downloads the update whose URL arrives in the com.lidroid.updatekit.url extra, in a transparent
 * full-window activity. onCreate finishes at once without that extra; otherwise initViews wires
 * the cancel button and startDownload runs a DownloadTask that is given this activity.
 * openDownloadStream, buildFileName and updateProgress have package access, so code holding the
 * activity, such as that task, can reach them. Cancelling stops the task and closes the screen.
 */
package com.lidroid.updatekit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadActivity extends Activity implements View.OnClickListener {
	String url;
	private ProgressBar progressBar;
	private TextView progressText;
	private DownloadTask downloadTask;

	private void cancelDownload() {
		if (downloadTask != null)
			downloadTask.cancel(true);
		finish();
	}

	// Opens the target file in the public downloads directory; fails if external storage isn't mounted
	final OutputStream openDownloadStream(String paramString)
			throws DownloadException, FileNotFoundException {
		// Any state other than "mounted", including a read-only mount, throws DownloadException.
		if (!Environment.getExternalStorageState().equals("mounted"))
			throw new DownloadException(this);
		File localFile1 = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		File localFile2 = new File(localFile1, paramString);
		// FileOutputStream truncates an existing file of the same name.
		return new FileOutputStream(localFile2);
	}

	final void updateProgress(int paramInt1, int paramInt2) {
		// Max is set first, so the new progress isn't clamped to an older, smaller max.
		this.progressBar.setMax(paramInt2);
		this.progressBar.setProgress(paramInt1);
		String str1 = Formatter.formatFileSize(this, paramInt1);
		String str2 = Formatter.formatFileSize(this, paramInt2);
		this.progressText.setText(getString(R.string.progress_fmt, str1, str2));
	}

	private void initViews() {
		this.progressText = ((TextView) findViewById(R.id.progress));
		this.progressBar = ((ProgressBar) findViewById(R.id.progress_bar));
		this.progressBar.setMax(100);
		this.progressBar.setProgress(50);
		findViewById(R.id.cancel).setOnClickListener(this);
		startDownload();
	}

	private void startDownload() {
		// Cancels any earlier task, so only one download is writing at a time.
		if (this.downloadTask != null)
			this.downloadTask.cancel(true);
		this.downloadTask = new DownloadTask(this);
		this.downloadTask.execute(new Void[0]);
	}

	final String buildFileName() {
		// The pattern holds a two-digit month, day and 12-hour hour, so names repeat within one
		// hour and again twelve hours later.
		String str = new SimpleDateFormat("MM-dd-hh").format(new Date());
		return String.format("%s-%s.apk", new Object[] { getPackageName(), str });
	}

	public void onClick(View paramView) {
		if(paramView.getId() == R.id.cancel) {
			cancelDownload();
			finish();
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(1);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		setContentView(R.layout.download);
		this.url = getIntent().getStringExtra("com.lidroid.updatekit.url");
		if (this.url == null) {
			finish();
			// Returning here keeps initViews, and so the download, from ever starting.
			return;
		}
		Log.d("devlog", url);
		initViews();
	}
}
