/*
 * Keeps the media provider's video records in step with file operations: add inserts a row per
 * file, delete removes rows by path, and update rewrites a row's path. All calls go through the
 * ContentResolver taken from the Context at construction. On API level 11 and above, the external
 * Files table is also written alongside, or instead of, the video table.
 */
package com.lidroid.fileexplorer.dao;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.Map;
import java.util.Set;

public class VideoMediaFileDAO implements MediaFileDAO {

	private ContentResolver resolver;

	public VideoMediaFileDAO(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * Gives the content URI of the external-volume Files table. It is only called behind SDK_INT
	 * >= 11 checks, because that table needs API level 11.
	 */
	@SuppressLint("NewApi")
	private Uri getFilesUri() {
		return MediaStore.Files.getContentUri("external");
	}

	@Override
	public void add(Set<FileBase> files) {

		// Files whose canonical path is null are skipped. Each remaining file gets its own insert
		// that holds only the DATA column.
		for (FileBase file : files) {
			String filePath = file.getCanonicalPath();
			if (filePath == null)
				continue;
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, filePath);
			if(Build.VERSION.SDK_INT >= 11) {
				resolver.insert(getFilesUri(), values);
			} else {
				resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			}
			
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void delete(Set<FileBase> files) {
		// Collects SQL-escaped canonical paths into one comma-separated list; for example, /v.mp4
		// and /w.mp4 give '/v.mp4','/w.mp4'.
		String filePath = "";
		for (FileBase file : files) {
			if (file.getCanonicalPath() == null)
				continue;
			filePath += DatabaseUtils.sqlEscapeString(file.getCanonicalPath()) + ",";
		}
		// Drops the trailing comma left by the loop.
		if (filePath.length() > 0) {
			filePath = filePath.substring(0, filePath.length() - 1);
		}
		if(Build.VERSION.SDK_INT >= 11) {
			resolver.delete(getFilesUri(), MediaStore.MediaColumns.DATA+ " in (" + filePath + ")", null);
		}
		// Runs on every API level, after the Files delete when there is one.
		resolver.delete(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				MediaStore.MediaColumns.DATA + " in (" + filePath + ")",
				null);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void update(Map<String, String> files) {

		// Keys are old paths and values are new paths. Each entry rewrites DATA in the rows whose
		// path equals the escaped old path.
		for (String key : files.keySet()) {
			String oldFilePath = key;
			String newFilePath = files.get(key);

			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, newFilePath);
			resolver.update(
					android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					values,
					MediaStore.MediaColumns.DATA + "="
							+ DatabaseUtils.sqlEscapeString(oldFilePath), null);

			// for Android 3.0+ only
			if (Build.VERSION.SDK_INT >= 11) {
				resolver.update(getFilesUri(), values,
						MediaStore.MediaColumns.DATA + "="
								+ DatabaseUtils.sqlEscapeString(oldFilePath), null);
			}
		}

	}

}
