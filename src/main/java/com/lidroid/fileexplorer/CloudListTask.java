/*
 * Lists one cloud folder in the background. The worker step fetches the children and hands them to
 * the fragment's handler for the adapter. onPostExecute closes the loading dialog opened in
 * onPreExecute and acts on a status code: 0 is success, 1 is an expired token and starts OAuth
 * with request code 1, and 2 is a load failure.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lidroid.fileexplorer.cloud.exception.OAuthException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.CloudFile;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FileUtils;
import com.lidroid.oauth.OAuthActivity;

public class CloudListTask extends AsyncTask {
	final CloudFileFragment fragment;
	AlertDialog loadingDialog;
	CloudFile cloudFile;
	private Context context;
	public CloudListTask(CloudFileFragment f, Context ctx, CloudFile f2) {
		super();
		this.fragment = f;
		this.cloudFile = f2;
		this.context = ctx;
	}
	/**
	 * A null listing counts as a load failure, the same as FileOpenException.
	 */
	protected Integer listCloudFiles(Void... params) {
		try {
			FileList<FileBase> files = cloudFile.listFiles(true);
			if (files == null)
				return 2;
			// The adapter update is posted rather than done here because this method runs on a
			// worker thread.
			fragment.handler2.post(new UpdateListRunnable(this, files));
		} catch (OAuthException e) {
			return 1;
		} catch (FileOpenException e) {
			return 2;
		}
		return 0;
	}

	protected void handleResult(Integer result) {
		// Dismissed first, so every outcome closes the loading dialog.
		loadingDialog.dismiss();
		if (result == 1) {
			Toast.makeText(context, R.string.account_token_expired, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(context, OAuthActivity.class);
			intent.putExtra("api_class", fragment.serviceInfo.getApiClassName());
			intent.putExtra("config", fragment.serviceInfo.getOAuthConfig());
			intent.putExtra("source_dir", fragment.serviceInfo.getSourceDir());
			fragment.startActivityForResult(intent, 1);
		} else if (result == 2) {
			Toast.makeText(context, R.string.account_file_load_error, Toast.LENGTH_SHORT).show();
		} else {
			fragment.setCurrentTitle();
			// In search mode, each successful listing counts as one level deeper.
			if(fragment.searchMode){
				fragment.searchDeep++;
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return listCloudFiles();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = FileUtils.createLoadingDialog(context, R.string.dialog_message_loading);
		loadingDialog.show();
	}
}
