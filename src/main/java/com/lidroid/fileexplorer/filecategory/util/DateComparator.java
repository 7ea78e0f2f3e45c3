/*
 * Orders items by modification date, newest first, by taking the sign of the long date difference.
 */
package com.lidroid.fileexplorer.filecategory.util;

class DateComparator extends BaseFileComparator {
	final FileSortSettings settings4;
	DateComparator(FileSortSettings mSettings) {
		super(mSettings);
		this.settings4 = mSettings;
	}

	// newest first
	@Override
	public int compareItems(FileItem a, FileItem b) {
		return settings4.sign(b.modifiedDate - a.modifiedDate);
	}
}
