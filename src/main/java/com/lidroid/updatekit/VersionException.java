/*
 * Checked exception with a fixed message and no cause; its constructor takes no arguments.
 */
package com.lidroid.updatekit;

/**
 * The installed version of the package could not be read.
 */
public class VersionException extends Exception {
	private static final long serialVersionUID = 1L;

	public VersionException() {
		super("version code of the package is not available");
	}
}
