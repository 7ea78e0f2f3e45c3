/*
 * Negative-button handler of the delete dialog; it only closes the dialog and leaves the file and
 * the activity untouched.
 */
package com.lidroid.fileexplorer.image;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener { 
	final ImageSlideActivity activity;

    DialogCancelListener(ImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
