/*
 * Turns a MaxAd into a JSONObject of revenue and placement details, which the providers forward to
 * onAdRevenue. A JSONException from put is rethrown unchecked, so callers never handle a checked
 * exception.
 */
package com.solrino.helpers;

import com.applovin.mediation.MaxAd;

import org.json.JSONException;
import org.json.JSONObject;

public class MaxAdsJSONHelper {
    public static JSONObject convertToJSON(MaxAd maxAd) {
        JSONObject jsonProperties = new JSONObject();
        try {
            jsonProperties.put("network_name", maxAd.getNetworkName());
            // Revenue is stored as its string form, and the currency is always the fixed value
            // USD.
            jsonProperties.put("revenue", String.valueOf(maxAd.getRevenue()));
            jsonProperties.put("ad_revenue_currency", "USD");
            jsonProperties.put("creative_id", maxAd.getCreativeId());
            jsonProperties.put("ad_unit_id", maxAd.getAdUnitId());
            jsonProperties.put("placement", maxAd.getPlacement());
            jsonProperties.put("network_placement", maxAd.getNetworkPlacement());
            jsonProperties.put("format", maxAd.getFormat().getLabel());
            jsonProperties.put("revenue_precision", maxAd.getRevenuePrecision());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonProperties;
    }
}
