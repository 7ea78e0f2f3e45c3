/*
 * Dialog button handler that cancels whichever dialog reported the click, so that dialog's cancel
 * listener also runs.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	CancelClickListener(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
