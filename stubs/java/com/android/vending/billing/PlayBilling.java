/*
 * Static maps keyed by sku hold products, purchases and signatures for the whole process. A
 * repeated sku replaces its entry, and insertion order keeps purchases and signatures aligned.
 */
package com.android.vending.billing;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play's in-app billing service (a service of the Play Store app, not a
 * library). It answers unpaid: it holds no purchase until a test's own call to addPurchase records
 * one, and a buy started on it never completes by itself. The products on sale are what
 * addProduct was given (the developer console's part). Answers are JSON, as the service gives them.
 */
public final class PlayBilling {

    public static final int RESULT_OK = 0;

    /** The buy screen of the Play Store; nothing on this machine answers it. */
    public static final String ACTION_BUY = "com.android.vending.billing.PURCHASE";
    public static final String EXTRA_SKU = "sku";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";

    private static final Map<String, JSONObject> products = new LinkedHashMap<String, JSONObject>();
    private static final Map<String, String> purchases = new LinkedHashMap<String, String>();
    private static final Map<String, String> signatures = new LinkedHashMap<String, String>();

    private PlayBilling() {
    }

    public static synchronized void addProduct(String sku, String title, String price) {
        try {
            products.put(sku, new JSONObject().put("productId", sku).put("type", "inapp")
                    .put("title", title).put("price", price).put("description", title));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only a test calls this: the purchase data (JSON as the service gives it, with its productId)
     * and its Base64 signature (the real service signs with the developer's private key; this
     * stand-in holds none).
     */
    public static synchronized void addPurchase(String purchaseJson, String signature) {
        try {
            String sku = new JSONObject(purchaseJson).getString("productId");
            purchases.put(sku, purchaseJson);
            signatures.put(sku, signature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Always RESULT_OK, and it takes no arguments; the Play service can instead answer that
     * billing is unavailable.
     */
    public static int isBillingSupported() {
        return RESULT_OK;
    }

    /** The details of every product on sale. */
    public static synchronized List<String> getSkuDetails() {
        List<String> details = new ArrayList<String>();
        for (JSONObject product : products.values()) {
            details.add(product.toString());
        }
        return details;
    }

    public static synchronized List<String> getPurchases() {
        return new ArrayList<String>(purchases.values());
    }

    /** The signatures of getPurchases()' entries, in the same order. */
    public static synchronized List<String> getPurchaseSignatures() {
        return new ArrayList<String>(signatures.values());
    }

    /** The intent of the buy screen for sku, or null when sku is not on sale. */
    public static synchronized Intent getBuyIntent(String sku) {
        if (!products.containsKey(sku)) {
            return null;
        }
        return new Intent(ACTION_BUY).putExtra(EXTRA_SKU, sku);
    }
}
