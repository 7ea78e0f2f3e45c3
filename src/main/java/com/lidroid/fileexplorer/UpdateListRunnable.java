/*
 * Main-thread step that puts a cloud listing into the fragment's adapter.
 */
package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.model.FileList;

class UpdateListRunnable implements Runnable {
	final CloudListTask task;
	final FileList files;
	UpdateListRunnable(CloudListTask task, FileList files) {
		this.task = task;
		this.files = files;
	}
	@Override
	public void run() {
		// Skipped once the loading dialog has closed.
		if (task.loadingDialog.isShowing()) {
			task.fragment.fileAdapter.setData(task.cloudFile, files);
		}
	}
}
