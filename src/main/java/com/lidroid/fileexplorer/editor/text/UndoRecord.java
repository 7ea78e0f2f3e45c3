/*
 * Snapshot for one undo step: the earlier text and the selection range to restore.
 */
package com.lidroid.fileexplorer.editor.text;

public class UndoRecord {
	public CharSequence text;
	public int start;
	public int end;
	final LZEditText editText;

	public UndoRecord(LZEditText editText) {
		super();
		this.editText = editText;
	}

}
