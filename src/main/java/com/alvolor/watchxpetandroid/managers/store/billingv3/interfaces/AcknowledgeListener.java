/*
 * Callback pair for acknowledging a purchase. The success callback carries whether the purchase
 * was verified, extra details, and whether it came from restoring products.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.billing.ExtraDetails;

public interface AcknowledgeListener {
    void onPurchaseAcknowledged(boolean wasVerified, Purchase purchase, ExtraDetails extraDetails, boolean isRestoredProducts);
    void onPurchaseAcknowledgeFailed(Purchase purchase, String errorDescription);
}
