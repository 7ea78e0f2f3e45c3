/*
 * Loads a folder's filtered listing off the main thread. It then puts the listing in the chooser's
 * adapter and shows the folder name as the title.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;

class FileListTask extends AsyncTask {
	final ChooseFileActivity activity;
	private FileBase file;

	public FileListTask(ChooseFileActivity activity, FileBase file) {
		super();
		this.activity = activity;
		this.file = file;
	}

	protected FileList<FileBase> loadFiles(Void... params) {
		return activity.filterFiles(file);
	}

	protected void showFiles(FileList<FileBase> files) {
		// If the task was cancelled, the result is dropped and neither the list nor the title
		// changes.
		if (!isCancelled()) {
			activity.adapter.setData(file, files);
			activity.titleView.setText(file.getName());
			activity.adapter.notifyDataSetChanged();
			super.onPostExecute(files);
		}

	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadFiles();
	}

	@Override
	protected void onPostExecute(Object result) {
		showFiles((FileList<FileBase>) result);
	}
}
