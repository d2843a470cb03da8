/*
 * Keeps the app's view of the user's subscription: the stored store subscription record, the last
 * known sku, a pending expired-popup flag and a free-pet flag. This state is persisted as JSON
 * through SaveLoadManager and mirrored to cloud saves. Store and verification code push data in
 * through updateActiveSubscriptionData, onVerificationFailed, onSubscribed and onQueryInventory,
 * and expiry is judged against EagerServerTimeHandler's time. Callers read a SubscriptionType
 * built from the stored record, the store's active subscriptions or a redeem-credits subscription.
 * That type and the activeSubscription flag are cached until refreshSpammableSubscriptionData or
 * an unverified update recomputes them, and initialize must run before any call that saves.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.alvolor.sharedlibs.billing.PurchaseResult;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.PrivilinHelper;
import com.alvolor.watchxpetandroid.helpers.SubscriptionRedeemCreditsHelper;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.subscription.SubscriptionData;
import com.alvolor.watchxpetandroid.models.events.PurchaseSubscribedEvent;

import java.util.List;

import org.json.JSONObject;

public class SubscriptionManager implements PurchasesResponseListener, JsonIO, ZenvaDexIO {

    public static final String PRODUCT_PREMIUM_PET_PASS_WEEKLY = "com.alvolor.watchxpetandroid.premiumperpass1.s4";
    public static final String PRODUCT_BASIC_PET_PASS_ANNUALLY = "com.alvolor.watchxpetandroid.basicpetpass.s25";
    public static final String PRODUCT_BASIC_PET_PASS_MONTHLY = "com.alvolor.watchxpetandroid.basicpetpass.s4";
    public static final String PRODUCT_PREMIUM_PET_PASS_YEARLY = "com.alvolor.watchxpetandroid.premiumperpass1.s100";

    public static final String PRODUCT_BASIC_PET_PASS_ANNUALLY_DUMMY = "com.alvolor.watchxpetandroid.basicpetpass.s50";
    public static final String PRODUCT_PREMIUM_PET_PASS_YEARLY_DUMMY = "com.alvolor.watchxpetandroid.premiumpetpass1.s200";


    /**
     * A single shared instance is created when the class loads, and getInstance returns it.
     */
    public static final SubscriptionManager instance;

    static {
        instance = new SubscriptionManager();
    }

    public static SubscriptionManager getInstance()
    {
        return instance;
    }

    /**
     * Created in initialize. Every method that calls saveState needs it to exist first.
     */
    public SaveLoadManager<SubscriptionManager> saveLoadManager;

    @Nullable
    public SubscriptionData currentSubscriptionData;

    @Nullable
    public String previousSubscriptionSku;

    /**
     * Set when a subscription expires and cleared by onExpiredSubscriptionHandled or onSubscribed.
     * It is persisted with the rest of the state.
     */
    public boolean hasPendingExpiredPopup;

    public enum SubscriptionType {
        SUBSCRIPTION_TYPE_BASIC_MONTHLY(0),
        SUBSCRIPTION_TYPE_BASIC_YEARLY(1),
        SUBSCRIPTION_TYPE_PREMIUM_WEEKLY(2),
        SUBSCRIPTION_TYPE_PREMIUM_MONTHLY(3),
        SUBSCRIPTION_TYPE_PREMIUM_YEARLY(4),
        SUBSCRIPTION_TYPE_FREE_TRIAL_AVAILABLE(5),
        SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE(6),
        SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS(7),
        SUBSCRIPTION_TYPE_PREMIUM_REDEEM_CREDITS(8);

        public final int value;

        private SubscriptionType(int value) {
            this.value = value;
        }

        /**
         * Unknown values map to the none type instead of failing. For example, 9 gives
         * SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE.
         */
        public static SubscriptionType fromValue(int value) {
            for (SubscriptionType type : SubscriptionType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE;
        }

        public int getValue() {
            return value;
        }
    }
    public boolean freePetGranted;

    /**
     * Cached result that only refreshSpammableSubscriptionData and the unverified branch of
     * updateActiveSubscriptionData recompute. It is false until one of them runs.
     */
    public boolean activeSubscription;
    /**
     * Filled lazily by getCurrentSubscriptionType. A null value means it has not been computed
     * yet.
     */
    public SubscriptionType currentSubscriptionType;

    @Nullable
    public List<Purchase> purchases;

    public void initialize(Context context)
    {
        // Saved data is keyed by getDataIdentifier, so it lives under Subs.sav.
        saveLoadManager = new SaveLoadManager<SubscriptionManager>(context, getDataIdentifier(), null);
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    @Override
    public void update(JSONObject json)
    {
        // With no saved data, the record and the popup flag are reset, while
        // previousSubscriptionSku and freePetGranted keep their values.
        if (json == null)
        {
            currentSubscriptionData = null;
            hasPendingExpiredPopup = false;
            return;
        }

        // Keys are read in order, and any exception silently stops the reading. A save without
        // hasPendingExpiredPopup throws on the first read and changes nothing. A save missing only
        // hasFreePet keeps everything read before that key.
        try
        {
            hasPendingExpiredPopup = json.getBoolean("hasPendingExpiredPopup");
            if (json.has("currentSubscriptionData"))
            {
                currentSubscriptionData = new SubscriptionData(json.getJSONObject("currentSubscriptionData"));
            }
            else
            {
                currentSubscriptionData = null;
            }
            if (json.has("lastActiveSubscriptionId"))
                previousSubscriptionSku = json.getString("lastActiveSubscriptionId");

            freePetGranted = json.getBoolean("hasFreePet");
        }
        catch (Exception e) {
            //ignore
        }
    }

    public static boolean isSubscriptionActive(SubscriptionData subscriptionData) {
        // A record without an expiry is never active. An expiry equal to the current time still
        // counts as active.
        if (subscriptionData.expiryTimestamp == null) return false;
        return subscriptionData.expiryTimestamp >= EagerServerTimeHandler.currentTime();
    }

    public long getTimeRemainingMillis() {
        if (currentSubscriptionData == null) return 0;
        if (EagerServerTimeHandler.currentDate() == null) return 0;
        if (!isSubscriptionActive(currentSubscriptionData)) return  0;

        // Both times are multiplied by 1000 before the subtraction. For example, expiry 1000 and
        // current time 940 give 60000.
        Long expiryTimestamp = currentSubscriptionData.expiryTimestamp == null ? null : currentSubscriptionData.expiryTimestamp * 1000 - EagerServerTimeHandler.currentTime() * 1000;

        if (expiryTimestamp == null) return 0;

        return expiryTimestamp;
    }

    public void onExpiredSubscriptionHandled() {
        hasPendingExpiredPopup = false;
        saveLoadManager.saveState();
        SubscriptionRedeemCreditsHelper.removeRedeemCreditsSubscription();
    }

    public void onQueryInventory(@Nullable List<Purchase> subscriptions)
    {
        // With no stored record, an expired redeem-credits subscription is ended with null data,
        // which skips the analytics report in onSubscriptionExpired.
        if (currentSubscriptionData == null && SubscriptionRedeemCreditsHelper.hasUserRedeemCreditsSubscriptionExpired()) {
            onSubscriptionExpired(null);
        }

        if (currentSubscriptionData == null) return;

        // The record expires here only when the store returned no subscriptions and the stored
        // expiry has passed. Any returned purchase keeps the record.
        if (!(subscriptions == null || subscriptions.size() < 1)) return;

        if (isSubscriptionActive(currentSubscriptionData)) return;

        onSubscriptionExpired(currentSubscriptionData);
    }

    public final void onSubscriptionExpired(SubscriptionData subscriptionData) {
        // State is cleared and saved first, so the popup flag is written before the analytics and
        // VIP calls run.
        freePetGranted = false;
        currentSubscriptionData = null;
        hasPendingExpiredPopup = true;
        saveLoadManager.saveState();

        // Expired redeem-credits subscriptions have no store data to report
        if (subscriptionData != null) {
            AnalyticsManager.getInstance().logSubscriptionEnded(subscriptionData.purchaseToken, subscriptionData.orderId);
        }

        PrivilinHelper.updateVipStatus();
    }

    public void onSubscribed(PurchaseResult purchaseResult, Product product, boolean isAlreadyAcknowledged, boolean shouldAnalytics) {
        // Clears the pending popup and removes any redeem-credits subscription before the state is
        // saved.
        hasPendingExpiredPopup = false;
        SubscriptionRedeemCreditsHelper.removeRedeemCreditsSubscription();

        // Flush Data
        saveLoadManager.saveState();

        PurchaseSubscribedEvent event = new PurchaseSubscribedEvent();
        event.product = product;
        event.isAlreadyAcknowledged = isAlreadyAcknowledged;
        EagerEventDispatcher.dispatch(event);

        PrivilinHelper.updateVipStatus();

        // Analytics is logged only when the caller asks for it and the purchase was not already
        // acknowledged.
        if (!isAlreadyAcknowledged && shouldAnalytics)
        {
            GameHandler.sharedInstance().getAnalyticsManager().logIapEvent(purchaseResult, product, MetricsConstants.Status.SUCCESS, 0);
        }
    }

    @Nullable
    public String getActiveSubscriptionSku() {
        // The stored sku is used while its expiry holds, or with no check at all when the server
        // time is -1. Otherwise the store's active list decides.
        if (currentSubscriptionData == null || (EagerServerTimeHandler.currentTime() != -1 && !isSubscriptionActive(currentSubscriptionData))) {
            // When disableFakePurchases is on, a record that failed verification returns no sku
            // instead of falling back to the store list.
            boolean shouldCheck = currentSubscriptionData != null && currentSubscriptionData.verificationFailed && FeatureManager.getInstance().isFeatureEnabled("disableFakePurchases");
            if (shouldCheck) {
                return null;
            }
            final List<String> productIds = StoreManager.getInstance().getActiveSubscriptions();
            if (productIds.size() < 1) return null;
            // Only the first active store subscription is reported.
            return productIds.get(0);
        } else {
            return currentSubscriptionData.sku;
        }
    }

    @Nullable
    public String getPreviousSubscriptionSku() {
        return previousSubscriptionSku;
    }

    public SubscriptionType getCurrentSubscriptionType(){
        // Computed once and reused. Call refreshSpammableSubscriptionData to recompute it after
        // the state changes.
        if(currentSubscriptionType == null)
             currentSubscriptionType = fetchCurrentSubscriptionType();
        return currentSubscriptionType;
    }

    public SubscriptionType fetchCurrentSubscriptionType(){
        // Uses the same rule as getActiveSubscriptionSku: a stored record counts while its expiry
        // holds or the server time is -1.
        if (currentSubscriptionData != null && (EagerServerTimeHandler.currentTime() == -1 || isSubscriptionActive(currentSubscriptionData))) {
            return getSubscriptionType(currentSubscriptionData.sku);
        }

        boolean shouldCheck = currentSubscriptionData != null && currentSubscriptionData.verificationFailed && FeatureManager.getInstance().isFeatureEnabled("disableFakePurchases");
        if (shouldCheck) {
            return getSubscriptionType(null);
        } else {
            final List<String> productIds = StoreManager.getInstance().getActiveSubscriptions();

            // With no active store subscription, a redeem-credits subscription takes its type from
            // its helper. Otherwise a null sku decides between free trial and no trial.
            if (SubscriptionRedeemCreditsHelper.hasRedeemCreditSubscription() && productIds.size() < 1) {
                return SubscriptionRedeemCreditsHelper.getRedeemCreditsSubscriptionType();
            } else if (productIds == null || productIds.size() < 1) {
                return getSubscriptionType(null);
            } else {
                return getSubscriptionType(productIds.get(0));
            }
        }
    }

    public int getSubscriptionDuration() {
        // Only the redeem-credits types report a duration here, and every store type gives 0.
        switch (getCurrentSubscriptionType()) {
            case SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS:
            case SUBSCRIPTION_TYPE_PREMIUM_REDEEM_CREDITS:
                return SubscriptionRedeemCreditsHelper.getSubscriptionDuration();
        }

        return 0;
    }


    public SubscriptionType getSubscriptionType(@Nullable String id) {
        if (id == null) {
            // Without an id, an empty or null purchase list gives FREE_TRIAL_AVAILABLE, and any
            // past purchase gives NONE_FREE_TRIAL_NOT_AVAILABLE.
            if (purchases == null || purchases.size() <= 0) {
                return SubscriptionType.SUBSCRIPTION_TYPE_FREE_TRIAL_AVAILABLE;
            } else {
                return SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE;
            }

        } else {
            // Only the four main product constants map to types. The dummy ids and any other sku
            // give the none type.
            switch (id) {
                case PRODUCT_PREMIUM_PET_PASS_WEEKLY: return SubscriptionType.SUBSCRIPTION_TYPE_PREMIUM_WEEKLY;
                case PRODUCT_BASIC_PET_PASS_ANNUALLY: return SubscriptionType.SUBSCRIPTION_TYPE_BASIC_YEARLY;
                case PRODUCT_BASIC_PET_PASS_MONTHLY: return SubscriptionType.SUBSCRIPTION_TYPE_BASIC_MONTHLY;
                case PRODUCT_PREMIUM_PET_PASS_YEARLY: return SubscriptionType.SUBSCRIPTION_TYPE_PREMIUM_YEARLY;
                default: return SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE;
            }
        }
    }

    public boolean isSubscribeToPremiumPetPassWeekly(){
        return getCurrentSubscriptionType() == SubscriptionType.SUBSCRIPTION_TYPE_PREMIUM_WEEKLY;
    }

    public boolean hasActiveSubscription()
    {
        // Returns the cached flag, which reflects the state at its last recompute and not the
        // current record.
        return activeSubscription;
    }

    public boolean hasBasicSubscription(){
        switch (getCurrentSubscriptionType()){
            case SUBSCRIPTION_TYPE_BASIC_YEARLY:
            case SUBSCRIPTION_TYPE_BASIC_MONTHLY:
            case SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS:
                return true;
            default: return false;
        }
    }

    public boolean hasPremiumSubscription(){
        switch (getCurrentSubscriptionType()){
            case SUBSCRIPTION_TYPE_PREMIUM_WEEKLY:
            case SUBSCRIPTION_TYPE_PREMIUM_YEARLY:
            case SUBSCRIPTION_TYPE_PREMIUM_MONTHLY:
            case SUBSCRIPTION_TYPE_PREMIUM_REDEEM_CREDITS:
                return true;
            default: return false;
        }
    }

    public boolean hasFreePet()
    {
        switch (getCurrentSubscriptionType()) {
            case SUBSCRIPTION_TYPE_BASIC_YEARLY:
            case SUBSCRIPTION_TYPE_BASIC_MONTHLY:
            case SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS:
                // The free pet needs both a basic-tier type and the granted flag. Every other type
                // returns false.
                return freePetGranted;
        }

        return false;
    }

    public boolean isAutoRenewing()
    {
        if (currentSubscriptionData == null)
        {
            return false;
        }

        return currentSubscriptionData.autoRenewing;
    }

    public void updateActiveSubscriptionData(boolean verified, SubscriptionData subscriptionData)
    {
        if (subscriptionData != null)
        {
            // The sku is remembered even when the record itself is not replaced below.
            previousSubscriptionSku = subscriptionData.sku;

            if (verified)
            {
                subscriptionData.setVerificationFailed(false);
            }
        }

        // A verified record, or any record when none is stored, replaces the current one outright,
        // even with null. Unverified data otherwise only updates the purchase state of the stored
        // record.
        if (verified || currentSubscriptionData == null) {
            currentSubscriptionData = subscriptionData;
        }
        else
        {
            if (subscriptionData == null)
            {
                return;
            }

            currentSubscriptionData.updatePurchaseState(subscriptionData.originalJsonData);

            // Only this branch refreshes the cached flag and type. The replacing branch leaves
            // them as they were.
            activeSubscription = getActiveSubscriptionSku() != null || SubscriptionRedeemCreditsHelper.hasRedeemCreditSubscription();
            currentSubscriptionType = fetchCurrentSubscriptionType();
        }

        // Both the replacing and the updating paths save. The early return for null data skips
        // saving.
        saveLoadManager.saveState();
    }

    public void onVerificationFailed(Purchase purchase)
    {
        if (currentSubscriptionData == null)
        {
            return;
        }

        // Marks the stored record as failed, not the passed purchase. This later makes
        // shouldForceServerVerify return false and, with disableFakePurchases on, hides the sku.
        currentSubscriptionData.setVerificationFailed(true);
        saveLoadManager.saveState();
    }

    public void setHasFreePet(boolean freePet) {
        this.freePetGranted = freePet;
    }

    public boolean shouldForceServerVerify() {
        // Don't recheck if already a failure
        if (currentSubscriptionData == null || currentSubscriptionData.verificationFailed) return false;
        // If current Date is not available
        if (EagerServerTimeHandler.currentDate() == null) return false;
        // if expiry is not available, just recheck
        Long expiryTimestamp = currentSubscriptionData.expiryTimestamp;
        if (expiryTimestamp == null) return true;
        // if current local time is beyond expires, then probably expired.
        return !isSubscriptionActive(currentSubscriptionData);
    }

    public boolean shouldShowSubscriptionExpiredPopup() {
        return hasPendingExpiredPopup;
    }

    public boolean hasFreeTrialAvailable(Product product) {
        try {
            // Returns true when the product has two or more subscription offer details. Any
            // exception along the chain gives false.
            return product.getProductDetails().getSubscriptionOfferDetails().size() >= 2 ;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public JSONObject getJSON() {
        // Uses the same keys that update reads. A missing record or sku is left out, and any
        // failure returns an empty object.
        try {
            JSONObject json = new JSONObject();
            if (currentSubscriptionData != null) {
                json.put("currentSubscriptionData", currentSubscriptionData.toJSONObject());
            }
            json.put("hasPendingExpiredPopup", hasPendingExpiredPopup);
            if (previousSubscriptionSku != null) {
                json.put("lastActiveSubscriptionId", previousSubscriptionSku);
            }
            json.put("hasFreePet", freePetGranted);

            return json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    public String getDataIdentifier() {
        return "Subs.sav";
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return this.getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject jsonObject) {
        // Cloud data is applied through update and then written locally, so the local save matches
        // it.
        this.update(jsonObject);
        saveLoadManager.saveState();
    }

    public void refreshSpammableSubscriptionData() {
        // Recomputes both cached values from the current state. The sku check may fall through to
        // the store's active list.
        activeSubscription = getActiveSubscriptionSku() != null || SubscriptionRedeemCreditsHelper.hasRedeemCreditSubscription();
        currentSubscriptionType = fetchCurrentSubscriptionType();
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // Kept so getSubscriptionType can tell whether a free trial is available.
        this.purchases = list;
    }
}
