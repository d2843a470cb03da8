/*
 * Carries the context of one acknowledge request so that the billing library's asynchronous result
 * can be routed back to the listener. An OK response is reported as acknowledged with the purchase
 * and details it was built with. Any other code is reported as a failure.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.billing.ExtraDetails;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.AcknowledgeListener;

public final class AcknowledgeResponseHandler implements AcknowledgePurchaseResponseListener {

    public final AcknowledgeListener listener;
    public final boolean alreadyOwned;
    public final Purchase purchase;
    public final ExtraDetails details;

    public AcknowledgeResponseHandler(AcknowledgeListener listener, boolean alreadyOwned, Purchase purchase, ExtraDetails details) {
        this.listener = listener;
        this.alreadyOwned = alreadyOwned;
        this.purchase = purchase;
        this.details = details;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The trailing false marks that an acknowledge request was actually sent;
            // BillingClientV3.acknowledgePurchase passes true when the purchase was already
            // acknowledged and no request was made.
            listener.onPurchaseAcknowledged(alreadyOwned, purchase, details, false);
        } else {
            // Every non-OK code takes this branch and becomes the message text, e.g. a code of 6
            // yields "Code : 6".
            listener.onPurchaseAcknowledgeFailed(purchase, "Code : " + billingResult.getResponseCode());
        }
    }
}
