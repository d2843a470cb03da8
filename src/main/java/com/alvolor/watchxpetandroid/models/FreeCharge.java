/*
 * Represents a granted charge with a type, an integer amount, an identifying hash and a rewarded
 * flag. It is created from a string map, or restored from the JSON that serialize() writes. The
 * four KEY_ constants are the field names shared by serialize() and the JSON constructor, so
 * renaming one breaks reading back saved charges.
 */
package com.alvolor.watchxpetandroid.models;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.utils.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeCharge {

    public static final String KEY_CHARGE_TYPE = "keyChargeType";
    public static final String KEY_CHARGE_VALUE = "keyChargeValue";
    public static final String KEY_CHARGE_HASH = "keyChargeHash";
    public static final String KEY_CHARGE_HAS_REWARDED = "keyChargeHasRewarded";

    public String chargeType;
    public int chargeValue;
    public String hashKey;
    public boolean hasRewarded;

    /**
     * A missing or non-numeric "chargeValue" makes Integer.parseInt throw NumberFormatException
     * out of this constructor.
     */
    public FreeCharge(HashMap<String, String> map) {
        chargeType = map.get("chargeType");
        chargeValue = Integer.parseInt(map.get("chargeValue"));

        if (map.get("hash") != null) {
            hashKey = map.get("hash");
        } else {
            // Without a "hash" entry, the key is derived from the map's whole text, so the same
            // entries in the same iteration order give the same key.
            hashKey = KaServerUtils.md5(map.toString());
        }
        // New charges always start unrewarded; only the JSON constructor can restore a true flag.
        hasRewarded = false;
    }

    public String getChargeType() {
        return chargeType;
    }

    public int getChargeValue() {
        return chargeValue;
    }

    public String getHashKey() {
        return hashKey;
    }

    /**
     * If a put fails, the error is logged and the partly filled object is still returned.
     */
    public JSONObject serialize() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_CHARGE_TYPE, chargeType);
            jsonObject.put(KEY_CHARGE_VALUE, chargeValue);
            jsonObject.put(KEY_CHARGE_HASH, hashKey);
            jsonObject.put(KEY_CHARGE_HAS_REWARDED, hasRewarded);
        }catch (Exception e){
            Log.e("Free Charge","Error serialize");
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("FreeCharge Error","Exception: ",e);
        }
        return jsonObject;
    }

    /**
     * Keys are read in order. If one is missing, reading stops there: earlier fields are set,
     * later ones keep null, 0 or false, and the exception is logged, not rethrown.
     */
    public FreeCharge(JSONObject jsonObject) {
        try {
            chargeType = jsonObject.getString(KEY_CHARGE_TYPE);
            chargeValue = jsonObject.getInt(KEY_CHARGE_VALUE);
            hashKey = jsonObject.getString(KEY_CHARGE_HASH);
            hasRewarded = jsonObject.getBoolean(KEY_CHARGE_HAS_REWARDED);

        } catch (JSONException e) {
            Log.printStackTrace(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("FreeCharge Error","JSONException: ",e);
        }
    }

}
