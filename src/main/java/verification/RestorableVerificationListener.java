/*
 * Acts as the verify callback for one restorable purchase. On success it records the product and
 * acknowledges the purchase with StoreManager as the listener; on failure it only logs.
 */
package verification;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.billing.ExtraDetails;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

/**
 * A verified restorable purchase (such as remove ads) is recorded and acknowledged; StoreManager
 * restores it when the acknowledge answers. A failed verification restores nothing.
 */
public final class RestorableVerificationListener implements VerifyListener {

    public final StoreManager storeManager;
    /**
     * Passed unchanged to acknowledgePurchase.
     */
    public final ExtraDetails extraDetails;

    public RestorableVerificationListener(StoreManager storeManager, ExtraDetails extraDetails) {
        this.storeManager = storeManager;
        this.extraDetails = extraDetails;
    }

    @Override
    public final void onVerificationSuccess(Purchase purchase) {
        // Only the first product id is recorded, and get(0) throws if the purchase lists no
        // products.
        IAPHistory.addIAP(purchase.getProducts().get(0));
        // Passes false where SubscriptionVerificationListener passes its serverVerify flag.
        storeManager.billingClient.acknowledgePurchase(false, purchase, extraDetails, storeManager);
    }

    @Override
    public final void onVerificationFailed(Purchase purchase, KaServerError error) {
        Log.e("StoreManager", "restorable verification failed " + purchase.getProducts() + " " + error);
    }
}
