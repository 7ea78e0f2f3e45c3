/*
 * Progress listener for a file copied through a local file: it maps a byte count to a state and to
 * two percentages, then hands them to the owning task. A count of -1 or -2 becomes that state; any
 * other count becomes TRANSPORTING.
 */
package com.lidroid.fileexplorer.service;

import com.lidroid.fileexplorer.model.FileBase.Progress;

class FileCopyProgress implements Progress {

	final FileTransferTask owner;
	final long totalSize;
	final long fileSize;

	FileCopyProgress(FileTransferTask owner, long fs, long total) {
		this.owner = owner;
		this.totalSize = total;
		this.fileSize = fs;
	}

	public void processed(long count) {
		int state = FileTransferTask.TRANSPORTING;
		if (count == -1L)
			state = -1;
		else if (count == -2L)
			state = -2;
		// The overall percent adds this file's count to the bytes the owner has already finished,
		// so transferred 200, count 50 and total 1000 give 25. The file percent is count over
		// fileSize, so 50 of 100 gives 50.
		this.owner.updateProgress(state,
				(int) ((this.owner.transferred + count) * 1.0F / this.totalSize * 100),
				(int) ((1.0F * count) / this.fileSize * 100));
	}
}
