/*
 * Runs one UpdateRunnable thread per service instance. Repeated starts only record the newest
 * start id, so finishService stops the service only after the latest request. buildUpdateUrl and
 * isIgnoredVersion have package access for code that is given this service.
 */
package com.lidroid.updatekit;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class UpdateService extends Service {
	boolean running = false;
	Handler handler = new Handler();
	private int startId;
	private Thread updateThread = null;

	private int getVersionCode(String packageName) throws VersionException {
		try{
			// Any lookup failure, such as an unknown package name, becomes a VersionException.
			return getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}catch (Exception e) {
			throw new VersionException();
		}
	}

	final String buildUpdateUrl() throws VersionException {
	    String packageName = getApplicationContext().getPackageName();
		int versionCode = getVersionCode(packageName);
		int sdkVersion = Build.VERSION.SDK_INT;
		// The base comes from the lidroid.update.server system property. For example, package
		// com.example.app, version 12 and SDK 19 give base + /api/com.example.app/12/19/.
		return String.format(System.getProperty("lidroid.update.server", "http://updates.example") + "/api/%s/%d/%d/",
				packageName, versionCode, sdkVersion);
	}

	boolean isIgnoredVersion(int paramInt) {
		Object localObject = getSharedPreferences("com.lidroid.updatekit.pref",
				0);
		return ((SharedPreferences) localObject).getInt(
				"com.lidroid.updatekit.ignored_version", -1) == paramInt;
	}

	final void finishService() {
		stopSelf(this.startId);
	}

	public IBinder onBind(Intent paramIntent) {
		return null;
	}

	public void onCreate() {
	}

	public void onDestroy() {
		running = false;
	}

	public int onStartCommand(Intent intent, int paramInt1, int paramInt2) {
		Log.d("devlog", "on Update Service startCommand");
		startId = paramInt2;
		// The thread field is never cleared, so one service instance starts at most one thread.
		if (updateThread == null) {
			running = true;
			updateThread = new Thread(new UpdateRunnable(this));
			updateThread.start();
		}
		return 1;
	}
}
