/*
 * Parses one purchase JSON string, keeping the raw text for toString and the orderId and productId
 * values for the getters.
 */
package com.lidroid.pay.google.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its order id and the SKU bought.
 */
public class Purchase {
    String id;
    String sku;
    String json;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        json = jsonPurchaseInfo;
        JSONObject o = new JSONObject(json);
        // optString gives an empty string for a missing key instead of throwing. Only text that is
        // not a JSON object makes the constructor throw.
        id = o.optString("orderId");
        sku = o.optString("productId");
    }

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase:" + json;
    }
}
