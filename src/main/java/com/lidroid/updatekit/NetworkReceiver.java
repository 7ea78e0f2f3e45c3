/*
 * Starts UpdateService when a connectivity-change broadcast arrives while some network is active,
 * so a check runs once the device is online.
 */
package com.lidroid.updatekit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * Returns null when either the connectivity service or an active network is missing; otherwise
	 * returns the active network's type as NetworkInfo reports it.
	 */
	public Integer getActiveNetworkType(final Context context) {
		ConnectivityManager localConnectivityManager = (ConnectivityManager) context
				.getSystemService("connectivity");
		if (localConnectivityManager == null)
			return null;
		NetworkInfo activeNetworkInfo = localConnectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null)
			return null;
		return Integer.valueOf(activeNetworkInfo.getType());
	}

	public void onReceive(final Context context, Intent intent) {
		String action = intent.getAction();
		Log.d("devlog", "received network changed.");
		if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)
				&& getActiveNetworkType(context) != null) {
			context.startService(new Intent(context, UpdateService.class));
		}
	}
}
