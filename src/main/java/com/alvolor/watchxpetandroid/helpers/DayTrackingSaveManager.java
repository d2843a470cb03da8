/*
 * Persists day-tracking totals and the date they belong to as JSON in day.sav, and exposes the
 * same JSON for cloud sync. getJSON writes the map under dayTrackingData and the date in
 * milliseconds under dayTrackingCurrentDate, and update reads both back. Every setter except reset
 * saves immediately, and data arriving from the cloud is applied and then saved.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DayTrackingSaveManager implements JsonIO, ZenvaDexIO {
    public final SaveLoadManager saveLoadManager;

    public ConcurrentHashMap<String, Long> values = new ConcurrentHashMap<>();
    public Date savedDate;

    public DayTrackingSaveManager(Context context) {
        saveLoadManager = new SaveLoadManager(context, "day.sav", null);
        // Registered before load is called, so loading runs with this object as its JSON handler.
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    @Override
    public JSONObject getJSON() {
        try {
            JSONObject result = new JSONObject();

            JSONObject trackingJSON = new JSONObject();
            final Set<String> keys = values.keySet();
            for (final String key : keys) {
                trackingJSON.put(key, values.get(key));
            }

            result.put("dayTrackingData", trackingJSON);

            // Left out while no date is set.
            if (savedDate != null) {
                result.put("dayTrackingCurrentDate", savedDate.getTime());
            }

            return result;
        } catch (JSONException e) {
            Log.e("DayTrckng", e.getMessage(), e);
            return new JSONObject();
        }
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    public Date getSavedDate() {
        return savedDate;
    }

    @Nullable
    public Long getValue(String key) {
        return values.get(key);
    }

    @Override
    public void loadDataFromCloud(JSONObject cloudData) {
        update(cloudData);
        saveLoadManager.saveState();
    }

    /**
     * Swaps in a new map without saving and leaves savedDate untouched; callers persist
     * afterwards.
     */
    public void reset() {
        values = new ConcurrentHashMap<>();
    }

    public void setSavedDate(Date date) {
        savedDate = date;
        saveLoadManager.saveState();
    }

    public void setValue(String key, long value) {
        values.put(key, value);
        saveLoadManager.saveState();
    }

    @Override
    public String getDataIdentifier() {
        return "day.sav";
    }

    @Override
    public void update(JSONObject jsonObject) {
        // Null input clears the values but keeps the current date.
        if (jsonObject == null) {
            reset();
            return;
        }
        try {
            JSONObject dayTrackingData = jsonObject.getJSONObject("dayTrackingData");
            // Parsed into a fresh map and swapped in only after both keys are read, so a missing
            // or malformed key leaves the previous values and date in place.
            ConcurrentHashMap<String, Long> jsonMap = new ConcurrentHashMap<>();
            Iterator<String> dayTrackingIterator = dayTrackingData.keys();
            String key;

            while (dayTrackingIterator.hasNext()) {
                key = dayTrackingIterator.next();
                jsonMap.put(key, dayTrackingData.getLong(key));
            }

            long time = jsonObject.getLong("dayTrackingCurrentDate");
            Date savedDate = new Date(time);

            values = jsonMap;
            this.savedDate = savedDate;
        } catch (JSONException e) {
            Log.e("DayTrckng", e.getMessage(), e);
        }
    }
}
