/*
 * Keeps only the external Files table of the media provider in step with file deletes and renames,
 * through a ContentResolver taken from the Context at construction. It matches rows by getPath()
 * and has no API-level branch.
 */
package com.lidroid.fileexplorer.dao;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.Map;
import java.util.Set;

public class FilesMediaFileDAO implements MediaFileDAO {

	private ContentResolver resolver;

	public FilesMediaFileDAO(Context context) {
		resolver = context.getContentResolver();
	}

	@Override
	public void add(Set<FileBase> files) {

	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void delete(Set<FileBase> files) {
		// Joins the escaped paths with commas for one "in (...)" delete. The trailing comma is cut
		// only when the set is not empty; for example, a single /x.txt leaves '/x.txt'.
		String path = "";
		for (FileBase file : files) {
			path += DatabaseUtils.sqlEscapeString(file.getPath()) + ",";
		}
		if (files.size() > 0) {
			path = path.substring(0, path.length() - 1);
		}
		resolver.delete(
				android.provider.MediaStore.Files.getContentUri("external"),
				MediaStore.MediaColumns.DATA + " in (" + path + ")", null);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void update(Map<String, String> files) {
		// Each entry maps an old path (key) to a new one (value). Rows whose DATA equals the
		// escaped old path get the new path.
		for (String key : files.keySet()) {
			String oldFilePath = key;
			String newFilePath = files.get(key);
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, newFilePath);
			resolver.update(
					android.provider.MediaStore.Files
							.getContentUri("external"),
					values,
					MediaStore.MediaColumns.DATA + "="
							+ DatabaseUtils.sqlEscapeString(oldFilePath),
					null);
		}
	}

}
