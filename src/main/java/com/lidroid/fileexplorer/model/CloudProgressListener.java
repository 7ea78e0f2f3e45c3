/*
 * Passes cloud transfer progress on to an optional Progress callback, and notifyProgress always
 * returns true.
 */
package com.lidroid.fileexplorer.model;

import com.lidroid.fileexplorer.cloud.ProgressListener;

class CloudProgressListener implements ProgressListener {

	final CloudFile file;
	final FileBase.Progress progress;

	CloudProgressListener(CloudFile file, FileBase.Progress progress) {
		this.file = file;
		this.progress = progress;
	}

	@Override
	public boolean notifyProgress(long current) {
		// With no callback, progress is dropped and the transfer still gets true back.
		if (progress != null) {
			progress.processed(current);
		}
		return true;
	}
}
