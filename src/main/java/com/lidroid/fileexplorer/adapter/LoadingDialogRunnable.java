/*
 * Shows the loading dialog for a FileListLoadTask whose load is still running 500 ms after it
 * started.
 */
package com.lidroid.fileexplorer.adapter;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.FileUtils;

class LoadingDialogRunnable implements Runnable {

	final FileListLoadTask task;

	LoadingDialogRunnable(FileListLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.loadingDialog == null || !task.loadingDialog.isShowing()) {

			// Stored on the task so showFiles can dismiss it; skipped if a dialog is already
			// showing.
			task.loadingDialog = FileUtils.createLoadingDialog(
					task.adapter.mContext, task.adapter.mContext
							.getString(R.string.loading));
			task.loadingDialog.show();
		}
	}
}
