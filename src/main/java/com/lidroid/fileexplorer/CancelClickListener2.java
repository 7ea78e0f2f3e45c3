/*
 * Dialog button handler that cancels the AlertDialog it was built with when clicked.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
	final ChooseFileActivity activity;
	final AlertDialog dialog;
	CancelClickListener2(ChooseFileActivity a, AlertDialog d) {
		activity = a;
		dialog = d;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancels the stored dialog, not the one passed to the callback.
		this.dialog.cancel();
	}
}
