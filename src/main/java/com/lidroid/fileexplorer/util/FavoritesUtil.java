package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The favorite paths, kept as a string set in the "favorites" preference file. Each path is stored
 * once.
 */
public class FavoritesUtil {

	private static final String KEY_PATHS = "paths";

	private final SharedPreferences prefs;

	private FavoritesUtil(Context context) {
		prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
	}

	/**
	 * A light view over the preference file; nothing is cached between calls.
	 */
	public static FavoritesUtil getInstance(Context context) {
		return new FavoritesUtil(context);
	}

	public void addFavorite(String path) {
		Set<String> paths = getFaorites();
		if (paths.add(path)) {
			prefs.edit().putStringSet(KEY_PATHS, paths).commit();
		}
	}

	public void removeFavorite(String path) {
		Set<String> paths = getFaorites();
		if (paths.remove(path)) {
			prefs.edit().putStringSet(KEY_PATHS, paths).commit();
		}
	}

	/**
	 * A copy; changing it changes nothing stored.
	 */
	public Set<String> getFaorites() {
		return new HashSet<String>(prefs.getStringSet(KEY_PATHS, new HashSet<String>()));
	}
}
