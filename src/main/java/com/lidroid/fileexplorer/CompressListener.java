/*
 * Confirm handler for the compress dialog: it reads the archive name the user typed and either
 * starts compressing the chosen files or closes the dialog with a short toast.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

class CompressListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final EditText nameInput;

	final List<FileBase> list;

	CompressListener(FileFragment fragment, EditText nameInput, List<FileBase> list) {
		this.fragment = fragment;
		this.nameInput = nameInput;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A name made only of spaces counts as empty, and the dialog is cancelled rather than kept
		// open.
		if (nameInput.getText().toString().trim().length() == 0) {
			dialog.cancel();
			Toast.makeText(fragment.getActivity(), R.string.compress_file_exist, Toast.LENGTH_SHORT).show();
		} else {
			// The untrimmed text is passed on, and the dialog goes along instead of being closed
			// here.
			fragment.compressFiles(list, nameInput.getText().toString(), dialog);
		}
	}

}
