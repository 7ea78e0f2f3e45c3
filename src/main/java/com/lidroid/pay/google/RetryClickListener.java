/*
 * Handles the retry button after billing setup fails. It calls startSetup again, which hides the
 * retry view and builds a new helper.
 */
package com.lidroid.pay.google;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SetupFinishedListener setupListener;

    RetryClickListener(SetupFinishedListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public void onClick(View view) {
        setupListener.activity.startSetup();
    }
}
