/*
 * Save button handler that writes the edited text through the file editor. On success it restores
 * the plain file name in the title, and it shows a toast saying whether the save worked. The
 * activity stays open.
 */
package com.lidroid.fileexplorer.editor.text;

import android.view.View;
import android.widget.Toast;

import com.lidroid.fileexplorer.R;

class SaveClickListener implements View.OnClickListener {
	final LZEditTextActivity activity;

	SaveClickListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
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
	}
}
