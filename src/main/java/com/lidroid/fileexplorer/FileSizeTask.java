/*
 * Walks a file or folder tree in the background to total its size and count its folders and files,
 * then writes the result into a detail view. The counters live on the task and are filled during
 * the walk.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.view.FileDetailView;

class FileSizeTask extends AsyncTask<Void, Integer, Long> {

	final FileFragment fragment;

	final FileBase base;

	final FileDetailView sizeView;

	private int dirCount = 0;

	private int fileCount = 0;

	private long totalSize = 0L;

	FileSizeTask(FileFragment fragment, FileBase base, FileDetailView sizeView) {
		this.fragment = fragment;
		this.base = base;
		this.sizeView = sizeView;
	}

	/**
	 * Recurses depth first: a file adds one to fileCount and its size, and a folder adds one to
	 * dirCount and visits its entries. A folder that cannot be listed is skipped and not counted.
	 */
	private void countFiles(FileBase base) {
		if (!base.isDirectory()) {
			fileCount++;
			totalSize += base.size();
		} else {
			try {
				FileList<FileBase> list = base.listFiles(true);
				dirCount++;
				for (FileBase file : list) {
					countFiles(file);
				}
			} catch (FileOpenException e) {
			}
		}
	}

	@Override
	protected Long doInBackground(Void... params) {
		countFiles(this.base);
		return totalSize;
	}

	@Override
	protected void onPostExecute(Long result) {
		// totalSize is read here instead of result; both hold the same value.
		sizeView.setSize(totalSize);
		if (base.isDirectory()) {
			// For example, a folder holding one subfolder with two files ends with dirCount 2,
			// shown as 1 folder and 2 files.
			String sizeString = sizeView.getSizeText().getText().toString();
			// dirCount includes the directory itself
			sizeView.getSizeText().setText(
					sizeString + "      " + fragment.getActivity().getString(R.string.file_dir_number, dirCount - 1) + "   |   "
							+ fragment.getActivity().getString(R.string.file_number, fileCount));
		}
	}
}
