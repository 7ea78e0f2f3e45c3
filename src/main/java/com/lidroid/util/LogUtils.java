/*
 * Thin wrappers over android.util.Log that build the message with String.format and put "lidroid"
 * in front of the tag, so tag "JsonHelper" logs as "lidroidJsonHelper".
 */
package com.lidroid.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG_PREFIX = "lidroid";

	private static final boolean DEBUG = true;

	public static void d(String tag, String template, Object... args) {
		String log = String.format(template, args);
		Log.d(TAG_PREFIX + tag, log);
	}

	public static void e(String tag, String template, Object... args) {
		String log = String.format(template, args);
		Log.e(TAG_PREFIX + tag, log);
	}

	public static void v(String tag, String template, Object... args) {
		String log = String.format(template, args);
		Log.v(TAG_PREFIX + tag, log);
	}

}
