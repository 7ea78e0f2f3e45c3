/*
 * Click handler for the close button that sends the editor activity through its exit confirmation,
 * confirmExit.
 */
package com.lidroid.fileexplorer.editor.text;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final LZEditTextActivity activity;

	CloseClickListener(LZEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}
}
