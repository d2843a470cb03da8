package verification;

import com.android.billingclient.api.Purchase;
import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.VerifyListener;

/**
 * A verified coin or consumable purchase is recorded and consumed; StoreManager grants it when the
 * consume succeeds. A purchase that fails verification is neither consumed nor granted.
 */
public final class ConsumableVerificationListener implements VerifyListener {

    public final StoreManager storeManager;

    public ConsumableVerificationListener(StoreManager storeManager) {
        this.storeManager = storeManager;
    }

    @Override
    public final void onVerificationSuccess(Purchase purchase) {
        IAPHistory.addIAP(purchase.getProducts().get(0));
        storeManager.billingClient.consumePurchase(purchase, storeManager);
    }

    @Override
    public final void onVerificationFailed(Purchase purchase, KaServerError error) {
        Log.e("StoreManager", "consumable verification failed " + purchase.getProducts() + " " + error);
    }
}
