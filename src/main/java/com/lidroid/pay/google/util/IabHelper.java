/*
 * Every call reaches the billing service through PlayBilling's static methods. Setup and the
 * buy-intent lookup answer on the caller's thread. The inventory query runs on its own thread and
 * hands its result to the main thread through mainHandler. A purchase flow spans two calls:
 * launchPurchaseFlow stores the request code, SKU and listener, and handleActivityResult, to which
 * the activity must forward its activity result, consumes them once and then looks the purchase up
 * again. Both the inventory and that lookup keep a purchase only if verifyPurchase accepts its
 * signature.
 */
package com.lidroid.pay.google.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.PlayBilling;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Talks to Google Play's in-app billing: setup, the inventory (owned purchases and the details of
 * the items on sale) and the purchase flow. Listeners are called on the main thread. A purchase
 * counts only when the billing service itself lists it with a signature that the app's public key
 * verifies; the buy screen's result alone is not taken as one.
 */
public class IabHelper {
    /**
     * Response codes carried in IabResult. Only BILLING_RESPONSE_RESULT_OK counts as success in
     * IabResult.isSuccess, so cancel and every other code are failures.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    private final Context context;
    private final String base64PublicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;
    /**
     * Checked before an inventory result is delivered, so no query listener runs after dispose.
     * Volatile makes the write visible to whichever thread reads it.
     */
    private volatile boolean disposed;

    /**
     * State of the single purchase flow in progress. A second launchPurchaseFlow overwrites it. A
     * non-null purchaseListener is what marks a flow as pending.
     */
    private int purchaseRequestCode;
    private String purchaseSku;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context rather than the caller's, so holding the helper does not
        // keep an activity alive.
        context = ctx.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup for " + context.getPackageName());
        // The listener is called on the calling thread before startSetup returns; any nonzero code
        // is reported with the not-available message.
        int response = PlayBilling.isBillingSupported();
        listener.onIabSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Setup successful."
                : "Billing is not available on this device."));
    }

    /**
     * Reads the owned purchases and the item details on a worker thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // The billing calls run on a new thread named "inventory", one per query. The listener
        // always gets the result on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inv = new Inventory();
                IabResult result;
                try {
                    queryInventory(inv);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                } catch (JSONException e) {
                    result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Bad answer from the billing service.");
                }
                // Copied into a final local because the anonymous Runnable below can only capture
                // a final or effectively final variable.
                final IabResult finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed) {
                            listener.onQueryInventoryFinished(finalResult, inv);
                        }
                    }
                });
            }
        }, "inventory").start();
    }

    private void queryInventory(Inventory inv) throws JSONException {
        // The two lists are matched by index: signatures.get(i) is taken as the signature of
        // purchases.get(i). A purchase whose signature does not verify is left out silently rather
        // than reported as an error.
        List<String> purchases = PlayBilling.getPurchases();
        List<String> signatures = PlayBilling.getPurchaseSignatures();
        for (int i = 0; i < purchases.size(); i++) {
            if (verifyPurchase(purchases.get(i), signatures.get(i))) {
                inv.addPurchase(new Purchase(purchases.get(i)));
            }
        }
        for (String json : PlayBilling.getSkuDetails()) {
            inv.addSkuDetails(new SkuDetails(json));
        }
        logDebug("Inventory: " + inv.getPurchaseIds().size() + " purchases");
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // A null buy intent is reported to the listener at once as ITEM_UNAVAILABLE, and the
        // stored flow state is left untouched.
        Intent buyIntent = PlayBilling.getBuyIntent(sku);
        if (buyIntent == null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
                    "Item is not on sale: " + sku), null);
            return;
        }
        // Stored before the buy screen starts, because its result arrives later in
        // handleActivityResult, which matches it by requestCode.
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        purchaseListener = listener;
        try {
            act.startActivityForResult(buyIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Cleared so that a later activity result carrying the same request code is not taken
            // as this failed purchase.
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "No billing service on this device."), null);
        }
    }

    /**
     * Takes the result of the buy screen started by launchPurchaseFlow; false for any other result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False when the code differs or no flow is pending, for example after the result was
        // already handled or after dispose; the caller then handles the result itself.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared before the listener runs, so each flow reports exactly once even if the listener
        // starts another flow or the result arrives again.
        purchaseListener = null;

        // Missing data counts as ERROR, while an absent RESPONSE_CODE extra counts as OK. The
        // checks below run in order: any resultCode other than RESULT_OK reports a cancel whatever
        // the response. RESULT_OK with response 4 gives "Purchase failed." with code 4.
        int response = data == null ? BILLING_RESPONSE_RESULT_ERROR
                : data.getIntExtra(PlayBilling.RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        if (resultCode != Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
                    "Purchase canceled."), null);
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Purchase failed."), null);
        } else {
            // The buy screen's success is not trusted; the SKU must appear in the service's own
            // purchase list with a valid signature.
            Purchase purchase = findPurchase(purchaseSku);
            if (purchase == null) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR,
                        "The billing service lists no purchase of " + purchaseSku + "."), null);
            } else {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success."), purchase);
            }
        }
        return true;
    }

    /**
     * Returns the first purchase whose productId equals sku and whose signature verifies. A
     * JSONException on any entry stops the search and returns null, even if a later entry would
     * have matched.
     */
    private Purchase findPurchase(String sku) {
        try {
            List<String> purchases = PlayBilling.getPurchases();
            List<String> signatures = PlayBilling.getPurchaseSignatures();
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = new Purchase(purchases.get(i));
                if (purchase.getSku().equals(sku) && verifyPurchase(purchases.get(i), signatures.get(i))) {
                    return purchase;
                }
            }
        } catch (JSONException e) {
            logDebug("Bad purchase from the billing service: " + e);
        }
        return null;
    }

    /**
     * True when signature is the SHA1withRSA signature of data under the app's public key. A key
     * or signature that can't be read verifies nothing.
     */
    private boolean verifyPurchase(String data, String signature) {
        try {
            // The public key is decoded from base64 and parsed as an X.509 RSA key on every call.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            sig.update(data.getBytes("UTF-8"));
            // False on a signature mismatch. Any exception, such as bad base64 or an unreadable
            // key, is logged and also gives false.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logDebug("Purchase not verified: " + e);
            return false;
        }
    }

    /**
     * Does not stop an inventory thread that is already running; it only keeps that thread's
     * result from reaching the listener. It also drops a pending purchase, so handleActivityResult
     * then returns false.
     */
    public void dispose() {
        logDebug("Disposing.");
        disposed = true;
        purchaseListener = null;
    }

    private void logDebug(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
