package com.lidroid.fileexplorer.model;

import java.util.Comparator;

/**
 * An order of 1 puts older items first, and any other value puts newer first. Directories stay
 * first and equal times stay name-ascending in both modes.
 */
class ModifiedTimeComparator implements Comparator<FileBase> {
	final int order;

	public ModifiedTimeComparator(int order) {
		this.order = order;
	}

	public int compareByModified(FileBase lhs, FileBase rhs) {
		// First by type in a way that directories are always less than
		// non-directories
		int cmp;

		if (lhs.isDirectory() ^ rhs.isDirectory()) {
			cmp = lhs.isDirectory() ? -1 : 1;
		} else {
			if (lhs.getLastModified() == rhs.getLastModified())
				cmp = lhs.getName().compareTo(rhs.getName());
			else {
				cmp = lhs.getLastModified() > rhs.getLastModified() ? 1 : -1;
				// Only the time comparison is reversed.
				if (1 != order)
					cmp = -cmp;
				// *1 升序　　*-1 降序
			}
		}
		// The comparison between the same directories or between the same files
		// cannot give 0, because file names cannot match
		return cmp;
	}

	@Override
	public int compare(FileBase arg0, FileBase arg1) {
		return compareByModified(arg0, arg1);
	}
}
