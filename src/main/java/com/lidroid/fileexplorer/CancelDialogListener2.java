/*
 * Dialog button handler that cancels the dialog it belongs to, which also fires any cancel
 * listener set on that dialog.
 */
package com.lidroid.fileexplorer;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final ApkManagerFragment owner;

    CancelDialogListener2(ApkManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
