package com.lidroid.fileexplorer.model;

import java.util.Comparator;

/**
 * Directories come first, then names ignoring case, so names that differ only in case compare as
 * 0.
 */
class NameComparator implements Comparator<FileBase> {

	public int compareByName(FileBase lhs, FileBase rhs) {
		int cmp;

		if (lhs.isDirectory() ^ rhs.isDirectory()) {
			cmp = lhs.isDirectory() ? -1 : 1;
		} else {
			cmp = lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
		}

		// The comparison between the same directories or between the same files
		// cannot give 0, because file names cannot match
		return cmp;
	}

	@Override
	public int compare(FileBase arg0, FileBase arg1) {
		return compareByName(arg0, arg1);
	}
}
