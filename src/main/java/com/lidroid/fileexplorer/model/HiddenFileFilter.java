/*
 * Drops from a FileList any file whose path has a dot-prefixed segment, such as
 * /sdcard/.thumbs/a.jpg.
 */
package com.lidroid.fileexplorer.model;

class HiddenFileFilter implements FileList.FileFilter {

	final FileList<?> list;

	HiddenFileFilter(FileList<?> list) {
		this.list = list;
	}

	@Override
	public boolean remove(FileBase file) {
		return file.getPath().contains("/.");
	}
}
