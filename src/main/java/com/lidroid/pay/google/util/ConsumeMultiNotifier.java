/*
 * Wraps a finished multi-item consume as a Runnable that passes the owner's items and these
 * purchases to its multiListener.
 */
package com.lidroid.pay.google.util;

import java.util.List;

class ConsumeMultiNotifier implements Runnable {

    final List purchases;
    final ConsumeRequest owner;

    ConsumeMultiNotifier(ConsumeRequest owner, List purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        owner.multiListener.onConsumeMultiFinished(owner.items, purchases);
    }
}
