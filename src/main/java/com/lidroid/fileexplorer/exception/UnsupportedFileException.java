/*
 * Subtype of FileOpenException built from a path, so a catch of FileOpenException also takes it.
 */
package com.lidroid.fileexplorer.exception;

public class UnsupportedFileException extends FileOpenException{

	private static final long serialVersionUID = 1L;

	public UnsupportedFileException(String filepath) {
		super(filepath);
	}

}
