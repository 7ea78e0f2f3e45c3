/*
 * Handles the inventory query result, and hides progress in either case. On failure it shows the
 * error message in the retry view, with a button that runs the query again. On success it decides
 * whether the SKU in mExtra is owned, fills the activity's price and title fields from the SKU
 * details, and refreshes the pay view.
 */
package com.lidroid.pay.google;

import android.view.View;

import com.lidroid.pay.google.util.IabHelper;
import com.lidroid.pay.google.util.IabResult;
import com.lidroid.pay.google.util.Inventory;
import com.lidroid.pay.google.util.SkuDetails;

class InventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {
    final GooglePayActivity activity;

    InventoryFinishedListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        activity.mProgressView.setVisibility(View.GONE);
        if (result.isFailure()) {
            activity.mRetryView.showMessage(result.getMessage(), new InventoryRetryClickListener(this)).show();
        } else {
            // The SKU counts as owned when at least one purchase id is recorded for it. An empty
            // list leaves the buy button enabled.
            final boolean owned = !inv.getPurchaseIdsForSku(activity.mExtra).isEmpty();
            final SkuDetails details = inv.getSkuDetails(activity.mExtra);
            activity.mPid = details.getTitle();
            activity.mPrice = activity.mExtra;
            activity.mTitle = details.getPrice();
            activity.updatePayView(activity.mPid, activity.mPrice, activity.mTitle, owned);
        }
    }
}
