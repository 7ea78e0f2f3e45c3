/*
 * Orders items by size, smallest first, using the sign of the long difference to keep the result
 * in int range.
 */
package com.lidroid.fileexplorer.filecategory.util;

class SizeComparator extends BaseFileComparator {
	final FileSortSettings settings3;
	SizeComparator(FileSortSettings mSettings) {
		super(mSettings);
		this.settings3 = mSettings;
	}

	@Override
	public int compareItems(FileItem a, FileItem b) {
		return settings3.sign(a.fileSize - b.fileSize);
	}
}
