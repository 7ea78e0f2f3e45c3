/*
 * Wraps the private "config" preference file of the application context. Each getInstance call
 * returns a fresh wrapper, and values are read and written directly through SharedPreferences.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches set from outside the settings screen (the push receiver), kept in the "config"
 * preference file.
 */
public class Config {

	private final SharedPreferences prefs;

	private Config(Context context) {
		// Uses the application context, so a wrapper made from an activity does not keep that
		// activity referenced.
		prefs = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/**
	 * A light view over the preference file; nothing is cached between calls.
	 */
	public static Config getInstance(Context context) {
		return new Config(context);
	}

	/**
	 * Whether the recommended-apps folder is listed. Off until a push message turns it on.
	 */
	public boolean showAppDir() {
		return prefs.getBoolean("show_app_dir", false);
	}

	public void setShowAppDir(boolean show) {
		// commit writes before returning, so a later showAppDir on any wrapper sees the new value.
		prefs.edit().putBoolean("show_app_dir", show).commit();
	}
}
