/*
 * Result callbacks of subscription verification. On success the parsed SubscriptionData is passed
 * along, and on the VerifyListenerAdapter path it may be null.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionData;

public interface SubscriptionVerificationListener {
    void onSubscriptionVerificationSuccess(Purchase purchase, SubscriptionData data);
    void onSubscriptionVerificationFailed(Purchase purchase, KaServerError error);
}
