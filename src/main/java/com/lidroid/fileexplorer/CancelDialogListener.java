/*
 * Dialog button handler that cancels the clicked dialog; cancel, unlike dismiss, also fires the
 * dialog's cancel listener.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	CancelDialogListener(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
