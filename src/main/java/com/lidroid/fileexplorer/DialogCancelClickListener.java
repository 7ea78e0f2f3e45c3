/*
 * Button handler that cancels the dialog captured at construction and ignores the dialog passed to
 * the click, so one listener can close a specific dialog.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final AlertDialog dialog;

	DialogCancelClickListener(FileFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.cancel();
	}

}
