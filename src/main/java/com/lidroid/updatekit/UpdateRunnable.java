/*
 * Does blocking network work, then posts back through service.handler, so starting UpdateActivity
 * and finishing the service both run on the handler's thread. finishService is always posted,
 * whether the check found an update, found none or failed. Because both posts go to the same
 * handler, an activity start is always queued ahead of the finish.
 */
package com.lidroid.updatekit;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server about the installed version. The server answers 200 with
 * {"version_code", "version_name", "update_log", "url"} when it has a newer version, 204 when not.
 * A newer version that the user has not ignored opens UpdateActivity. The service stops afterwards.
 */
class UpdateRunnable implements Runnable {
	final UpdateService service;

	UpdateRunnable(UpdateService service) {
		this.service = service;
	}

	/**
	 * Returns null for 204 and the body decoded as UTF-8 for 200. Any other status throws an
	 * IOException. The connection is disconnected in every case.
	 */
	private String fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try {
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_NO_CONTENT)
				return null;
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("update server answered " + code);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1)
				out.write(buffer, 0, len);
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	public void run() {
		try {
			// VersionException can only come from buildUpdateUrl or isIgnoredVersion, the only
			// calls here that can declare it. Any of the caught exceptions skips straight to the
			// finish post.
			String reply = fetch(service.buildUpdateUrl());
			if (reply != null) {
				JSONObject json = new JSONObject(reply);
				int versionCode = json.getInt("version_code");
				int installed = service.getPackageManager().getPackageInfo(
						service.getPackageName(), 0).versionCode;
				// A server code of 12 against an installed 11 opens the activity unless 12 is
				// ignored. A server code of 11 against an installed 11 does nothing.
				if (versionCode > installed && !service.isIgnoredVersion(versionCode)) {
					final Intent intent = new Intent(service, UpdateActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("com.lidroid.updatekit.extra_version_code", versionCode);
					// version_name and url are required: if either is missing, getString throws
					// and no activity opens. update_log defaults to an empty string.
					intent.putExtra("com.lidroid.updatekit.extra_version_name",
							json.getString("version_name"));
					intent.putExtra("com.lidroid.updatekit.extra_update_log",
							json.optString("update_log", ""));
					intent.putExtra("com.lidroid.updatekit.url", json.getString("url"));
					service.handler.post(new Runnable() {
						public void run() {
							// Checked on the handler thread because the service may have stopped
							// between the post and this run.
							if (service.running)
								service.startActivity(intent);
						}
					});
				}
			}
		} catch (VersionException e) {
			Log.w("devlog", "update check: " + e.getMessage());
		} catch (IOException e) {
			Log.w("devlog", "update check failed: " + e);
		} catch (JSONException e) {
			Log.w("devlog", "update check: bad reply " + e.getMessage());
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("devlog", "update check: " + e.getMessage());
		}
		// Posted instead of called directly so the service is finished on the handler's thread.
		service.handler.post(new Runnable() {
			public void run() {
				service.finishService();
			}
		});
	}
}
