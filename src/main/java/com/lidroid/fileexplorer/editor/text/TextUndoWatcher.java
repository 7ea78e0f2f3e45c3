/*
 * Text watcher that runs before each edit: it flags the text as modified, then pushes an
 * UndoRecord holding the whole old text and the changed range onto the view's undo stack.
 */
package com.lidroid.fileexplorer.editor.text;

import android.text.Editable;
import android.text.TextWatcher;

class TextUndoWatcher implements TextWatcher {
	final LZEditText editText;

	TextUndoWatcher(LZEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable text) {

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int before,
			int after) {
		if (editText.textModifiedListener != null) {
			editText.textModifiedListener.changed();
		}
		// The range covers the removed or replaced text, e.g. start 4 and before 3 give 4..7.
		if (after == 0) {
			UndoRecord record = new UndoRecord(editText);
			// A full copy of the text is stored, so undo restores the entire earlier content
			// rather than applying a diff.
			record.text = text.toString();
			record.start = start;
			record.end = start + before;
			editText.undoStack.push(record);
		} else {
			UndoRecord record = new UndoRecord(editText);
			record.text = text.toString();
			record.start = start;
			record.end = start + before;
			editText.undoStack.push(record);
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int after) {

	}

}
