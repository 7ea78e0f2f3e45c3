/*
 * Claims a path for SystemFile by returning an empty Bundle, or returns null to leave the path to
 * another factory.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.SystemFile;

/**
 * While the root session runs (SuCommand started from the drawer), absolute paths outside the
 * external storage are SystemFiles, handled through su. The storage stays with the app's own
 * file access.
 */
public class SystemFileFactory implements FileFactory.Factory {

	@Override
	public Bundle responseTo(String path) {
		String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
		// The storage check needs the slash: with storage "/storage/emulated/0",
		// "/storage/emulated/0/a" stays local but "/storage/emulated/01" goes to su. Relative
		// paths, and every path while the root session is off, are declined.
		if (!SuCommand.getInstance().isStarted() || !path.startsWith("/") || path.equals(storage)
				|| path.startsWith(storage + "/"))
			return null;
		return new Bundle();
	}

	@Override
	public FileBase create(Context context, Bundle options, String path) throws FileOpenException {
		return new SystemFile(context, path);
	}
}
