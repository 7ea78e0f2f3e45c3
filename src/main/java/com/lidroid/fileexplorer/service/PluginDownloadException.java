/*
 * Checked exception that holds a reference to a PluginDownloadService in a package-private field
 * and sets no message or cause.
 */
package com.lidroid.fileexplorer.service;

class PluginDownloadException extends Exception {

	private static final long serialVersionUID = 1L;
	final PluginDownloadService service;

	PluginDownloadException(PluginDownloadService s) {
		this.service = s;
	}
}
