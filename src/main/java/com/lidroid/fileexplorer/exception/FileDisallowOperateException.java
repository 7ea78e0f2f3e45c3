/*
 * Checked exception whose message is the given path followed by a fixed refusal phrase.
 */
package com.lidroid.fileexplorer.exception;

public class FileDisallowOperateException extends Exception{
	private static final long serialVersionUID = 1L;
	public FileDisallowOperateException(String filePath) {
		super(filePath+" prohibit be operating");
	}
}
