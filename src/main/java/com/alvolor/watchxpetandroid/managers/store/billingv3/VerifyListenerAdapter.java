/*
 * Converts plain VerifyListener callbacks into SubscriptionVerificationListener callbacks. On
 * success it builds SubscriptionData from the purchase's own JSON.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.SubscriptionVerificationListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionData;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyListenerAdapter implements VerifyListener {
    public final SubscriptionVerificationListener listener;

    public VerifyListenerAdapter(SubscriptionVerificationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onVerificationFailed(Purchase purchase, KaServerError error) {
        // The incoming error is dropped, and every failure is forwarded as the same KaServerError
        // with code 310003.
        listener.onSubscriptionVerificationFailed(purchase, new KaServerError(310003, "fail"));
    }

    @Override
    public final void onVerificationSuccess(Purchase purchase) {
        SubscriptionData parsedData = null;
        try {
            // Only the first product id and the current server time are used. If the purchase JSON
            // cannot be parsed, parsedData stays null and success is still reported, so listeners
            // must accept null data.
            parsedData = new SubscriptionData(purchase.getProducts().get(0), new JSONObject(purchase.getOriginalJson()), EagerServerTimeHandler.currentTime());
        } catch (JSONException ignore) {}
        listener.onSubscriptionVerificationSuccess(purchase, parsedData);
    }
}
