/*
 * Callbacks for a completed subscription purchase, with a flag that marks new subscriptions, and
 * for an inventory query whose purchase list may be null.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.billing.PurchaseResult;
import com.alvolor.watchxpetandroid.managers.store.Product;

import java.util.List;

public interface SubscriptionListener {
    void onSubscribed(PurchaseResult purchaseResult, Product purchaseProduct, boolean isNewSubscription);
    void onQueryInventory(@Nullable List<Purchase> purchases);
}
