/*
 * Positive-button handler of the delete dialog: it deletes the pager's current file through the
 * activity, then closes the dialog.
 */
package com.lidroid.fileexplorer.image;

import android.content.Context;
import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ImageSlideActivity activity;
	final Context context;

    DeleteConfirmListener(ImageSlideActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrent(context);
        dialog.cancel();
    }
}
