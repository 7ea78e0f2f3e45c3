/*
 * Copies one image file into a target folder on a background task and reports the outcome with
 * toasts. onPreExecute announces the save, doInBackground creates the folder if needed and streams
 * the file's input into a same-named file there, and onPostExecute hands the result to showResult.
 * On success the activity broadcasts the saved and target paths and a toast names the folder; any
 * failure gives one failure toast.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.IO;
import com.lidroid.util.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

final class CopyImageTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * the task's target path
	 */
	private final File targetDir;

	/**
	 * the context used for the toasts
	 */
	private final Context context;
	
	/**
	 * the file need to be saved
	 */
	private final FileBase file;
	
	/**
	 * the file that was saved finally
	 */
	private File savedFile;
	
	/**
	 * Owner activity, used only to broadcast the finished save.
	 */
	final ImageSlideActivity activity;
	CopyImageTask(ImageSlideActivity activity, File targetDir, Context savedContext, FileBase file) {
        this.activity = activity;

        this.targetDir = targetDir;
        this.context = savedContext;
        this.file = file;
    }

	/**
	 * This method will do the copy action
	 * 
	 */
	protected Boolean doInBackground(Void... args) {
		if (!targetDir.exists()) {
			if (!targetDir.mkdirs()) {
				// A folder that can't be created fails the save before any stream is opened.
				return false;
			}
		}

		// Takes the source file's name, and FileOutputStream replaces any file already there;
		// showResult reads this field, so doInBackground must run first.
		savedFile = new File(targetDir, file.getName());
		InputStream in = null;
		FileOutputStream fos = null;
		boolean copyComplete = false;

		try {
			in = file.getInputStream();
			fos = new FileOutputStream(savedFile);
			copyComplete = IO.transStream(in, fos);
		} catch (FileDisallowOperateException ex) { // do nothing
		} catch (FileOpenException fo) { // do nothing
		} catch (FileNotFoundException fe) { // do nothing
		} finally {
			// Both streams are closed here whether the copy finishes or throws; each swallowed
			// exception leaves copyComplete false and so reports failure.
			IO.close(in);
			IO.close(fos);
		}

		return copyComplete;
	}

	protected void showResult(Boolean result) {
		if (result) {
            activity.broadcastFileAction(savedFile.getAbsolutePath(),
                    targetDir.getAbsolutePath());
			Toast.makeText(context,
					context.getString(R.string.informate_save_success, targetDir.getAbsolutePath()),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, R.string.informate_save_fail,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		Toast.makeText(context, R.string.informate_save_be_saving,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}
}
