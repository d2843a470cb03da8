package verification;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.billing.ExtraDetails;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionData;

/**
 * Stores the verified subscription data and acknowledges the purchase; StoreManager hands the
 * subscription to SubscriptionManager when the acknowledge answers. serverVerify tells a server
 * check from a device check: only the server's answer replaces the stored data outright.
 */
public final class SubscriptionVerificationListener implements com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.SubscriptionVerificationListener {

    public final StoreManager storeManager;
    public final boolean serverVerify;

    public SubscriptionVerificationListener(StoreManager storeManager, boolean serverVerify) {
        this.storeManager = storeManager;
        this.serverVerify = serverVerify;
    }

    @Override
    public final void onSubscriptionVerificationSuccess(Purchase purchase, SubscriptionData data) {
        storeManager.subscriptionManager.updateActiveSubscriptionData(serverVerify, data);
        storeManager.billingClient.acknowledgePurchase(serverVerify, purchase, new ExtraDetails(), storeManager);
    }

    @Override
    public final void onSubscriptionVerificationFailed(Purchase purchase, KaServerError error) {
        storeManager.subscriptionManager.onVerificationFailed(purchase);
    }
}
