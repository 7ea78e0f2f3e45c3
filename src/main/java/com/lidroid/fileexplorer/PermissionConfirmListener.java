/*
 * Confirm handler for the permission dialog: the fragment applies the settings from the permission
 * view to the file, then the dialog captured at construction is cancelled.
 */
package com.lidroid.fileexplorer;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.view.PermissionView;

class PermissionConfirmListener implements DialogInterface.OnClickListener {

	final FileFragment fragment;

	final FileBase file;

	final PermissionView permissionView;

	final AlertDialog dialog;

	PermissionConfirmListener(FileFragment fragment, FileBase file, PermissionView permissionView, AlertDialog dialog) {
		this.fragment = fragment;
		this.file = file;
		this.permissionView = permissionView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Applying runs before cancelling, so the view's settings are read while the dialog is
		// still open.
		fragment.applyPermission(file, permissionView);
		this.dialog.cancel();
	}

}
