/*
 * Singleton that ties the game's product catalogue, read from config, to a billing client wrapper.
 * It builds Product entries from config, fills them with store details, starts purchase,
 * subscription and upgrade flows, and sends each returned purchase through device or server
 * verification before it is acknowledged or consumed. Startup has two independent inputs:
 * initialize() creates the verifiers and billing client, and setConfig() supplies the catalogue.
 * Whichever of setConfig() and the billing client's setup callback comes second starts the
 * product-details and inventory queries, coordinated by initializationFinished and queryPending.
 * Billing results come back through the listener interfaces it implements, and outcomes go to
 * InAppHandler, SubscriptionManager, analytics and the event dispatcher.
 */
package com.alvolor.watchxpetandroid.managers.store;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.alvolor.sharedlibs.billing.ConsumeFailedEvent;
import com.alvolor.sharedlibs.billing.ExtraDetails;
import com.alvolor.sharedlibs.billing.PurchaseFailedEvent;
import com.alvolor.sharedlibs.billing.PurchaseResult;
import com.alvolor.sharedlibs.billing.RestorePurchaseAttemptEvent;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.PrivilinHelper;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.BillingClientV3;
import com.alvolor.watchxpetandroid.managers.store.billingv3.DeviceVerifier;
import com.alvolor.watchxpetandroid.managers.store.billingv3.InAppHandler;
import com.alvolor.watchxpetandroid.managers.store.billingv3.InAppServerVerification;
import com.alvolor.watchxpetandroid.managers.store.billingv3.InAppVerifierHandler;
import com.alvolor.watchxpetandroid.managers.store.billingv3.StoreManagerConfig;
import com.alvolor.watchxpetandroid.managers.store.billingv3.SubscriptionVerifierHandler;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.AcknowledgeListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.BillingClientListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.ConsumeListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionServerVerification;

import verification.ConsumableVerificationListener;
import verification.RestorableVerificationListener;
import verification.SubscriptionVerificationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class StoreManager implements BillingClientListener, AcknowledgeListener, ConsumeListener {

    /**
     * Created only in initialize(); the query, purchase and subscribe methods all dereference it,
     * so initialize() must run before them.
     */
    public BillingClientV3 billingClient;

    public Application application;
    public SubscriptionManager subscriptionManager;
    public Config config;

    /**
     * Set by purchaseProduct and subscribeProduct; onPurchasesUpdated logs failures against
     * whichever product was set last.
     */
    public Product currentProduct;
    /**
     * Last product id a purchase was started for; onPurchaseError reports it in
     * PurchaseFailedEvent.
     */
    public String pendingProductId;
    public InAppVerifierHandler inAppVerifier;
    public SubscriptionVerifierHandler subscriptionVerifier;
    /**
     * Replaced as a whole by setupSkus. While it is empty, the product-details callbacks cache
     * their results instead of applying them.
     */
    public ArrayList<Product> products = new ArrayList<>();

    /**
     * Shared by the DeviceVerifier and both server verification objects built in initialize().
     */
    public static String mKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqCGHipTKvUBYvpzCf1gJt8kSb8OOKLeEm4uWu/e27wp/cZQyJdLz3gHMDuPi7KgXyNf2OnY1FqIypaLybCUOZ11i2ZZKc+DPAeoXKUrVVtXgKI53qSFQkMifOcUjZgtOldstPG5WWsSUZ1eM4bmvW1jfFlKQ6GcBpAykp6XAovonZmtoG0NqJ5RNdSpJDbJIN5bH81GXXkP+rLeo8Objkr8Y8EaRIvOU62qLameJ6bjAyWZ606bCmzKFDoH7jz6WpVDlWe3rXq+qn6np3SuJDJiiuoc+NSGJEjHWEzBlEUryZx78R1rkkQdP7qKcfmUGCpzvVmzHZz7MG5Na8n7ZEQIDAQAB";

    /**
     * Guards initialize() so a second call returns at once and keeps the existing billing client.
     */
    public boolean initialized = false;
    /**
     * Set by onInitializationFinished; setConfig reads it to decide whether to query now or defer.
     */
    public boolean initializationFinished = false;
    /**
     * Records that config arrived before billing setup finished, so onInitializationFinished runs
     * the deferred queries.
     */
    public boolean queryPending = false;

    /**
     * Set by restorePurchase and cleared by whichever runs first: the restorable query callback
     * (dispatches a false result) or acknowledgement of a restorable product (dispatches a true
     * result). This keeps it to one RestorePurchaseAttemptEvent per request.
     */
    public boolean restoreRequested = false;

    // region Holder Class
    public static final class StoreManagerHolder {
        /**
         * JVM class initialization creates this once, the first time getInstance touches the
         * holder.
         */
        public static final StoreManager instance = new StoreManager();
    }

    public static StoreManager getInstance() {
        return StoreManagerHolder.instance;
    }

    /**
     * onPurchasesUpdated compares response codes against the literals 0 and 7, which match OK and
     * ITEM_ALREADY_OWNED here.
     */
    public class ResponseCodes {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ACCOUNT_ERROR = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int EXCEPTION = 10001;
        public static final int NULL_INTENT = 10003;
        public static final int SERVICE_NOT_CONNECTED = 10000;
        public static final int WRONG_SIGNATURE = 10002;
    }

    /**
     * Order matters. StoreManagerConfig is set up first, and setupSkus builds products before
     * cached details are replayed, because updateProducts only updates products that already
     * exist.
     */
    public void setConfig(Config config) {
        this.config = config;

        // store manager config
        StoreManagerConfig.initializeConfig(config.gameConfig);

        // setup shared skus
        setupSkus();

        // if http responses came before getting the config
        // ready to use
        if (cachedInAppDetails != null && !cachedInAppDetails.isEmpty()) {
            updateProducts(cachedInAppDetails);
        }
        if (cachedSubscriptionDetails != null && !cachedSubscriptionDetails.isEmpty()) {
            updateProducts(cachedSubscriptionDetails);
        }

        // Before billing setup finishes, the queries are deferred to onInitializationFinished so
        // pending consumes and acknowledges are forwarded first.
        if (!initializationFinished) {
            // wait for setup to finish
            // we need consume and acknowledge forwarded first
            queryPending = true;
        } else {
            // we can start reading store SKU details
            // this will update the products & queryAllInventories will
            // deal with pending consumes and acknowledges

            queryProductDetails();
            queryAllInventories(false, false);
        }

        // CoinStoreManager receives the same config after the store work above has been started or
        // deferred.
        CoinStoreManager.setConfig(config);
    }

    public void setSubscriptionManager(SubscriptionManager subscriptionManager) {
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * Each value under config.iap must be a JSON object describing one Product. A malformed entry
     * is logged and skipped, so the rest of the catalogue still loads.
     */
    public void setupSkus() {
        JSONObject iap = this.config.iap;
        Iterator<String> iterator = iap.keys();
        ArrayList<Product> list = new ArrayList<>();
        while  (iterator.hasNext()) {
            try {
                JSONObject product = iap.getJSONObject(iterator.next());
                list.add(new Product(product));

            } catch (Exception e) {
                Log.e("yay", Log.getStackTraceString(e));
            }
        }
        // The new list is built fully and then swapped in, so getProduct never sees a half-filled
        // catalogue.
        this.products = list;
    }

    public final ArrayList<ProductDetails> cachedInAppDetails = new ArrayList<>();
    public final ArrayList<ProductDetails> cachedSubscriptionDetails = new ArrayList<>();
    /**
     * Splits the catalogue by type into two store queries: every non-SUBSCRIPTION product (COIN,
     * CONSUMABLE, RESTORABLE) goes under "inapp", and subscriptions go under "subs". For example,
     * a coin pack and a monthly plan give one id in each query.
     */
    public final void queryProductDetails() {
        ArrayList<String> inAppSkus = new ArrayList<>();
        for (Product product: products) {
            if (!product.getType().equals(Product.ProductType.SUBSCRIPTION)) {
                inAppSkus.add(product.getProductId());
            }
        }
        billingClient.querySkuDetails(inAppSkus, "inapp",
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        // An empty list ends the callback with nothing cached or updated, whatever
                        // the result code says.
                        if (productDetailsList.isEmpty()) {
                            return;
                        }

                        if (products == null || products.isEmpty()) {
                            // Config is not available yet, store the responses
                            cachedInAppDetails.addAll(productDetailsList);
                            return;
                        }

                        updateProducts(productDetailsList);
                    }
                });

        ArrayList<String> subscriptionSkus = new ArrayList<>();
        for (Product product: products) {
            if (product.getType().equals(Product.ProductType.SUBSCRIPTION)) {
                subscriptionSkus.add(product.getProductId());
            }
        }
        billingClient.querySkuDetails(subscriptionSkus, "subs",
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        if (productDetailsList.isEmpty()) {
                            return;
                        }

                        if (products == null || products.isEmpty()) {
                            // Config is not available yet, store the responses
                            cachedSubscriptionDetails.addAll(productDetailsList);
                            return;
                        }

                        updateProducts(productDetailsList);
                    }
                });
    }

    /**
     * Details are matched to products by product id. Null entries and ids missing from the
     * catalogue are skipped.
     */
    public final void updateProducts(List<ProductDetails> productDetailsList) {
        for (ProductDetails details : productDetailsList) {
            if (details == null) {
                continue;
            }

            Product product = getProduct(details.getProductId());
            if (product != null) {
                product.update(details);
            }
        }
    }

    @NonNull
    public List<String> getActiveSubscriptions() {
        List<Purchase> subscriptions = billingClient.getActiveSubscriptions();
        if (subscriptions == null) {
            return new ArrayList<String>();
        }

        ArrayList<String> skus = new ArrayList<String>();
        for (Purchase purchase: subscriptions) {
            skus.add(purchase.getProducts().get(0));
        }

        return skus;
    }

    @Nullable
    public Product getProduct(String skuIdentifier) {
        for (Product product: products) {
            if (skuIdentifier.equals(product.getProductId())) {
                return product;
            }
        }
        return null;
    }

    /**
     * Returns the live list that setupSkus replaces, not a copy.
     */
    public List<Product> getProducts() {
        return products;
    }

    // Purchase Flow

    public void initialize(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;

        // Billing helper
        this.application = application;
        DeviceVerifier deviceVerifier = new DeviceVerifier(mKey);
        InAppServerVerification inAppVerification = new InAppServerVerification("com.alvolor.watchxpetandroid",
                "com.alvolor.watchxpetandroid", mKey, "YOUR_SERVER_VERIFICATION_SECRET");
        inAppVerifier = new InAppVerifierHandler(deviceVerifier, inAppVerification);

        SubscriptionServerVerification subVerification = new SubscriptionServerVerification("com.alvolor.watchxpetandroid",
                "com.alvolor.watchxpetandroid", mKey, "YOUR_SERVER_VERIFICATION_SECRET");
        subscriptionVerifier = new SubscriptionVerifierHandler(subVerification, deviceVerifier);

        billingClient = new BillingClientV3(application, this);
        billingClient.initialize();
    }

    /**
     * Query consumable/non consumables
     * Query restorable
     * Query subscriptions
     */
    // region Query inventory
    public void queryAllInventories(boolean deviceVerify, boolean shouldVerifyActiveSubscriptions) {
        queryInAppInventory(deviceVerify);
        queryRestorablePurchases();
        querySubscriptionInventory(shouldVerifyActiveSubscriptions);
    }

    public void queryInAppInventory() {
        queryInAppInventory(false);
    }

    /**
     * Each owned COIN or CONSUMABLE purchase goes to the in-app verifier with a
     * ConsumableVerificationListener. Unknown ids and other types are skipped.
     */
    public void queryInAppInventory(boolean deviceVerify) {
        billingClient.queryIAPPurchaseHistoryAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                for (Purchase iap: purchases) {
                    // Only the first product id of a purchase is used to find its Product.
                    String sku = iap.getProducts().get(0);
                    Product product = getProduct(sku);
                    if (product == null) {
                        continue;
                    }

                    if (product.getType().equals(Product.ProductType.COIN) || product.getType().equals(Product.ProductType.CONSUMABLE)) {
                        inAppVerifier.verifyPurchase(iap, deviceVerify, new ConsumableVerificationListener(StoreManager.this));
                    }
                }
            }
        });
    }

    /**
     * Dispatch event once done
     */
    public void queryRestorablePurchases() {
        queryRestorablePurchases(false);
    }

    /**
     * One ExtraDetails object is shared by every restorable verification from this query and by
     * the final event. On automatic runs, products already marked isProcessed by
     * onPurchaseAcknowledged are skipped; a manual run re-verifies all of them.
     */
    public void queryRestorablePurchases(boolean triggeredManually) {
        final ExtraDetails extraDetails = new ExtraDetails();
        extraDetails.triggeredManually = triggeredManually;
        billingClient.queryIAPPurchaseHistoryAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                for (Purchase iap: purchases) {
                    String sku = iap.getProducts().get(0);
                    Product product = getProduct(sku);
                    if (product == null) {
                        continue;
                    }
                    if (product.getType().equals(Product.ProductType.RESTORABLE)) {
                        if (!triggeredManually) {
                            // automatic/system triggered
                            // we already got this one
                            if (product.isProcessed) {
                                continue;
                            }
                        }
                        inAppVerifier.verifyPurchase(iap, false, new RestorableVerificationListener(StoreManager.this, extraDetails));
                    }
                }

                // Reached after the loop has handed every restorable to the verifier; if the
                // request is still open, a false attempt event is sent and the flag cleared.
                if (restoreRequested) {
                    restoreRequested = false;
                    EagerEventDispatcher.dispatch(new RestorePurchaseAttemptEvent(StoreManager.this, false, extraDetails));
                }
            }
        });
    }

    /**
     * SubscriptionManager always gets the full list first, even when it is empty; verification
     * only runs when there are purchases.
     */
    public void querySubscriptionInventory(final boolean deviceVerify) {
        billingClient.querySubscriptionsPurchaseHistoryAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                subscriptionManager.onQueryInventory(purchases);
                if (purchases.isEmpty()) {
                    return;
                }

                // Server verification is turned off only when deviceVerify is true and the
                // "verifySubscriptionAlvolor" feature is disabled. With deviceVerify false it
                // stays on whatever the flag says.
                boolean serverVerify = true;
                if (deviceVerify && !FeatureManager.getInstance().isFeatureEnabled("verifySubscriptionAlvolor")) {
                    serverVerify = false;
                }

                for (Purchase purchase: purchases) {
                    subscriptionVerifier.verifyPurchase(purchase, serverVerify,
                            new SubscriptionVerificationListener(StoreManager.this, serverVerify));
                }
            }
        });
    }

    public void querySubscriptionsPurchaseHistory(PurchasesResponseListener responseListener) {
        billingClient.querySubscriptionsPurchaseHistoryAsync(responseListener);
    }

    /**
     * The flag must be set before the queries start, because both the restorable query callback
     * and onPurchaseAcknowledged read it.
     */
    public void restorePurchase() {
        // we don't know we are restoring until we acknowledge and it has to be called
        // before queryRestorablePurchases so that we use queryRestore with this flag
        restoreRequested = true;
        queryAllInventories(false, false);
    }

    // region Storage
    @Override
    public boolean isSkuConsumable(String sku) {
        Product product = getProduct(sku);
        if (product == null) {
            return false;
        } else {
            return product.getType() == Product.ProductType.COIN;
        }
    }

    // region Actions
    public boolean purchaseProduct(Activity activity, String sku) {
        if (!billingClient.isInitialized()) {
            return false;
        }

        pendingProductId = sku;
        currentProduct = getProduct(sku);

        if (currentProduct != null) {
            // non subscription purchase
            billingClient.purchase(activity, currentProduct);

            GameHandler.sharedInstance().getAnalyticsManager().logIapEvent(null, currentProduct,
                    MetricsConstants.Status.ATTEMPT, 0);
            return true;
        }
        return false;
    }

    /**
     * currentProduct is set at once, but pendingProductId is set only after the history check. If
     * any subscription purchase exists, it returns without launching anything; changing plans goes
     * through upgradeSubscriptionProduct.
     */
    public void subscribeProduct(Activity activity, String productId) {
        if (!billingClient.isInitialized()) {
            return;
        }

        currentProduct = getProduct(productId);

        billingClient.querySubscriptionsPurchaseHistoryAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                if (purchases.size() > 0) {
                    return;
                }

                pendingProductId = productId;

                Product product = getProduct(pendingProductId);
                if (product != null) {
                    billingClient.subscribe(activity, product);
                    GameHandler.sharedInstance().getAnalyticsManager().logIapEvent(null, product,
                            MetricsConstants.Status.ATTEMPT, 0);
                }
            }
        });
    }

    /**
     * Uses the first returned subscription purchase as the one being replaced. Nothing happens
     * when there is none or the product id is unknown.
     */
    public void upgradeSubscriptionProduct(Activity activity, String productId) {
        billingClient.querySubscriptionsPurchaseHistoryAsync(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                if (purchases.size() > 0) {
                    Product product = getProduct(productId);
                    if (product == null) {
                        return;
                    }

                    Purchase purchase = purchases.get(0);
                    billingClient.upgradeSubscription(activity, purchase, product);
                }
            }
        });
    }

    /**
     * SubscriptionManager decides whether subscriptions on this start are forced through server
     * verification.
     */
    public void onStart(Activity activity) {
        queryAllInventories(false, subscriptionManager.shouldForceServerVerify());
    }

    // region Purchase Listeners

    /**
     * Handle acknowledge acknowledged success/already acknowledge
     */
    @Override
    public void onPurchaseAcknowledged(boolean serverVerify, final Purchase purchase, final ExtraDetails extraDetails, final boolean triggeredManually) {
        Log.e("StoreManager", "onPurchaseAcknowledge + " + purchase + " " + triggeredManually);
        JSONObject json;
        try {
            json = new JSONObject(purchase.getOriginalJson());
            PurchaseResult result = new PurchaseResult(json);

            boolean logIAPTransaction = true;

            final Product product = getProduct(purchase.getProducts().get(0));
            if (product.getType() == Product.ProductType.RESTORABLE) {
                product.isProcessed = true;
                InAppHandler.getInstance().onRestorableProductAcknowledged(result, product, triggeredManually);

                // A pending restore is answered here with a true event carrying the product id,
                // and logIAPTransaction is turned off for the PrivilinHelper tag below.
                if (restoreRequested) {
                    restoreRequested = false;
                    extraDetails.purchaseType = product.getId();

                    EagerEventDispatcher.dispatch(new RestorePurchaseAttemptEvent(this, true, extraDetails));
                    logIAPTransaction = false;
                }
            } else if (product.getType() == Product.ProductType.SUBSCRIPTION) {
                subscriptionManager.onSubscribed(result, product, triggeredManually, serverVerify);
            }

            // For subscriptions, the analytics transaction is logged only when the acknowledgement
            // was neither server-verified nor manual.
            if (!serverVerify && !triggeredManually && product.getType() == Product.ProductType.SUBSCRIPTION) {
                AnalyticsManager.getInstance().logIAPTransaction(purchase.getOriginalJson(), purchase.getSignature());
            }

            PrivilinHelper.tagPurchased(product.getProductId(), logIAPTransaction);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPurchaseAcknowledgeFailed(Purchase purchase, String error) {
        Log.e("StoreManager", "onAcknowledgeError : " + error);
    }

    /**
     * Log the consumed purchase and hand it to the in-app handler
     */
    @Override
    public void onPurchaseConsumed(Purchase purchase) {

        // Reached after billingClient consumes a purchase with this as listener. Unknown ids are
        // reported to KaErrorLog and go no further.
        Product product = getProduct(purchase.getProducts().get(0));
        if (product == null) {
            KaErrorLog.getSharedInstance()
                    .logError("OnPurchaseConsumedError", "Product null : " + purchase.getProducts().get(0));
            return;
        }

        // Subscriptions are skipped here. Other types are logged to analytics, rewarded through
        // InAppHandler and tagged with the one-argument tagPurchased.
        if (product.getType() != Product.ProductType.SUBSCRIPTION) {
            AnalyticsManager.getInstance().logIAPTransaction(purchase.getOriginalJson(), purchase.getSignature());
            InAppHandler.getInstance().onPurchaseConsumed(product);

            PrivilinHelper.tagPurchased(product.getProductId());
        }
    }

    @Override
    public void onPurchaseConsumeFailed(Purchase purchase, int errorCode) {
        // Only the error code is passed on; the failed purchase itself is not included in the
        // event.
        EagerEventDispatcher.dispatch(new ConsumeFailedEvent(errorCode, null));
    }

    /**
     * Dispatch purchase failed event
     */
    @Override
    public void onPurchaseError(int errorCode) {
        // pendingProductId names the last requested product, which may be from an earlier attempt.
        EagerEventDispatcher.dispatch(new PurchaseFailedEvent(errorCode, null, pendingProductId));
    }


    // region Callbacks
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onInitializationFinished() {
        // consume & acknowledge pending requests if any
        initializationFinished = true;

        if (queryPending) {
            // first thing to do is query to update products
            // with new sku details
            queryPending = false;
            queryProductDetails();

            // start consuming and acknowledging
            queryAllInventories(false, false);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // Any non-zero code logs FAILED against currentProduct. Code 7 (already owned) also
        // refreshes all inventories so the owned purchase is processed through the query path.
        if (billingResult.getResponseCode() != 0) {
            AnalyticsManager.getInstance().logIapEvent(null, currentProduct,
                    MetricsConstants.Status.FAILED, billingResult.getResponseCode());
            if (billingResult.getResponseCode() == 7) {
                // item already owned
                // query all inventories to update
                queryAllInventories(false, false);
            }
            return;
        }

        if (purchases == null) {
            return;
        }

        // New purchases are dispatched by the catalogue type of their first product id; unknown
        // ids are logged and skipped.
        for (Purchase purchase : purchases) {
            String sku = purchase.getProducts().get(0);
            Product product = getProduct(sku);
            if (product == null) {
                Log.e("StoreManager", sku + " null");
                continue;
            }

            switch (product.getType()) {
                case SUBSCRIPTION:

                    // A device-only verification always runs. A second, server verification is
                    // added when the "verifySubscriptionAlvolor" feature is enabled.
                    subscriptionVerifier.verifyPurchase(purchase, false, new SubscriptionVerificationListener(this, false));

                    // confirm verification
                    if (FeatureManager.getInstance().isFeatureEnabled("verifySubscriptionAlvolor")) {
                        subscriptionVerifier.verifyPurchase(purchase, true, new SubscriptionVerificationListener(this, true));
                    }

                    break;
                case COIN:
                case CONSUMABLE:
                    // When config requires verification before reward, the verifier decides and
                    // StoreManagerConfig picks server or device checking. Otherwise the purchase
                    // is recorded in IAPHistory and consumed at once, which leads to
                    // onPurchaseConsumed.
                    if (StoreManagerConfig.verifyBeforeReward()) {
                        boolean serverVerify = StoreManagerConfig.iapVerifyOnServer();
                        inAppVerifier.verifyPurchase(purchase, serverVerify, new ConsumableVerificationListener(this));
                    } else {
                        // we are not waiting for a verification
                        IAPHistory.addIAP(purchase.getProducts().get(0));
                        billingClient.consumePurchase(purchase, this);
                    }
                    break;
                case RESTORABLE:
                    // New restorable purchases are treated as automatic, not manual, restores.
                    ExtraDetails extraDetails = new ExtraDetails();
                    extraDetails.triggeredManually = false;
                    inAppVerifier.verifyPurchase(purchase, false, new RestorableVerificationListener(this, extraDetails));
                    break;
            }
        }
    }

    public void setForceConsume(boolean forceConsume) {

    }
}
