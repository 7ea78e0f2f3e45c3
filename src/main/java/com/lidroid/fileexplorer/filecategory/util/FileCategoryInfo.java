/*
 * Mutable record of one category's file count, byte total and path set, plus the helper that made
 * it. FileCategoryHelper writes these fields directly.
 */
package com.lidroid.fileexplorer.filecategory.util;

import java.io.Serializable;
import java.util.Set;

public class FileCategoryInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public long count;
	public long size;
	public Set<String> paths;
	
	final FileCategoryHelper helper;

	public FileCategoryInfo(FileCategoryHelper mHelper) {
		helper = mHelper;
	}
}
