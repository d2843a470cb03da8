/*
 * Parses a subscription's purchase JSON into typed fields and keeps it together with a server
 * timestamp; an object can be rebuilt from its own toJSONObject output. Both constructors end in
 * updateData, which refills the fields from originalJsonData, so calling it again on an existing
 * object refreshes that object in place. Optional keys become null instead of throwing, while
 * orderId and autoRenewing are required. updatePurchaseState refreshes just the renewal and
 * payment fields from a smaller JSON.
 */
package com.alvolor.watchxpetandroid.managers.store.billingv3.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionData {
    public String sku;
    public JSONObject originalJsonData;
    /**
     * Server time supplied by the caller and stored as given; toJSONObject writes it under the key
     * serverTimeStamp.
     */
    public long kaServerTimestamp;

    public String orderId;
    public boolean autoRenewing;
    public int acknowledgementState;
    @Nullable
    public Long autoResumeTimestamp;
    @Nullable
    public Integer cancelReason;
    @Nullable
    public Object cancelSurveyResult;
    public String countryCode;
    public String developerPayload;
    @Nullable
    public Long expiryTimestamp;

    /**
     * Declared as Object but filled by getOptionalInteger, so it holds an Integer or null. The
     * same holds for cancelSurveyResult and priceChange.
     */
    public Object introductoryPriceInfo;
    @Nullable
    public Integer paymentState;
    @Nullable
    public Long priceAmount;
    @Nullable
    public Object priceChange;
    public String priceCurrencyCode;

    @Nullable
    public Integer purchaseType;
    @Nullable
    public Long startTimestamp;
    @Nullable
    public Long userCancellationTimestamp;

    public boolean isExpired;
    public String purchaseToken;

    /**
     * updateData reads this flag from originalJsonData and sets it to false when that key is
     * absent.
     */
    public boolean verificationFailed = false;

    public void setVerificationFailed(boolean value){
        verificationFailed = value;
    }

    public SubscriptionData(String sub, JSONObject origData, long serverTs) {
        updateData(sub, origData, serverTs);
    }

    /**
     * Expects the layout written by toJSONObject. A missing sku, originalJsonData or
     * serverTimeStamp throws JSONException before any field is set.
     */
    public SubscriptionData(JSONObject data) throws JSONException {
        String sub = data.getString("sku");
        JSONObject origData = data.getJSONObject("originalJsonData");
        long serverTs = data.getLong("serverTimeStamp");
        updateData(sub, origData, serverTs);
    }

    /**
     * autoRenewing is read first. If it is missing, the swallowed exception also skips
     * paymentState, so neither field changes. If only paymentState is missing, paymentState is set
     * to null.
     */
    public void updatePurchaseState(JSONObject data) {
        try {
            autoRenewing = data.getBoolean("autoRenewing");
            paymentState = getOptionalInteger("paymentState", data);
        } catch (Exception ignore) {}
    }

    public void updateData(String sub, JSONObject origData, long serverTs) {
        try {
            sku = sub;
            originalJsonData = origData;

            // orderId and autoRenewing are required. If either is missing, the JSONException jumps
            // to the log below, and every later field keeps its prior value. That includes
            // kaServerTimestamp, and on a new object the prior value is 0 or null.
            orderId = origData.getString("orderId");
            autoRenewing = origData.getBoolean("autoRenewing");
            // A numeric acknowledgementState takes priority when present. Otherwise "acknowledged"
            // maps to 1 when it is "true" in any letter case or "1", and to 0 for any other value.
            // With neither key, the state stays unchanged.
            if (origData.has("acknowledgementState")) {
                acknowledgementState = origData.getInt("acknowledgementState");
            } else if (origData.has("acknowledged")) {
                boolean acknowledged = origData.getString("acknowledged").equalsIgnoreCase("true") || origData.getString("acknowledged").equals("1");
                acknowledgementState = acknowledged ? 1 : 0;
            }
            // From here on every read is guarded, so absent or unreadable values become null
            // instead of aborting the parse.
            autoResumeTimestamp = getOptionalLong("autoResumeTimestamp", origData);
            cancelReason = getOptionalInteger("cancelReason", origData);
            cancelSurveyResult = getOptionalInteger("cancelSurveyResult", origData);
            try {
                countryCode = origData.getString("countryCode");
            } catch (Exception ignore) {
                countryCode = null;
            }
            try {
                developerPayload = origData.getString("developerPayload");
            } catch (Exception ignore) {
                developerPayload = null;
            }
            expiryTimestamp = getOptionalLong("expiryTimestamp", origData);

            introductoryPriceInfo = getOptionalInteger("introductoryPriceInfo", origData);
            paymentState = getOptionalInteger("paymentState", origData);
            priceAmount = getOptionalLong("priceAmount", origData);
            priceChange = getOptionalInteger("priceChange", origData);

            try {
                priceCurrencyCode = origData.getString("priceCurrencyCode");
            } catch (Exception ignore) {
                priceCurrencyCode = null;
            }

            purchaseType = getOptionalInteger("purchaseType", origData);
            startTimestamp = getOptionalLong("startTimestamp", origData);
            userCancellationTimestamp = getOptionalLong("userCancellationTimestamp", origData);

            kaServerTimestamp = serverTs;

            try {
                verificationFailed = origData.getBoolean("verificationFailed");
            } catch (Exception ignore) {
                verificationFailed = false;
            }

            // a missing purchase token leaves the previous one in place
            try {
                purchaseToken = origData.getString("purchaseToken");
            } catch (Exception ignore) {}
            if(purchaseToken == null){
                return;
            }
        } catch (JSONException e) {
            Log.e("serververify", "error generate json subscription data\n" + origData.toString(), e);
        }
    }

    /**
     * Timestamps are treated as seconds and multiplied by 1000 to build a Date, so an
     * expiryTimestamp of 1000 prints as 1,000,000 ms after the epoch. A null timestamp prints
     * "null" twice.
     */
    public void logDebugData() {
        Log.e("SubData", "\nacknowledgementState : " + acknowledgementState + "\nautoRenewing : " + autoRenewing +
                "\nautoResumeTimestamp : " + autoResumeTimestamp + " " + (autoResumeTimestamp != null ? new Date(autoResumeTimestamp*1000L) : "null") + "\ncancelReason : " + cancelReason + "\ncancelSurveyResult : " + cancelSurveyResult +
                "\ncountryCode : " + countryCode + "\ndeveloperPayload : " + developerPayload + "\nexpiryTimestamp : " + expiryTimestamp + " " + (expiryTimestamp != null ? new Date(expiryTimestamp*1000L) : "null") +
                "\nintroductoryPriceInfo : " + introductoryPriceInfo + "\norderId : " + orderId + "\npaymentState : " + paymentState +
                "\npriceAmount : " + priceAmount + "\npriceChange : " + priceChange + "\npriceCurrencyCode : " + priceCurrencyCode +
                "\npurchaseType : " + purchaseType + "\nstartTimestamp : " + startTimestamp + " " + (startTimestamp != null ? new Date(startTimestamp*1000L) : "null") +
                "\nuserCancellationTimestamp : " + userCancellationTimestamp + " " + (userCancellationTimestamp != null ? new Date(userCancellationTimestamp*1000L) : "null") +
                "\nverificationFailed : " + verificationFailed +
                "\npurchaseToken: " + purchaseToken
        );
    }

    /**
     * Writes only sku, originalJsonData, serverTimeStamp and verificationFailed; the other fields
     * are rebuilt from originalJsonData. The JSON constructor reads verificationFailed from inside
     * originalJsonData, not from this top-level key.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("sku", sku);
        object.put("originalJsonData", originalJsonData);
        object.put("serverTimeStamp", kaServerTimestamp);
        object.put("verificationFailed", verificationFailed);
        return object;
    }

    @Nullable
    public static Integer getOptionalInteger(@NonNull String name, @NonNull JSONObject jsonObject) {
        try {
            return jsonObject.getInt(name);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Long getOptionalLong(@NonNull String name, @NonNull JSONObject jsonObject) {
        try {
            return jsonObject.getLong(name);
        } catch (Exception e) {
            return null;
        }
    }
}
