/*
 * Runs when billing setup ends. On failure it hides progress and shows the result with a retry
 * that restarts setup. On success it starts the inventory query and leaves progress visible until
 * that query finishes.
 */
package com.lidroid.pay.google;

import android.view.View;

import com.lidroid.pay.google.util.IabHelper;
import com.lidroid.pay.google.util.IabResult;

class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    final GooglePayActivity activity;

    SetupFinishedListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.mProgressView.setVisibility(View.GONE);
            activity.mRetryView.showMessage(result.toString(),
                    new RetryClickListener(this)).show();
            return;
        }
        activity.mIabHelper.queryInventoryAsync(activity.queryListener);
    }
}
