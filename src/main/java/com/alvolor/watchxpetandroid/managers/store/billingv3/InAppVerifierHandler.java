/*
 * Routes a one-time purchase to one of two Verifier implementations, chosen on each call by the
 * isProduction flag. The caller's VerifyListener goes straight to whichever verifier is picked.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import com.android.billingclient.api.Purchase;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.Verifier;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

public class InAppVerifierHandler {
    public final Verifier plainVerifier;
    public final Verifier secureVerifier;

    public InAppVerifierHandler(Verifier plainVerifier, Verifier secureVerifier) {
        this.plainVerifier = plainVerifier;
        this.secureVerifier = secureVerifier;
    }

    /**
     * When isProduction is false the purchase goes to plainVerifier, and when it is true it goes
     * to secureVerifier; no other state is consulted.
     */
    public void verifyPurchase(Purchase purchase, boolean isProduction, VerifyListener verifyListener) {
        if (!isProduction) {
            plainVerifier.verify(purchase, verifyListener);
        } else {
            secureVerifier.verify(purchase, verifyListener);
        }
    }

}
