/*
 * Single-method contract to check a purchase and report through the given listener.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import com.android.billingclient.api.Purchase;

public interface Verifier {
    void verify(Purchase purchase, VerifyListener verifyListener);
}
