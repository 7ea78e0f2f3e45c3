/*
 * Handles the retry button after a failed inventory query. It calls queryInventoryAsync again on
 * the existing helper with the activity's shared listener, without redoing setup.
 */
package com.lidroid.pay.google;

import android.view.View;

class InventoryRetryClickListener implements View.OnClickListener {
    final InventoryFinishedListener inventoryListener;

    InventoryRetryClickListener(InventoryFinishedListener inventoryListener) {
        this.inventoryListener = inventoryListener;
    }

    @Override
    public void onClick(View view) {
        inventoryListener.activity.mIabHelper.queryInventoryAsync(inventoryListener.activity.queryListener);
    }
}
