package com.lidroid.fileexplorer.model;

import com.lidroid.fileexplorer.cloud.ProgressListener;

/**
 * Forwards progress and asks to stop once the current thread is interrupted.
 */
class InterruptibleProgressListener implements ProgressListener {

	final CloudFile file;
	final FileBase.Progress progress;

	InterruptibleProgressListener(CloudFile file, FileBase.Progress progress) {
		this.file = file;
		this.progress = progress;
	}

	@Override
	public boolean notifyProgress(long current) {
		if (progress != null) {
			progress.processed(current);
		}
		// Returning false is the stop request. isInterrupted() only reads the flag and leaves it
		// set.
		return !Thread.currentThread().isInterrupted();
	}
}
