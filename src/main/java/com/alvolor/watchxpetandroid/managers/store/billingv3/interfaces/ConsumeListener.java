/*
 * Callback pair reporting whether consuming a purchase succeeded, with the billing response code
 * on failure.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import com.android.billingclient.api.Purchase;

public interface ConsumeListener {
    void onPurchaseConsumed(Purchase purchase);
    void onPurchaseConsumeFailed(Purchase purchase, int billingResult);
}
