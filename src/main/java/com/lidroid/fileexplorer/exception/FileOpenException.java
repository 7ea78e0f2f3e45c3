/*
 * Checked exception whose message is the given path followed by " can not be opened."
 */
package com.lidroid.fileexplorer.exception;

public class FileOpenException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public FileOpenException(String filePath) {
		super(filePath+" can not be opened.") ;
	}
}
