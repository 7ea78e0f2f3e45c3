/*
 * Base comparator that casts both arguments to FileItem and sends pairs of the same kind to the
 * subclass's compareItems.
 */
package com.lidroid.fileexplorer.filecategory.util;

import java.util.Comparator;

abstract class BaseFileComparator implements Comparator {
	final FileSortSettings settings;
	BaseFileComparator(FileSortSettings mSettings) {
		this.settings = mSettings;
	}

	protected abstract int compareItems(FileItem a, FileItem b);

	/**
	 * When both items are directories or both are files, the subclass decides. Otherwise a
	 * directory sorts after a file when ascending is set, and before it when ascending is false.
	 */
	public int compareDirectoriesFirst(FileItem a, FileItem b) {
		if (a.isDir == b.isDir) {
			return compareItems(a, b);
		} else if (settings.ascending) {
			return a.isDir ? 1 : -1;
		} else {
			return a.isDir ? -1 : 1;
		}
	}

	@Override
	public int compare(Object a, Object b) {
		return compareDirectoriesFirst((FileItem) a, (FileItem) b);
	}
}
