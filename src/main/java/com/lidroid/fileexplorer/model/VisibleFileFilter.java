/*
 * Keeps every listed name when showHidden is true; otherwise it rejects names that start with a
 * dot.
 */
package com.lidroid.fileexplorer.model;

import java.io.File;
import java.io.FilenameFilter;

class VisibleFileFilter implements FilenameFilter {

	final FileNormal folder;
	/**
	 * Not final, so code in this package can change it after construction.
	 */
	boolean showHidden;

	public VisibleFileFilter(FileNormal folder, boolean showHidden) {
		this.folder = folder;
		this.showHidden = showHidden;
	}

	@Override
	public boolean accept(File f, String filename) {
		return showHidden || !filename.startsWith(".");
	}
}
