/*
 * Background task that creates a file or folder in the folder the adapter currently shows. A
 * loading dialog appears before the work starts. The worker trims the name, asks the current
 * folder to create the entry, and reports the outcome as a toast through progress. Back on the UI
 * thread the dialog closes and the listing reloads from that folder. A name ending in nomedia also
 * sends the file service state broadcast.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.model.FileBase;

final class CreateFileTask extends AsyncTask<Void, Boolean, FileBase> {

	final FileFragment fragment;

	private final String name;

	private boolean isDirectory;

	private AlertDialog dialog;

	CreateFileTask(FileFragment fragment, String name, boolean isDirectory) {
		this.fragment = fragment;
		this.name = name;
		this.isDirectory = isDirectory;
	}

	@Override
	protected FileBase doInBackground(Void... params) {
		FileBase currentBase = null;
		try {
			String fileName = name.trim();
			// An all-space name skips the lookup, so currentBase stays null and nothing is
			// reloaded afterwards.
			if (fileName.length() > 0) {
				currentBase = fragment.fileAdapter.getCurrentBase();
				if (isDirectory) {
					// The boolean from the create call goes straight to progress, so the toast
					// shows success or failure before the task finishes.
					publishProgress(currentBase.makeDir(fileName));
				} else {
					publishProgress(currentBase.createFile(fileName));
				}
				return currentBase;
			}
		} catch (FileDisallowOperateException e) {
		}
		// Reached for an empty name or a refused operation; the toast then reports failure.
		publishProgress(false);
		return currentBase;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPreExecute() {
		dialog = fragment.createLoadingDialog(fragment.getActivity(), fragment.getString(R.string.new_file_executing), false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(FileBase result) {
		dialog.dismiss();
		if (result != null) {
			// Position 0 is passed with the folder, so the reloaded listing is shown from its
			// start.
			fragment.fileAdapter.initDataByPath(result, 0);
		}
		// Names ending in nomedia, ignoring case, send the file service state broadcast with the
		// folder that now holds the file as target.
		if (name.toLowerCase().endsWith("nomedia")) {
			Intent intent = new Intent("com.lidroid.fileexplorer.service.FileService.ACTION_STATE");
			intent.putExtra("target", result.getPath());
			fragment.getActivity().sendBroadcast(intent);
		}
	}

	@Override
	protected void onProgressUpdate(Boolean... values) {
		Toast.makeText(fragment.getActivity(), values[0] ? R.string.new_file_success : R.string.new_file_fail, Toast.LENGTH_SHORT).show();
	}
}
