/*
 * Routes the asynchronous result of one consume request back to a ConsumeListener together with
 * the purchase it was made for. OK reports consumption. SERVICE_DISCONNECTED is dropped without a
 * callback. Any other code is reported as a failure with the raw response code.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.ConsumeListener;

public final class ConsumeResponseHandler implements ConsumeResponseListener {

    public final ConsumeListener listener;
    public final Purchase purchase;

    public ConsumeResponseHandler(ConsumeListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            listener.onPurchaseConsumed(purchase);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            // A disconnect produces no callback at all, so the listener hears nothing about this
            // purchase.
            return;
        } else {
            listener.onPurchaseConsumeFailed(purchase, billingResult.getResponseCode());
        }
    }
}
