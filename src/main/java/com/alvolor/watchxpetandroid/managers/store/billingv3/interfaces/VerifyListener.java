/*
 * Result callbacks of one-time purchase verification. Failure carries a KaServerError, and success
 * carries only the purchase.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;

public interface VerifyListener {
    void onVerificationFailed(Purchase purchase, KaServerError error);
    void onVerificationSuccess(Purchase purchase);
}
