/*
 * Completion callback for a compression run: it first closes the progress dialog, then hands the
 * archive path to the fragment so it can react to the finished archive.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

import com.lidroid.fileexplorer.util.FileUtil.OnCompletedListener;

class CompressCompletedListener implements OnCompletedListener {

	final FileFragment fragment;

	final DialogInterface dialog;

	final String path;

	CompressCompletedListener(FileFragment fragment, DialogInterface dialog, String path) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.path = path;
	}

	@Override
	public void onCompleted() {
		dialog.cancel();
		fragment.onCompressOk(path);
	}

}
