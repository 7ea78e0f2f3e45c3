/*
 * Shows an available update from intent extras: version code, name, update log and download URL,
 * and finishes if any of them is missing. OK hands the URL to DownloadActivity. Ignore stores the
 * version code in the preference that UpdateService.isIgnoredVersion compares against. Cancel only
 * closes the screen.
 */
package com.lidroid.updatekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class UpdateActivity extends Activity implements
		View.OnClickListener {
	private String downloadUrl;
	private int versionCode;
	private String versionName;
	private String updateLog;

	public void saveIgnoredVersion() {
		// -1 is the default for a missing extra, so it is never stored; only one ignored version
		// is kept, and a newer one overwrites it.
		if (this.versionCode != -1)
			getSharedPreferences("com.lidroid.updatekit.pref", 0).edit()
					.putInt("com.lidroid.updatekit.ignored_version",
							this.versionCode).commit();
	}

	public void openDownload() {
		Intent localIntent = new Intent(this, DownloadActivity.class);
		localIntent.putExtra("com.lidroid.updatekit.url", this.downloadUrl);
		startActivity(localIntent);
	}

	public void initViews() {
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.ignore).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.title);
		TextView contentView = (TextView) findViewById(R.id.content);
		if (this.versionName != null)
			titleView.setText(getString(R.string.title_fmt, this.versionName));
		if (this.updateLog != null)
			contentView.setText(this.updateLog);
	}

	public void onClick(View paramView) {
		int id = paramView.getId();
		int ok = R.id.ok;
		if(id == ok) {
			openDownload();
			finish();
		}
		// The ids are distinct, so at most one branch matches a click, and each branch ends the
		// activity.
		id = paramView.getId();
		int cancel = R.id.cancel;
		if(id == cancel) {
			finish();
		}
		int ignore = R.id.ignore;
		if(id == ignore) {
			saveIgnoredVersion();
			finish();
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(1);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		setContentView(R.layout.update_info);
		Intent localIntent = getIntent();
		// -1 marks a missing version code, which matches the guard in saveIgnoredVersion.
		this.versionCode = localIntent.getIntExtra(
				"com.lidroid.updatekit.extra_version_code", -1);
		this.versionName = localIntent
				.getStringExtra("com.lidroid.updatekit.extra_version_name");
		this.updateLog = localIntent
				.getStringExtra("com.lidroid.updatekit.extra_update_log");
		this.downloadUrl = localIntent.getStringExtra("com.lidroid.updatekit.url");
		if ((this.versionCode == -1) || (this.versionName == null)
				|| (this.updateLog == null) || (this.downloadUrl == null)) {
			finish();
		}
		initViews();
	}
}
