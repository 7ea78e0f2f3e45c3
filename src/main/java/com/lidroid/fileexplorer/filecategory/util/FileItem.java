/*
 * Plain mutable record of one file's name, size, modification date and folder flag, read and
 * written directly through its fields.
 */
package com.lidroid.fileexplorer.filecategory.util;

/**
 * A file as the category comparators sort it: directories apart, then by name, size or date.
 */
public class FileItem {
	public String fileName;
	public long fileSize;
	public long modifiedDate;
	public boolean isDir;
}
