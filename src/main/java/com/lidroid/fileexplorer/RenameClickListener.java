/*
 * Confirm handler for the rename dialog: a name with visible characters starts the rename and
 * dismisses the dialog, while a blank one does nothing.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lidroid.fileexplorer.model.FileBase;

class RenameClickListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final EditText nameInput;

	final FileBase base;

	RenameClickListener(FileFragment fragment, EditText nameInput, FileBase base) {
		this.fragment = fragment;
		this.nameInput = nameInput;
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (nameInput.getText().toString().trim().length() != 0) {
			// The untrimmed text is passed, so surrounding spaces reach the rename.
			fragment.renameFile(nameInput.getText().toString(), base);
			dialog.dismiss();
		}
	}

}
