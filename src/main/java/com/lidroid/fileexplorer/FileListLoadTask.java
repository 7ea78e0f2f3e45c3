/*
 * Shows a loading dialog, runs owner.compressChecked() on a background thread, then on the main
 * thread reports failure with a toast or swaps the loading dialog for the owner's dialog built
 * from the returned files. AsyncTask calls onPreExecute, then doInBackground, then onPostExecute,
 * which forward to the methods here.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

class FileListLoadTask extends AsyncTask<Void, Void, List<FileBase>> {
    final ApkManagerFragment owner;
    AlertDialog loadingDialog;

    FileListLoadTask(ApkManagerFragment apk) {
        owner = apk;
    }

    @Override
    protected void onPreExecute() {
        loadingDialog = owner.createLoadingDialog(owner.getActivity(), owner.getString(R.string
                .compress_dialog_title), false);
        loadingDialog.show();
    }

    protected List<FileBase> loadInBackground(Void... params) {
        return owner.compressChecked();
    }

    protected void onLoaded(List<FileBase> compressedFileList) {
        // If the loading dialog has already been dismissed, the result is dropped and neither a
        // toast nor a follow-up dialog appears.
        if (loadingDialog.isShowing()) {
            // A null result and an empty list both count as failure.
            if (compressedFileList == null || compressedFileList.size() <= 0) {
                Toast.makeText(owner.getActivity(), R.string.compress_error, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            } else {
                // The loading dialog is closed before the next dialog is shown, so the two never
                // stack.
                loadingDialog.dismiss();
                owner.createDeleteDialog(compressedFileList).show();
            }
        }
    }

    @Override
    protected List<FileBase> doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<FileBase> result) {
        onLoaded(result);
    }
}
