package com.lidroid.fileexplorer.model;

/**
 * This class is to fix progress start point, assume we copy a directory with a 100M file A and a 50M file B, after progress of A is 100M, total is 150M. After B has 10M progress, then 110M is reported as the total progress instead of 10M
 */
class OffsetProgress implements FileBase.Progress {

	final FileNormal adapter;
	final FileBase.Progress progress;
	final long offset;

	OffsetProgress(FileNormal adapter, FileBase.Progress progress, long offset) {
		this.adapter = adapter;
		this.progress = progress;
		this.offset = offset;
	}

	@Override
	public void processed(long bytes) {
		// With no target listener the bytes are dropped, so the offset never builds up anywhere.
		if (progress != null) {
			progress.processed(offset + bytes);
		}
	}
}
