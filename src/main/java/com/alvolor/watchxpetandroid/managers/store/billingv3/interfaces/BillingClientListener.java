/*
 * Callbacks a billing client wrapper reports to: connection loss, the end of setup, purchase
 * updates and purchase errors. It also answers whether a given product id is consumable.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingClientListener {
    boolean isSkuConsumable(String productId);

    void onBillingServiceDisconnected();
    void onInitializationFinished();
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
    void onPurchaseError(int responseCode);
}
