/*
 * Both calls only log their arguments; nothing registers with a push service.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Stand-in for the Baidu push SDK's PushManager (an outside service, not on Maven Central). Only the
 * two calls the splash makes: no push service can be reached here, so both just note the call in
 * the log and never throw.
 */
public class PushManager {

	private static final String TAG = "PushManager";

	public static void startWork(Context context, int loginType, String apiKey) {
		Log.d(TAG, "startWork " + loginType + " " + apiKey);
	}

	public static void setTags(Context context, List<String> tags) {
		Log.d(TAG, "setTags " + tags);
	}
}
