/*
 * Closes the dialog whose button was pressed; the cloud list uses it for the empty add-account
 * dialog.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final CloudListFragment cloudListFragment;
	
	DismissClickListener(CloudListFragment f) {
		cloudListFragment = f;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
