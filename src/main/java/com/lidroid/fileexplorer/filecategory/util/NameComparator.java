/*
 * Orders items by file name, ignoring case, through compareToIgnoreCase.
 */
package com.lidroid.fileexplorer.filecategory.util;

class NameComparator extends BaseFileComparator {
	final FileSortSettings settings2;
	NameComparator(FileSortSettings mSettings) {
		super(mSettings);
		this.settings2 = mSettings;
	}

	@Override
	public int compareItems(FileItem a, FileItem b) {
		return a.fileName.compareToIgnoreCase(b.fileName);
	}
}
