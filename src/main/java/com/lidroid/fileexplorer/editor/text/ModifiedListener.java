/*
 * Marks the editor title as unsaved by appending "*" to the file name each time the text changes.
 */
package com.lidroid.fileexplorer.editor.text;

class ModifiedListener implements LZEditText.TextModifyedListener {

	final LZEditTextActivity activity;

	ModifiedListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void changed() {
		activity.titleView.setText(activity.fileEditor.getFileName() + "*");
	}

}
