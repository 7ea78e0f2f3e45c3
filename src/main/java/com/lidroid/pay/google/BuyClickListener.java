/*
 * Forwards a tap on the buy button to the activity's startPurchase, which shows progress and
 * launches the purchase flow.
 */
package com.lidroid.pay.google;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final GooglePayActivity activity;

    BuyClickListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startPurchase();
    }
}
