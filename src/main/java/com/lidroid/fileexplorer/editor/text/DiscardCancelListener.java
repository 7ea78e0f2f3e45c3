/*
 * Dialog button handler that dismisses the dialog and ends the editor activity without saving and
 * without asking again.
 */
package com.lidroid.fileexplorer.editor.text;

import android.content.DialogInterface;

class DiscardCancelListener implements DialogInterface.OnClickListener {
	final LZEditTextActivity activity;

	DiscardCancelListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finishWithoutConfirm();
	}
}
