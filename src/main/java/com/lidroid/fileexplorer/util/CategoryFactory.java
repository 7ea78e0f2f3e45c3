/*
 * Factory for the fixed category paths, used in two steps. responseTo matches a path exactly
 * against the eight category PATH constants and stores the match in a Bundle. create reads that
 * value back and builds the category's directory object. Only exact matches respond, so any other
 * path, even one that starts with a category prefix, gets null.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.fileexplorer.model.ApkDir;
import com.lidroid.fileexplorer.model.DocumentDir;
import com.lidroid.fileexplorer.model.FavoriteDir;
import com.lidroid.fileexplorer.model.FileAppDir;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.ImageDir;
import com.lidroid.fileexplorer.model.MusicDir;
import com.lidroid.fileexplorer.model.VideoDir;
import com.lidroid.fileexplorer.model.ZipDir;

/**
 * Answers the category paths (music://, image://, video://, document://, zip://, apk://,
 * favorate://, my_app://) with their virtual directories.
 */
public class CategoryFactory implements FileFactory.Factory {

	/**
	 * Bundle key that carries the matched category string from responseTo to create.
	 */
	private static final String KEY_CATEGORY = "category";

	private static final String[] PATHS = {MusicDir.PATH, ImageDir.PATH, VideoDir.PATH, DocumentDir.PATH,
			ZipDir.PATH, ApkDir.PATH, FavoriteDir.PATH, FileAppDir.PATH};

	@Override
	public Bundle responseTo(String path) {
		// Matching is by equality, so the order of PATHS does not matter; a path with no match
		// returns null to decline.
		for (String category : PATHS) {
			if (category.equals(path)) {
				Bundle options = new Bundle();
				options.putString(KEY_CATEGORY, category);
				return options;
			}
		}
		return null;
	}

	@Override
	public FileBase create(Context context, Bundle options, String path) {
		String category = options.getString(KEY_CATEGORY);
		if (MusicDir.PATH.equals(category)) {
			return new MusicDir(context);
		} else if (ImageDir.PATH.equals(category)) {
			return new ImageDir(context);
		} else if (VideoDir.PATH.equals(category)) {
			return new VideoDir(context);
		} else if (DocumentDir.PATH.equals(category)) {
			return new DocumentDir(context);
		} else if (ZipDir.PATH.equals(category)) {
			return new ZipDir(context);
		} else if (ApkDir.PATH.equals(category)) {
			return new ApkDir(context);
		} else if (FavoriteDir.PATH.equals(category)) {
			return new FavoriteDir(context);
		} else {
			// Any category not matched above falls through to FileAppDir, including a Bundle
			// without the key, where getString gives null.
			return new FileAppDir(context);
		}
	}
}
