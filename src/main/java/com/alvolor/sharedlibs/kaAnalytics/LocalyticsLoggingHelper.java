/*
 * Tracks how many times each configured Localytics event has been logged per day, and persists
 * those counts. Event configs arrive through setConfig. KaLocalyticsAnalyticsNetwork then calls
 * getEventConfigsFor, hasReachedLogLimitForToday and incrementLogForToday to decide whether an
 * event may be sent. The counts live in logLimits and are written through saveLoadManager, which
 * serializes with getJSON. Because saveLoadManager is assigned only in setContext, that call has
 * to come before either limit method. Cloud sync uses the same JSON shape: one "logLimits" object
 * mapping each key to its LocalyticsLogLimitData JSON.
 */
package com.alvolor.sharedlibs.kaAnalytics;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalyticsLoggingHelper implements JsonIO, ZenvaDexIO {

    /**
     * Created lazily by getInstance; every caller in this package reaches the helper only through
     * it.
     */
    public static LocalyticsLoggingHelper instance;

    public SaveLoadManager<LocalyticsLoggingHelper> saveLoadManager;
    /**
     * Replaced as a whole by setConfig and read only by getEventConfigsFor.
     */
    public ArrayList<LocalyticsEventConfig> eventConfigs = new ArrayList<>();
    /**
     * Keyed by event name, attribute and attribute value joined with no separator; update swaps in
     * a new map instead of editing this one.
     */
    public ConcurrentHashMap<String, LocalyticsLogLimitData> logLimits = new ConcurrentHashMap<>();

    public static LocalyticsLoggingHelper getInstance(){
        if(instance == null){
            instance = new LocalyticsLoggingHelper();
        }
        return instance;
    }

    /**
     * Scans the whole list and returns every config whose event name equals eventName; a null name
     * or no match gives an empty list, never null.
     */
    public ArrayList<LocalyticsEventConfig> getEventConfigsFor(String eventName){
        ArrayList<LocalyticsEventConfig> arrLocalyticsEventConfig = new ArrayList<>();
        for(LocalyticsEventConfig localyticsEventConfig : eventConfigs){
            if(eventName != null && eventName.equals(localyticsEventConfig.getEventname())){
                arrLocalyticsEventConfig.add(localyticsEventConfig);
            }
        }
        return arrLocalyticsEventConfig;
    }

    @Override
    public JSONObject getJSON(){
        try{
            JSONObject localyticsObject = new JSONObject();
            JSONObject logLimitsJson = new JSONObject();
            // Iterates over a copy, so the set of keys written is fixed even if another thread
            // adds an entry during serialization.
            for(Map.Entry<String, LocalyticsLogLimitData> entry: new ConcurrentHashMap<>(logLimits).entrySet()){
                String key = entry.getKey();
                LocalyticsLogLimitData value = entry.getValue();
                logLimitsJson.put(key, value.getJSON());
            }
            localyticsObject.put("logLimits", logLimitsJson);

            return localyticsObject;
        } catch(JSONException e){
            return null;
        }
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    public synchronized boolean hasReachedLogLimitForToday(LocalyticsEventConfig eventConfig){

        // Uses the same key recipe as incrementLogForToday; for example name "Shop", attribute
        // "item" and value "gem" give "Shopitemgem". Both methods must build it identically, or
        // checks and increments would land on different entries.
        String key = eventConfig.getEventname() + eventConfig.getEventAttribute() + eventConfig.getAttributeValue();

        LocalyticsLogLimitData logLimitData = null;

        if(logLimits.containsKey(key)){
            logLimitData = logLimits.get(key);
        }

        //key not found so initialize default data.
        if(logLimitData == null){
            // The first check for a key creates and stores an entry whose timestamp is 0.
            logLimitData = new LocalyticsLogLimitData(key);
            logLimits.put(key,logLimitData);
        }

        long lastLogLimitTimeStamp = logLimitData.getLastLogLimitTimestamp();
        boolean isDaysPastWithResetHourOneAM = false;

        //Important: Check if it is the first time this event was logged.
        if(lastLogLimitTimeStamp != 0){
            // Timestamps are seconds since the epoch, the same unit incrementLogForToday stores.
            isDaysPastWithResetHourOneAM = TimeUtil.isDaysPastWithResetHour(lastLogLimitTimeStamp, new Date().getTime()/1000, 24, 1);
        }
        //Reset count if passed the reset time.
        if(isDaysPastWithResetHourOneAM){

            // Only the count is cleared; the old timestamp stays until the next increment replaces
            // it.
            logLimitData.setLogCountForToday(0);
            logLimits.put(key,logLimitData);
        }
        // Saves on every check, so a newly created entry or a reset count reaches storage even
        // when no increment follows.
        saveLoadManager.saveState();

        // With limitPerDay 3, a count of 3 returns true and a count of 2 returns false. A limit of
        // 0 or less always reports the limit as reached, which is why the network skips such
        // configs before calling here.
        return logLimitData.getLogCountForToday() >= eventConfig.getLimitPerDay();
    }

    /**
     * Adds one to the count for the config's key and stamps it with the current time in seconds.
     * No day reset happens here; the reset is only in hasReachedLogLimitForToday, which the
     * network calls just before this.
     */
    public synchronized void incrementLogForToday(LocalyticsEventConfig eventConfig){

        String key = eventConfig.getEventname() + eventConfig.getEventAttribute() + eventConfig.getAttributeValue();

        LocalyticsLogLimitData logLimitData = null;

        if(logLimits.containsKey(key)){
            logLimitData = logLimits.get(key);
        }

        //key not found so initialize default data.
        if(logLimitData == null){
            // Unlike the check method, a new entry is stored only after it has been incremented,
            // by the put below.
            logLimitData = new LocalyticsLogLimitData(key);
        }

        logLimitData.incrementLogCount();
        logLimitData.setLastLogLimitTimestamp(new Date().getTime()/1000);
        logLimits.put(key, logLimitData);
        saveLoadManager.saveState();
    }

    @Override
    public void loadDataFromCloud(JSONObject cloudData) {
        // Replaces the counts with the cloud copy, then writes that copy to local storage.
        update(cloudData);
        saveLoadManager.saveState();
    }

    /**
     * A null or empty array keeps the current configs. Otherwise the list is rebuilt; if an entry
     * fails to parse, the loop stops and the new list holds only the entries before it.
     */
    public void setConfig(JSONArray jsonArray){
        if(jsonArray != null && jsonArray.length() > 0) {
            try {
                eventConfigs = new ArrayList<LocalyticsEventConfig>();
                for (int iEvent = 0; iEvent < jsonArray.length(); iEvent++) {
                    JSONObject jsonEvent = jsonArray.getJSONObject(iEvent);
                    LocalyticsEventConfig eventConfig = new LocalyticsEventConfig(jsonEvent);
                    eventConfigs.add(eventConfig);
                }
            } catch (JSONException e) {
            }
        }
    }

    public void setContext(Context context){
        // Registers this object for JSON conversion and then loads stored data; until this runs,
        // saveLoadManager is null.
        saveLoadManager = new SaveLoadManager<>(context, getDataIdentifier(), null);
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    @Override
    public String getDataIdentifier(){
        return "localyticLoggingHelper.sav";
    }

    @Override
    public void update(JSONObject data) {
        // Null or empty data clears all counts. A missing "logLimits" object or a malformed entry
        // throws before the assignment, which leaves the previous map in place.
        if(data != null && data.length() > 0) {
            try {
                JSONObject logLimitsObject = data.getJSONObject("logLimits");
                ConcurrentHashMap<String,LocalyticsLogLimitData> newLogLimits = new ConcurrentHashMap<>();
                Iterator keysIterator = logLimitsObject.keys();
                while(keysIterator.hasNext()){
                    String eventKey = (String) keysIterator.next();
                    LocalyticsLogLimitData eventLogCount = new LocalyticsLogLimitData(logLimitsObject.getJSONObject(eventKey));
                    newLogLimits.put(eventKey, eventLogCount);
                }
                logLimits = newLogLimits;
            } catch (JSONException e) {
                //ignore for now
            }
        }else{
            logLimits = new ConcurrentHashMap<>();
        }
    }
}
