/*
 * Static accessors over two preference stores: the default SharedPreferences for the settings
 * keys, and the private "default_open" file, which maps a MIME type to an opener. Each call
 * fetches the preferences anew, and the setters commit synchronously. Booleans default to false.
 * The two size limits go through getLong, which accepts values stored either as strings or as
 * longs.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's settings, read from the default SharedPreferences under the keys of the settings
 * screen. The default opener per MIME type is kept in its own preference file.
 */
public class PersistenceUtil {

	public static final String KEY_SHOW_HIDDEN = "show_hidden";
	public static final String KEY_HIDE_FILE_EXTENSION = "hide_file_extension";
	public static final String KEY_TEXT_SHOW = "text_show";
	public static final String KEY_MUSIC_SMALL_SIZE = "hide_small_music_files";
	public static final String KEY_PICTURE_SMALL_SIZE = "hide_small_picture_files";
	public static final String KEY_HIDE_LOW_APK = "hide_low_apk";
	public static final String KEY_ANIMATION_CATEGORY = "animation_category";
	public static final String KEY_RANDOM_PORT = "random_port";

	private static final String DEFAULT_OPEN = "default_open";

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The size settings are list preferences, so the byte count is stored as a string. A missing or
	 * unreadable value gives 0, which hides nothing.
	 */
	private static long getLong(Context context, String key) {
		try {
			// A stored "1024 " trims to 1024, while "abc" fails to parse and gives 0.
			return Long.parseLong(prefs(context).getString(key, "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		} catch (ClassCastException e) {
			// A value stored as a long makes getString throw ClassCastException, so it is read as
			// a long instead.
			return prefs(context).getLong(key, 0);
		}
	}

	public static boolean isShowHidden(Context context) {
		return prefs(context).getBoolean(KEY_SHOW_HIDDEN, false);
	}

	public static void setShowHidden(Context context, boolean show) {
		prefs(context).edit().putBoolean(KEY_SHOW_HIDDEN, show).commit();
	}

	public static boolean isHideFileExtension(Context context) {
		return prefs(context).getBoolean(KEY_HIDE_FILE_EXTENSION, false);
	}

	/**
	 * "all", or the extensions to show joined by '#', e.g. "txt#pdf#". Nothing chosen (the settings
	 * store "" then, and show it as "all") is "all".
	 */
	public static String getTextShowCategory(Context context) {
		String types = prefs(context).getString(KEY_TEXT_SHOW, "all");
		// A value of only spaces also counts as empty; a non-blank value is returned untrimmed.
		return types.trim().length() == 0 ? "all" : types;
	}

	public static long getMusicSmallSize(Context context) {
		return getLong(context, KEY_MUSIC_SMALL_SIZE);
	}

	public static long getPictrueSmallSize(Context context) {
		return getLong(context, KEY_PICTURE_SMALL_SIZE);
	}

	public static boolean isHideLowApk(Context context) {
		return prefs(context).getBoolean(KEY_HIDE_LOW_APK, false);
	}

	/**
	 * "animation_no", "animation_move", "animation_zoom", or null when never chosen.
	 */
	public static String getAnimationCategory(Context context) {
		return prefs(context).getString(KEY_ANIMATION_CATEGORY, null);
	}

	public static boolean isRandomPort(Context context) {
		return prefs(context).getBoolean(KEY_RANDOM_PORT, false);
	}

	/**
	 * The activity chosen to always open files of this MIME type, as a flattened ComponentName, or
	 * null.
	 */
	public static String getDefaultOpen(Context context, String mimeType) {
		// Being a separate file keeps MIME-type keys from colliding with the setting names in the
		// default preferences.
		return context.getSharedPreferences(DEFAULT_OPEN, Context.MODE_PRIVATE).getString(mimeType, null);
	}

	public static void setDefaultOpen(Context context, String mimeType, String component) {
		// Storing a type that already has an entry replaces its component; commit returns only
		// after the write.
		context.getSharedPreferences(DEFAULT_OPEN, Context.MODE_PRIVATE).edit().putString(mimeType, component).commit();
	}

	public static void removeDefaultOpen(Context context, String mimeType) {
		// Removing a type with no entry changes nothing.
		context.getSharedPreferences(DEFAULT_OPEN, Context.MODE_PRIVATE).edit().remove(mimeType).commit();
	}
}
