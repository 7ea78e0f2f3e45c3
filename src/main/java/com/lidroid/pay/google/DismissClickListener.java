/*
 * Handles the OK button of the message dialog: dismisses the dialog and then finishes the owning
 * activity, so every purchase message closes the payment screen.
 */
package com.lidroid.pay.google;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final GooglePayActivity activity;

    DismissClickListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
