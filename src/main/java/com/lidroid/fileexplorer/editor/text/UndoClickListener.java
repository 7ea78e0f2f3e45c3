/*
 * Undo button handler that pops the latest record, restores its full text and selects the range
 * the edit replaced. An empty stack does nothing.
 */
package com.lidroid.fileexplorer.editor.text;

import android.view.View;

import java.util.EmptyStackException;

class UndoClickListener implements View.OnClickListener {
	final LZEditTextActivity activity;

	UndoClickListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			UndoRecord record = activity.editText.undoStack.pop();

			activity.editText.setText(record.text);
			activity.editText.setSelection(record.start, record.end);
		} catch (EmptyStackException e) {
			// nothing left to undo
		}
	}
}
