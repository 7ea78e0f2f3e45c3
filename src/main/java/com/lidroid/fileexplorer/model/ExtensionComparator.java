package com.lidroid.fileexplorer.model;

import java.util.Comparator;

/**
 * Directories come first. Extensions are compared ignoring case, and ties fall back to the
 * case-sensitive name.
 */
class ExtensionComparator implements Comparator<FileBase> {

	public int compareByExtension(FileBase lhs, FileBase rhs) {
		int cmp;

		if (lhs.isDirectory() ^ rhs.isDirectory()) {
			cmp = lhs.isDirectory() ? -1 : 1;
		} else {
			// Store filenames in advance because they might be used many times
			String lfn = lhs.getName();
			String rfn = rhs.getName();
			cmp = lhs.splitExt().toLowerCase().compareTo(rhs.splitExt().toLowerCase());
			// Try to use name as a backup to avoid incomparability between
			// filenames
			if (cmp == 0)
				cmp = lfn.compareTo(rfn);
		}
		// The comparison between the same directories or between the same files
		// cannot give 0, because file names cannot match
		return cmp;
	}

	@Override
	public int compare(FileBase arg0, FileBase arg1) {
		return compareByExtension(arg0, arg1);
	}
}
