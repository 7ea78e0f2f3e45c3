/*
 * Accepts plain files whose last dot-separated part, lowercased, is in the given set; directories
 * and names without a dot are always rejected.
 */
package com.lidroid.fileexplorer.model;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;

public class ExtensionFileFilter implements FilenameFilter {
	private HashSet<String> extensions;

	public ExtensionFileFilter(HashSet<String> extensions) {
		this.extensions = extensions;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String name) {
		boolean accept = false;
		File file = new File(dir, name);
		if (!file.isDirectory()) {
			// "photo.JPG" gives "jpg", while "README" or "a." give a single part and fail; the set
			// must hold lowercase extensions to match.
			String[] exts = name.split("\\.");
			if (exts.length > 1) {
				String ext = exts[exts.length - 1].toLowerCase();
				accept = extensions.contains(ext);
			}
		}
		return accept;
	}
}
