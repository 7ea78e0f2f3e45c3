package com.lidroid.fileexplorer.model;

import java.util.Comparator;

/**
 * Directories come first and are ordered by name. Files follow, smallest first, with equal sizes
 * ordered by name.
 */
class SizeComparator implements Comparator<FileBase> {

	public int compareBySize(FileBase lhs, FileBase rhs) {
		// First by type in a way that directories are always less than
		// non-directories
		int cmp;

		// 如果都是文件夹
		if (lhs.isDirectory() && rhs.isDirectory()) {
			// Names are compared case-sensitively here.
			cmp = lhs.getName().compareTo(rhs.getName());
		} else if (lhs.isDirectory() ^ rhs.isDirectory()) {
			// could expect: there is directory
			cmp = lhs.isDirectory() ? -1 : 1;
		} else {
			// If items have same size then order by name else order by size
			// 如果文件大小相等则 按名字排序，否则按文件大小比较排序
			cmp = lhs.size() == rhs.size() ? lhs.getName().compareTo(rhs.getName())
					: lhs.size() > rhs.size() ? 1 : -1; // If file is bigger
			// then
			// give higher order
		}

		// The comparison between the same directories or between the same files
		// cannot give 0, because file names cannot match
		return cmp;
	}

	@Override
	public int compare(FileBase arg0, FileBase arg1) {
		return compareBySize(arg0, arg1);
	}
}
