/*
 * Wraps a Google Play BillingClient for one context. initialize() opens the connection; after
 * that, callers query product details and purchases, launch purchase, subscription or upgrade
 * flows, and acknowledge or consume purchases. Acknowledge and consume results come back
 * asynchronously through AcknowledgeResponseHandler and ConsumeResponseHandler. Results of
 * launched flows arrive at onPurchasesUpdated and are forwarded to the BillingClientListener. The
 * connecting and initialized flags are shared between initialize() and its connection callbacks,
 * and activeSubscriptions is replaced each time a subscription query returns.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.alvolor.sharedlibs.billing.ExtraDetails;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.AcknowledgeListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.BillingClientListener;
import com.alvolor.watchxpetandroid.managers.store.billingv3.interfaces.ConsumeListener;

import java.util.ArrayList;
import java.util.List;

public class BillingClientV3 implements PurchasesUpdatedListener {

    public final BillingClient billingClient;
    public final BillingClientListener clientListener;
    public final Context context;
    /**
     * connecting is true only between startConnection and onBillingSetupFinished; together with
     * initialized it stops initialize() from starting a second connection.
     */
    public boolean connecting = false;
    public boolean initialized = false;
    /**
     * Starts empty and is replaced wholesale, never merged, by
     * querySubscriptionsPurchaseHistoryAsync; getActiveSubscriptions returns this same list
     * reference.
     */
    public List<Purchase> activeSubscriptions = new ArrayList<>();

    public BillingClientV3(Context context, BillingClientListener clientListener) {
        this.clientListener = clientListener;
        this.context = context;
        // This object registers itself as the purchases listener, so the result of every billing
        // flow launched through billingClient lands in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    /**
     * Only purchases in PURCHASED state pass; e.g. a pending purchase fails at once with "Purchase
     * state : " plus its state. isRestoring is handed to the listener as the alreadyOwned value.
     */
    public void acknowledgePurchase(boolean isRestoring, Purchase p, ExtraDetails details, AcknowledgeListener listener) {
        if (p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            listener.onPurchaseAcknowledgeFailed(p, "Purchase state : " + p.getPurchaseState());
            return;
        }

        // An already acknowledged purchase skips the network call and reports success
        // synchronously, with true as the last argument.
        if (p.isAcknowledged()) {
            listener.onPurchaseAcknowledged(isRestoring, p, details, true);
        } else {
            AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(p.getPurchaseToken())
                    .build();
            // The handler keeps the listener, flag, purchase and details, so the asynchronous
            // reply can be reported with the same arguments.
            AcknowledgePurchaseResponseListener ack = new AcknowledgeResponseHandler(listener, isRestoring, p, details);
            billingClient.acknowledgePurchase(ackParams, ack);
        }
    }

    /**
     * Consumes by purchase token with no purchase-state check, unlike acknowledgePurchase. The
     * listener is called later through ConsumeResponseHandler, and not at all if the service is
     * disconnected.
     */
    public void consumePurchase(final Purchase purchase, final ConsumeListener listener) {
        ConsumeParams consume = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseHandler(listener, purchase);
        billingClient.consumeAsync(consume, consumeResponseListener);
    }

    public List<Purchase> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    /**
     * Connects to the billing service unless already connecting or connected
     */
    public void initialize() {
        // A call made while a connection is pending, or after setup has finished, does nothing, so
        // clientListener.onInitializationFinished fires once per successful start.
        if (!connecting && !initialized) {
            connecting = true;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Both flags change whatever billingResult's response code is, and the result
                    // itself is not passed to clientListener.
                    initialized = true;
                    connecting = false;
                    clientListener.onInitializationFinished();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only initialized is cleared, which lets a later initialize() call reconnect.
                    initialized = false;
                    clientListener.onBillingServiceDisconnected();
                }
            });
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Logged at error level for every update; the result and the possibly null list are then
        // forwarded unchanged.
        Log.e("BillingV3", "onPurchasesUpdated : " + billingResult.getResponseCode());
        clientListener.onPurchasesUpdated(billingResult, list);
    }

    /**
     * Returns false without launching anything if the product's details have not been loaded,
     * after logging the product id. Otherwise it returns true only if the flow launched with OK;
     * the purchase outcome itself arrives later in onPurchasesUpdated.
     */
    public boolean purchase(Activity activity, Product product) {

        ProductDetails productDetails = product.getProductDetails();

        if (productDetails == null) {
            KaErrorLog.getSharedInstance().logError("Purchase null productDetails", product.getProductId());
            return false;
        }

        // The loop keeps the first non-empty offer token: for offers with tokens "", "a1" and "b2"
        // it stops at "a1". With no subscription offers, as for in-app products, the token stays
        // "". If every token is empty, the last one is kept.
        String offerToken = "";
        if (productDetails.getSubscriptionOfferDetails() != null)
            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                offerToken = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty()) {
                    break;
                }
            }

        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(productDetails)
                                // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setOfferToken(offerToken)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Asks the library for the purchases it currently reports for the INAPP product type; the
     * result goes straight to the caller's listener.
     */
    public void queryIAPPurchaseHistoryAsync(PurchasesResponseListener listener) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, listener);
    }

    /**
     * Sends one queryProductDetailsAsync request per id, each for a single product, so the shared
     * listener is called once per id. Three ids give three callbacks; an empty list gives none.
     */
    public void querySkuDetails(List<String> skuList, String type, ProductDetailsResponseListener listener) {
        for (String skuId : skuList) {
            ImmutableList productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(type)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
        }
    }

    public void querySubscriptionsPurchaseHistoryAsync(final PurchasesResponseListener listener) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // The wrapper stores the returned list in activeSubscriptions before forwarding it,
        // whatever the response code, so getActiveSubscriptions reflects the latest reply.
        PurchasesResponseListener workAroundListener = new PurchasesResponseListener() {

            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                 @NonNull List<Purchase> purchases) {
                activeSubscriptions = purchases;
                listener.onQueryPurchasesResponse(billingResult, purchases);
            }

        };
        billingClient.queryPurchasesAsync(queryPurchasesParams, workAroundListener);
    }

    /**
     * Same flow and offer-token choice as purchase(), but a missing ProductDetails returns false
     * without logging.
     */
    public boolean subscribe(Activity activity, @NonNull Product product) {
        ProductDetails productDetails = product.getProductDetails();

        if (productDetails == null) {
            return false;
        }

        String offerToken = "";
        if (productDetails.getSubscriptionOfferDetails() != null)
            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                offerToken = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty()) {
                    break;
                }
            }

        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Launches the flow for the new product with the same first-non-empty offer-token rule; the
     * boolean only says whether the flow launched with OK.
     */
    public boolean upgradeSubscription(Activity activity, Purchase oldPurchase, Product product) {
        ProductDetails productDetails = product.getProductDetails();

        String offerToken = "";
        if (productDetails.getSubscriptionOfferDetails() != null)
            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                offerToken = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty()) {
                    break;
                }
            }


        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                );

        // The old purchase's token tells Play which existing subscription this flow replaces; no
        // replacement mode is set here.
        BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchase.getPurchaseToken())
                .build();

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSubscriptionUpdateParams(updateParams)
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }
}
