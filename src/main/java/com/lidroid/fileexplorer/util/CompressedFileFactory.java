/*
 * Factory that decides by file name alone whether a local path is an archive or an entry inside
 * one. responseTo splits the path at ZipChildFile.SEPARATOR and checks the archive part's
 * extension without regard to case. It then stores one of four type codes in a Bundle, and create
 * builds the matching model object from that code.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.RarChildFile;
import com.lidroid.fileexplorer.model.RarFile;
import com.lidroid.fileexplorer.model.ZipChildFile;
import com.lidroid.fileexplorer.model.ZipFile;

import java.io.File;
import java.util.Locale;

/**
 * Archives on this device: "x.zip" is a ZipFile and "x.rar" a RarFile; "x.zip#entry" and
 * "x.rar#entry" are entries inside them.
 */
public class CompressedFileFactory implements FileFactory.Factory {

	private static final String KEY_TYPE = "compressed_type";
	private static final int ZIP = 0;
	private static final int RAR = 1;
	/**
	 * An entry's code is its archive's code plus ZIP_CHILD: 2 for a zip entry, 3 for a rar entry.
	 */
	private static final int ZIP_CHILD = 2;

	@Override
	public Bundle responseTo(String path) {
		// cloud and category paths belong to their own factories
		if (path.contains("://"))
			return null;
		int separator = path.indexOf(ZipChildFile.SEPARATOR);
		// Locale.US keeps lowercasing independent of the device language, so "A.ZIP" still matches
		// ".zip".
		String archive = (separator == -1 ? path : path.substring(0, separator)).toLowerCase(Locale.US);
		int type;
		if (archive.endsWith(".zip"))
			type = ZIP;
		else if (archive.endsWith(".rar"))
			type = RAR;
		else
			return null;
		// a folder that happens to be named like an archive
		if (separator == -1 && new File(path).isDirectory())
			return null;
		Bundle options = new Bundle();
		options.putInt(KEY_TYPE, separator == -1 ? type : type + ZIP_CHILD);
		return options;
	}

	@Override
	public FileBase create(Context context, Bundle options, String path) throws FileOpenException {
		switch (options.getInt(KEY_TYPE)) {
		case ZIP:
			return new ZipFile(context, path);
		case RAR:
			return new RarFile(context, path);
		case ZIP_CHILD:
			return new ZipChildFile(context, path, null);
		default:
			// Code 3 (a rar entry) and any other value end up here.
			return new RarChildFile(context, path);
		}
	}
}
