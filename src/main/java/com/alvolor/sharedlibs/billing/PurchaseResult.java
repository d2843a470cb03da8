/*
 * Parses one purchase record from JSON into typed fields, keeping the source object and its text
 * form.
 */
package com.alvolor.sharedlibs.billing;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResult {

    public PurchaseState state = PurchaseState.UNKNOWN;
    public String orderId;
    public String packageName;
    public String token;
    public String sku;
    public long purchaseTime;
    public String signature;
    public String signedData;

    public final String jsonString;
    public final JSONObject json;

    /**
     * A missing required key makes its getter throw JSONException; signature and signed_data are
     * optional and stay null when absent.
     */
    public PurchaseResult(JSONObject json) throws JSONException {
        this.orderId = json.getString("orderId");
        this.packageName = json.getString("packageName");
        int purchaseState = json.getInt("purchaseState");
        // Codes 0 to 3 map to states; any other value, such as 7, leaves UNKNOWN.
        switch (purchaseState) {
            case 0:
                state = PurchaseState.PURCHASED;
                break;
            case 1:
                state = PurchaseState.CANCELLED;
                break;
            case 2:
                state = PurchaseState.REFUNDED;
                break;
            case 3:
                state = PurchaseState.EXPIRED;
                break;
        }
        this.token = json.getString("purchaseToken");
        this.sku = json.getString("productId");
        this.purchaseTime = json.getLong("purchaseTime");
        if (json.has("signature")) {
            this.signature = json.getString("signature");
        }
        if (json.has("signed_data")) {
            this.signedData = json.getString("signed_data");
        }
        this.json = json;
        // The string is taken once here, so later edits to the stored object show in getJSONObject
        // but not in toString.
        this.jsonString = json.toString();
    }

    @Nullable
    public JSONObject getJSONObject() {
        return this.json;
    }

    @Override
    public String toString() {
        return jsonString;
    }
}
