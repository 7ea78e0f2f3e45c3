/*
 * Bundles a list of purchases with the listener for a multi-consume. Both fields are final,
 * package-private and set only by the constructor.
 */
package com.lidroid.pay.google.util;

import java.util.List;

/**
 * Purchases handed in to be consumed, and the listener that ConsumeMultiNotifier tells when that is
 * done.
 */
class ConsumeRequest {
    final List<Purchase> items;
    final IabHelper.OnConsumeMultiFinishedListener multiListener;

    ConsumeRequest(List<Purchase> items, IabHelper.OnConsumeMultiFinishedListener multiListener) {
        this.items = items;
        this.multiListener = multiListener;
    }
}
