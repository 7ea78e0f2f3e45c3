/*
 * Opens the fragment's start path as a file object in the background, then lists it in the
 * fragment's view on the UI thread.
 */
package com.lidroid.fileexplorer;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.FileFactory;

class FileInstanceTask extends AsyncTask<Void, Void, FileBase> {

	final FileFragment fragment;

	FileInstanceTask(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected FileBase doInBackground(Void... params) {
		FileBase file = null;
		try {
			file = FileFactory.getFileInstance(fragment.getActivity(), fragment.startPath);
		} catch (FileOpenException e) {
		}
		// When opening fails this is still null, which the UI step turns into a cannot-open toast
		// naming the path.
		return file;
	}

	@Override
	protected void onPostExecute(FileBase file) {
		if (file != null) {
			fragment.listDirectoryFile(fragment.showView, file);
		} else {
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.cannot_open, fragment.startPath), Toast.LENGTH_SHORT).show();
		}
	}

}
