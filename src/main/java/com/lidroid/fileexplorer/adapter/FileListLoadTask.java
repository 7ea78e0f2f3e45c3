/*
 * Loads a directory listing off the UI thread and hands it to the owning FileAdapter. onPreExecute
 * sets adapter.loading and schedules LoadingDialogRunnable 500 ms later. doInBackground resolves
 * the path if needed, records the current file and lists it. onPostExecute cancels the pending
 * dialog, dismisses one already shown, passes the list to setData and clears loading. A
 * FileOpenException is reported as a toast through publishProgress and yields a null list.
 */
package com.lidroid.fileexplorer.adapter;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.PersistenceUtil;

class FileListLoadTask extends AsyncTask<Void, Integer, FileList<FileBase>> {

	final FileAdapter adapter;

	private FileBase file;
	private String path;
	AlertDialog loadingDialog = null;
	private Handler handler;
	private Runnable showLoadingRunnable = new LoadingDialogRunnable(this);

	FileListLoadTask(FileAdapter adapter, FileBase file) {
		this.adapter = adapter;

		this.file = file;
		// The no-argument Handler binds to the constructing thread's Looper, so the task must be
		// created on a thread that has one, normally the UI thread.
		handler = new Handler();
	}

	FileListLoadTask(FileAdapter adapter, String path) {
		this.adapter = adapter;
		this.path = path;
		handler = new Handler();
	}

	protected FileList<FileBase> loadFiles(Void... params) {
		FileList<FileBase> files = null;
		try {
			
			// A FileBase passed to the constructor takes precedence; the path is resolved only
			// when no file was given.
			if (file == null && path != null) {
				file = FileFactory.getFileInstance(adapter.mContext, path);
			}
			adapter.setCurrentFile(file);
			files = file.listFiles(PersistenceUtil.isShowHidden(adapter.mContext));
		} catch (FileOpenException e) {
			// Only the string resource id crosses threads; onProgressUpdate shows it as a toast on
			// the UI thread.
			this.publishProgress(R.string.no_permission);
		}
		return files;
	}

	protected void showFiles(FileList<FileBase> fl) {
		// Removing the pending runnable keeps the dialog from appearing when loading finished
		// within 500 ms.
		handler.removeCallbacks(showLoadingRunnable);

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// fl is null after a permission failure.
		adapter.setData(adapter.currentFile, fl);
		adapter.loading.set(false);

	}

	protected void showProgress(Integer... ids) {
		super.onProgressUpdate(ids);

		if (ids != null && ids.length > 0) {
			Toast.makeText(adapter.mContext, ids[0], Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected FileList<FileBase> doInBackground(Void... params) {
        return loadFiles(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		handler.removeCallbacks(showLoadingRunnable);

		this.adapter.loading.set(false);
	}

	@Override
    protected void onPostExecute(FileList<FileBase> result) {
        showFiles(result);
    }

	@Override
	protected void onPreExecute() {
		handler.postDelayed(showLoadingRunnable, 500);
		this.adapter.loading.set(true);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		showProgress(values);
	}

}
