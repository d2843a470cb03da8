/*
 * Keeps two persisted values, the last access time and whether a popup has been shown. getJSON
 * writes both under fixed keys, and update reads the same keys back.
 */
package com.alvolor.watchxpetandroid.models;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;

import org.json.JSONObject;

public class LifestyleData implements JsonIO {

    //Variables
    public long lastAccessDate = 0;
    public boolean hasShownPopup = false;

    public long getLastAccessDate() {
        return lastAccessDate;
    }

    public void setLastAccessDate(long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public boolean hasShownPopup() {
        return hasShownPopup;
    }

    public void setHasShownPopup(boolean hasShownPopup) {
        this.hasShownPopup = hasShownPopup;
    }

    /**
     * On any failure this returns an empty object, so a save made from it would lose both values.
     */
    @Override
    public JSONObject getJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lastAccessDate", lastAccessDate);
            jsonObject.put("hasShownPopup", hasShownPopup);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("LifestyleData Error","Exception: ",e);
            return new JSONObject();
        }
    }

    /**
     * A null object is ignored and the current values stay. Otherwise each key is read with 0 or
     * false passed as its default.
     */
    @Override
    public void update(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // If this first read throws, the popup flag is not read and keeps its previous
                // value.
                lastAccessDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject, "lastAccessDate", 0);
                hasShownPopup = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject, "hasShownPopup", false);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                KaErrorLog.getSharedInstance().logExceptionStack("LifestyleData Error","JSONException: ",e);
            }
        }

    }
}
