/*
 * Reports how a purchase ended. It hides progress, then shows a failure or success message, and
 * that message's OK button finishes the activity.
 */
package com.lidroid.pay.google;

import android.view.View;

import com.lidroid.pay.StringResources;
import com.lidroid.pay.google.util.IabHelper;
import com.lidroid.pay.google.util.IabResult;
import com.lidroid.pay.google.util.Purchase;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    final GooglePayActivity activity;

    PurchaseFinishedListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        activity.mProgressView.setVisibility(View.GONE);

        // The early return keeps the success message from replacing the failure message.
        if (result.isFailure()) {
            activity.showMessage(StringResources.pay_failed);
            return;
        }

        activity.showMessage(StringResources.parse_result_ok);
    }
}
