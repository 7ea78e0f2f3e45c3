/*
 * Classifies a path in responseTo and stores the result in the Bundle under "type"; create reads
 * it back to pick the class, so create expects a Bundle made by responseTo.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.ApkFile;
import com.lidroid.fileexplorer.model.AudioFile;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.VideoFile;

import java.io.File;
import java.util.Locale;

/**
 * Answers local files by type: .apk files become ApkFile, audio files AudioFile and video files
 * VideoFile, each of them a FileNormal with its own name or thumbnail. Folders, paths of other
 * schemes (a "://" in them) and archive entries (a '#') are left to the other factories.
 */
public class TypedFileFactory implements FileFactory.Factory {

	private static final String KEY_TYPE = "type";
	private static final String TYPE_APK = "apk";
	private static final String TYPE_AUDIO = "audio";
	private static final String TYPE_VIDEO = "video";

	@Override
	public Bundle responseTo(String path) {
		// The cheap string checks run first; the filesystem is touched only for a path that got a
		// type.
		if (path == null || path.contains("://") || path.indexOf('#') != -1) {
			return null;
		}
		String type = null;
		// Locale.US keeps the lower-casing the same on every locale, so "Game.APK" counts as apk.
		if (path.toLowerCase(Locale.US).endsWith(".apk")) {
			type = TYPE_APK;
		} else {
			String mime = FileMimeType.getMIMEType(path);
			if (mime.startsWith("audio/")) {
				type = TYPE_AUDIO;
			} else if (mime.startsWith("video/")) {
				type = TYPE_VIDEO;
			}
		}
		// A folder named like "x.apk" or "y.mp3" is still a folder, and is left to the other
		// factories.
		if (type == null || new File(path).isDirectory()) {
			return null;
		}
		Bundle options = new Bundle();
		options.putString(KEY_TYPE, type);
		return options;
	}

	@Override
	public FileBase create(Context context, Bundle options, String path) throws FileOpenException {
		String type = options.getString(KEY_TYPE);
		if (TYPE_APK.equals(type)) {
			return new ApkFile(context, path);
		} else if (TYPE_AUDIO.equals(type)) {
			return new AudioFile(context, path);
		} else {
			return new VideoFile(context, path);
		}
	}
}
