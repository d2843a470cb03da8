/*
 * Routes a subscription purchase to server verification in production, or to a client-side
 * Verifier otherwise. Both paths report through the same SubscriptionVerificationListener.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.Purchase;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.SubscriptionVerificationListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.Verifier;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionServerVerification;

public class SubscriptionVerifierHandler {
    public final Verifier clientVerifier;
    public final SubscriptionServerVerification serverVerifier;

    public SubscriptionVerifierHandler(SubscriptionServerVerification serverVerifier, Verifier clientVerifier) {
        this.serverVerifier = serverVerifier;
        this.clientVerifier = clientVerifier;
    }

    public void verifyPurchase(Purchase purchase, boolean isProduction, SubscriptionVerificationListener subscriptionVerificationListener) {
        // The server verifier takes a SubscriptionVerificationListener directly. The client
        // Verifier only knows VerifyListener, so the listener is wrapped in a
        // VerifyListenerAdapter, which builds the SubscriptionData itself.
        if (isProduction) {
            serverVerifier.verify(purchase, subscriptionVerificationListener);
        } else {
            VerifyListenerAdapter verifyListener = new VerifyListenerAdapter(subscriptionVerificationListener);
            clientVerifier.verify(purchase, verifyListener);
        }
    }
}
