/*
 * Dialog button handler that saves the editor text, clears the unsaved mark from the title on
 * success, and shows a toast for either outcome. It then dismisses the dialog and ends the
 * activity.
 */
package com.lidroid.fileexplorer.editor.text;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lidroid.fileexplorer.R;

class DiscardConfirmListener implements DialogInterface.OnClickListener {
	final LZEditTextActivity activity;

	DiscardConfirmListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.fileEditor.writeText(activity.editText.getText())) {
			activity.titleView.setText(activity.fileEditor.getFileName());
			Toast.makeText(activity,
					activity.getString(R.string.file_saved),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.file_save_failed),
					Toast.LENGTH_SHORT).show();
		}
		dialog.cancel();
		// The activity ends even when the save failed.
		activity.finishWithoutConfirm();
	}
}
