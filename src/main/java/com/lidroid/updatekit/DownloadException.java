/*
 * Checked exception whose message names the app's package, read from the given context. It carries
 * no cause.
 */
package com.lidroid.updatekit;

import android.content.Context;

/**
 * The update could not be saved because external storage is not mounted.
 */
public class DownloadException extends Exception {
	private static final long serialVersionUID = 1L;

	public DownloadException(Context context) {
		super("external storage is not mounted, cannot save the update of "
				+ context.getPackageName());
	}
}
