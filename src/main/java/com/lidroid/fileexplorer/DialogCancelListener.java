package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Button handler that cancels the dialog given at construction, not the one reporting the click;
 * cancel also fires that dialog's cancel listener.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final AlertDialog dialog;

	DialogCancelListener(FileFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.cancel();
	}

}
