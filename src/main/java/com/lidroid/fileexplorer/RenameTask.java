/*
 * Renames one file in the background while a dialog is shown. The paths before and after the
 * rename are kept so media info can be updated with the old-to-new pair. The old path is then
 * dropped from the paste bin. A refused rename sends its message to a toast and yields false.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;

import java.util.HashMap;
import java.util.Map;

final class RenameTask extends AsyncTask<Void, String, Boolean> {

	final FileFragment fragment;

	private final AlertDialog dialog;

	private final FileBase base;

	private final String newName;

	RenameTask(FileFragment fragment, AlertDialog dialog, FileBase base, String newName) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.base = base;
		this.newName = newName;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			String oldPath = base.getPath();
			boolean result = base.rename(newName);
			// Read after rename, so it holds the new path when the rename worked.
			String newPath = base.getPath();
			Map<String, String> renameMap = new HashMap<String, String>();
			renameMap.put(oldPath, newPath);
			if (result) {
				fragment.updateMediaInfo(renameMap);
			}
			// Runs even when rename returns false, as long as no exception was thrown.
			PasteBin.getInstance().removeFile(oldPath);
		} catch (FileDisallowOperateException e) {
			publishProgress(e.getMessage());
			return false;
		}
		return true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The state is read before dismissing; the update is posted only if the dialog was still
		// up, 100 ms later.
		boolean isShowing = dialog.isShowing();
		dialog.dismiss();
		if (result) {
			if (isShowing) {
				fragment.handler.postDelayed(new RenameCompletedRunnable(this), 100);
			}
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		if (values != null && values.length > 0) {
			Toast.makeText(fragment.getActivity(), values[0], Toast.LENGTH_SHORT).show();
		}
	}

}
