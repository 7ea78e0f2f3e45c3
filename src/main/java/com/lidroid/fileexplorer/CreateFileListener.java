/*
 * Confirm handler for the new file dialog: it trims the typed name, turns away a name already in
 * the current listing with a toast, and otherwise starts creation.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class CreateFileListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final EditText nameInput;

	final AlertDialog dialog;

	CreateFileListener(FileFragment fragment, EditText nameInput, AlertDialog dialog) {
		this.fragment = fragment;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString().trim();
		if (fragment.containsName(name)) {
			Toast.makeText(fragment.getActivity(), R.string.new_file_exists, Toast.LENGTH_SHORT).show();
		} else {
			// Only the dialog given at construction is dismissed, and only after creation starts;
			// a name clash skips the dismiss.
			fragment.createFile(name);
			this.dialog.dismiss();
		}
	}
}
