/*
 * Confirm handler for the new folder dialog: the trimmed name must be non-empty and absent from
 * the current listing before folder creation starts and the clicked dialog is dismissed.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

class CreateFolderListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final EditText nameInput;

	CreateFolderListener(FileFragment fragment, EditText nameInput) {
		this.fragment = fragment;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString().trim();
		// An empty or all-space name only shows the disallowed-operation toast, and the dialog is
		// not dismissed.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(fragment.getActivity(), R.string.error_disallow_operate, Toast.LENGTH_SHORT).show();
		} else {
			if (fragment.containsName(name)) {
				Toast.makeText(fragment.getActivity(), R.string.new_file_exists, Toast.LENGTH_SHORT).show();
			} else {
				fragment.createFolder(name);
				dialog.dismiss();
			}
		}
	}

}
