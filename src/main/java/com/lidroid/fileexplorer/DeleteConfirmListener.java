/*
 * Confirm handler for the delete prompt: it starts deleting the files it was built with, then
 * dismisses the clicked dialog.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final List<FileBase> list;

	DeleteConfirmListener(FileFragment fragment, List<FileBase> list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.deleteFiles(list);
		dialog.dismiss();
	}

}
