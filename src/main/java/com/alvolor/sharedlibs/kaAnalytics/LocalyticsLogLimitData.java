/*
 * Tracks, for one event name, a count of logs for today and a timestamp, and carries both through
 * JSON under the keys keyEventName, keyLogCount and keyLastTimestamp. Each instance only stores,
 * increments and sets these values; no resetting or limit check happens here.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalyticsLogLimitData {

    public final String eventName;

    public int logCountForToday;

    public long lastLogLimitTimestamp;

    /**
     * A new record starts with count 0 and timestamp 0.
     */
    public LocalyticsLogLimitData(String eventName) {

        this.eventName = eventName;
        logCountForToday = 0;
        lastLogLimitTimestamp = 0;
    }

    public LocalyticsLogLimitData(JSONObject jsonObject) {

        String logEventName = null;
        int logCount = 0;
        long lastTimestamp = 0;

        // Reads stop at the first missing key and the exception is ignored, so that field and the
        // later ones stay null or 0.
        try {

            logEventName = jsonObject.getString("keyEventName");
            logCount = jsonObject.getInt("keyLogCount");
            lastTimestamp = jsonObject.getLong("keyLastTimestamp");

        }
        catch (JSONException e) {

        }

        eventName = logEventName;
        logCountForToday = logCount;
        lastLogLimitTimestamp = lastTimestamp;
    }

    /**
     * Returns null if a put throws. If eventName is null, put removes the key, so feeding this
     * JSON back to the constructor stops at the first read and the count and timestamp come back
     * as 0.
     */
    public JSONObject getJSON() {

        JSONObject jsonObject = null;

        try {

            jsonObject = new JSONObject();

            jsonObject.put("keyEventName", eventName);
            jsonObject.put("keyLogCount", logCountForToday);
            jsonObject.put("keyLastTimestamp", lastLogLimitTimestamp);
        }
        catch (JSONException e) {

            return null;
        }

        return jsonObject;
    }

    public long getLastLogLimitTimestamp() {
        return lastLogLimitTimestamp;
    }

    public int getLogCountForToday() {
        return logCountForToday;
    }


    /**
     * No bound check here; the count can grow past any daily limit.
     */
    public void incrementLogCount() {
        ++logCountForToday;
    }


    public void setLastLogLimitTimestamp(long lastLogLimitTimestamp) {
        this.lastLogLimitTimestamp = lastLogLimitTimestamp;
    }


    public void setLogCountForToday(int logCountForToday) {
        this.logCountForToday = logCountForToday;
    }
}
