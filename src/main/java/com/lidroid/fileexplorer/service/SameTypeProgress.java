package com.lidroid.fileexplorer.service;

import com.lidroid.fileexplorer.model.FileBase.Progress;

/**
 * Reports percent of a whole-source same-type transfer.
 */
class SameTypeProgress implements Progress {
	final FileTransferTask owner;
	final long totalSize;

	SameTypeProgress(FileTransferTask owner, long size) {
		this.owner = owner;
		this.totalSize = size;
	}

	public void processed(long currentCount) {
		// Float division, so an empty source (total 0) reports no percent instead of throwing.
		this.owner.updateProgress(FileTransferTask.TRANSPORTING,
				(int) (100F * currentCount / this.totalSize), 0);
	}
}
