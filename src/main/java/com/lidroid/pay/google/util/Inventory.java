/*
 * Holds the results of a billing query in two hash maps: product details keyed by product id, and
 * purchases keyed by purchase id. Package-private add methods fill the maps, and public getters
 * read them back. Adding an entry whose key already exists replaces the earlier entry. List
 * getters return new ArrayLists, so callers can change them without touching the maps.
 */
package com.lidroid.pay.google.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    /* SKU -> SkuDetails */
    Map<String, SkuDetails> skuDetailsMap;
    /* ID -> Purchase */
    Map<String, Purchase> purchaseMap;

    Inventory() {
        skuDetailsMap = new HashMap<String, SkuDetails>();
        purchaseMap = new HashMap<String, Purchase>();
    }
    public SkuDetails getSkuDetails(String sku) {
        return skuDetailsMap.get(sku);
    }
    /**
     * Returns a snapshot of the ids, so removing purchases while iterating the list is fine.
     */
    List<String> getPurchaseIds() {
        return new ArrayList<String>(purchaseMap.keySet());
    }
    void addPurchase(Purchase p) {
        purchaseMap.put(p.getId(), p);
    }
    void addSkuDetails(SkuDetails d){
        skuDetailsMap.put(d.getProductId(),d);
    }
    public Purchase getPurchase(String ID) {
        return purchaseMap.get(ID);
    }
    List<Purchase> getPurchases() {
        return new ArrayList<Purchase>(purchaseMap.values());
    }
    public boolean hasPurchase(String ID) {
        return purchaseMap.containsKey(ID);
    }
    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }
    /**
     * Does nothing when the id is absent.
     */
    public void erasePurchase(String ID) {
        if (purchaseMap.containsKey(ID)) purchaseMap.remove(ID);
    }
    /**
     * Scans every purchase, so the cost grows with the number of purchases; returns an empty list
     * when none match.
     */
    public List<String> getPurchaseIdsForSku(String sku){
        List<String> ls = new ArrayList<String>();
        for (Purchase p : purchaseMap.values()){
            if (p.getSku().equals(sku)){
                ls.add(p.getId());
            }
        }
        return ls;
    }
}
