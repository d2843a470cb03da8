/*
 * Keeps running totals of value from in-app purchases, video ads and banner ads, along with coin
 * spending and ad counters. A SaveLoadManager persists them, writing through getJSON and restoring
 * through update; cloud sync uses the same JSON form. Purchase and video ad values are also kept
 * per day in maps keyed by a "y-M-d" date string. clearValues prunes those maps, and the value
 * getters sum them over a day window measured by daysSinceDate. Most mutators save as soon as they
 * change state.
 */
package com.alvolor.watchxpetandroid.systems.uservaluetracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the value a user generates from in-app purchases and ads, persisted to a save file.
 */
public class UserValueTracker implements JsonIO, ZenvaDexIO {

    /** The Date format. */
    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("y-M-d");

    //defaults to 200
    public static final int COINS_SPENT_AMOUNT_REQUIRED = 200;

    /**
     * Per-day purchase totals keyed by a "y-M-d" string. The whole map is replaced when saved data
     * is applied.
     */
    public ConcurrentHashMap<String, Double> inAppPurchaseRecord;

    public double lifetimeValueFromInAppPurchases;

    public double lastInAppPurchaseAmount;

    /**
     * Epoch milliseconds, or null when unknown. getLastInAppPurchaseDate reports "na" for null.
     */
    public Long lastInAppPurchaseDateKey;


    /**
     * logWatchVideoAd adds into the entry for the ad's day, so ads worth 0.5 and 0.25 on one day
     * leave a single entry of 0.75.
     */
    public ConcurrentHashMap<String, Double> watchedVideoAdRecord;
    /**
     * Epoch milliseconds of the latest logged video ad, or null.
     */
    public Long lastWatchVideoAdDate;
    public double lifetimeValueFromVideoAds;

    public int inAppPurchaseCounter;
    public int watchedVideoAdCounter;

    //total amount of coins the user has spent
    public int usedCoinAmount;

    public boolean loggedCoinSpentMilestone;


    /**
     * These per-session banner counts are saved, so they persist until hasLoggedBannerCount zeroes
     * them.
     */
    public int bannerSuccessForSession;
    public int bannerLoadFailsForSession;
    public double lifetimeValueFromBannerAds;

    public int interstitialAdCounter;
    public int bannerAdCounter;

    public final Context context;

    /**
     * The object that manages this class' load from file and save to file duties.
     */
    public final SaveLoadManager<JsonIO> saveLoadManager;

    /**
     * Raw type, so any JSON array element can be added. The set keeps its elements sorted, so they
     * must be mutually comparable.
     */
    public ConcurrentSkipListSet purchasedProducts;


    public static UserValueTracker instance;

    public UserValueTracker(@NonNull Context context) {
        // Each construction overwrites the static reference, so sharedInstance returns null before
        // any tracker is built and the most recent one afterwards.
        instance = this;
        this.context = context;
        // The collections are created before loading, so keys missing from the save data leave
        // them empty rather than null.
        inAppPurchaseRecord =  new ConcurrentHashMap<>();
        watchedVideoAdRecord =  new ConcurrentHashMap<>();
        purchasedProducts = new ConcurrentSkipListSet();

        // No password is passed for this save file.
        saveLoadManager =  new SaveLoadManager<>(context, getDataIdentifier(), null);
        // setJsonIO comes first so the manager has this object to read from and write to when load
        // runs.
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    public static UserValueTracker sharedInstance() {
        return instance;
    }


    public void addBannerLoadFailsForSession(){
        bannerLoadFailsForSession++;
        saveLoadManager.saveState();
    }

    public void addBannerSuccessForSession(){
        bannerSuccessForSession++;
        saveLoadManager.saveState();
    }

    public void addCoinSpentAmount(int amount){
        // No bounds check, so a negative amount lowers the total.
        usedCoinAmount += amount;
        saveLoadManager.saveState();
    }

    /**
     * Removes purchase and video ad records older than the given number of days.
     *
     * @param days the days
     */
    public void clearValues(int days) {
        // Loops over snapshots, so removals from the live concurrent maps do not disturb the
        // iteration. Keys added during the call are left for the next call.
        Map<String, Double> localInAppPurchaseRecordCopy = new HashMap<>(inAppPurchaseRecord);
        Map<String, Double> localWatchVideoAdRecordCopy = new HashMap<>(watchedVideoAdRecord);

        Set<String> inAppPurchaseDateKeys = localInAppPurchaseRecordCopy.keySet();

        int itemsChangedCount = 0;
        for(String key: inAppPurchaseDateKeys) {
            int daysSinceDate = daysSinceDate(key);
            // The cutoff is strict: with days = 7, a 7-day-old entry is kept and an 8-day-old one
            // is removed. Unparsable keys count as 0 days and always stay.
            if(daysSinceDate > days) {
                inAppPurchaseRecord.remove(key);
                itemsChangedCount++;
            }
        }

        Set<String> watchVideoAdDateKeys = localWatchVideoAdRecordCopy.keySet();

        for(String key: watchVideoAdDateKeys) {
            int daysSinceDate = daysSinceDate(key);

            if(daysSinceDate > days) {
                watchedVideoAdRecord.remove(key);
                itemsChangedCount++;
            }
        }

        // Writes only when something was removed, so calls that change nothing cost no save.
        if(itemsChangedCount > 0) {
            saveLoadManager.saveState();
        }
    }


    public int getBannerAdCount() {
        return bannerAdCounter;
    }

    public int getBannerAdSuccessForSession() {
        return bannerSuccessForSession;
    }

    public int getBannerLoadFailsForSession() {
        return bannerLoadFailsForSession;
    }

    public int getInAppPurchaseCount(){
        return inAppPurchaseCounter;
    }

    public double getInAppPurchaseValue(int days) {
        // Uses the same cutoff as clearValues. With entries of 1.99 today and 4.99 ten days ago,
        // days = 7 gives 1.99 and days = 10 gives 6.98.
        Map<String, Double> localInAppPurchaseRecordCopy = new HashMap<>(inAppPurchaseRecord);

        double totalInAppPurchaseValue = 0;
        Set<String> inAppPurchaseDateKeys = localInAppPurchaseRecordCopy.keySet();
        for(String key: inAppPurchaseDateKeys) {
            int daysSinceDate = daysSinceDate(key);

            if(daysSinceDate > days) {
                continue;
            }

            // Reads from the snapshot, so an entry cannot vanish between keySet and get.
            totalInAppPurchaseValue += localInAppPurchaseRecordCopy.get(key);
        }
        return totalInAppPurchaseValue;

    }

    public int getInterstitialAdCount() {
        return interstitialAdCounter;
    }

    public double getLastInAppPurchaseAmount(){
        return lastInAppPurchaseAmount;
    }

    public String getLastInAppPurchaseDate() {
        // Returns the string "na" instead of null, so callers can print the result directly.
        if (lastInAppPurchaseDateKey == null) {
            return "na";
        }
        return new Date(lastInAppPurchaseDateKey.longValue()).toString();
    }

    public String getLastWatchedVideoAdDate() {
        if (lastWatchVideoAdDate == null) {
            return "na";
        }
        return new Date(lastWatchVideoAdDate.longValue()).toString();
    }

    public double getLifeTimeValueFromBannerAds() {
        return lifetimeValueFromBannerAds;
    }

    public double getLifeTimeValueFromInAppPurchases() {
        return lifetimeValueFromInAppPurchases;
    }

    public double getLifeTimeValueFromVideoAds() {
        return lifetimeValueFromVideoAds;
    }

    public int getWatchedVideoAdCount() {
        return watchedVideoAdCounter;
    }

    public double getWatchedVideoAdValue(int days) {
        // Applies the same window rule as getInAppPurchaseValue to the video ad record.
        Map<String, Double> localWatchVideoAdRecordCopy = new HashMap<>(watchedVideoAdRecord);

        double totalWatchedVideoAdValue = 0;

        Set<String> watchedVideoAdDateKeys = localWatchVideoAdRecordCopy.keySet();

        for(String key: watchedVideoAdDateKeys) {
            int daysSinceDate = daysSinceDate(key);

            if(daysSinceDate > days) {
                continue;
            }

            totalWatchedVideoAdValue += localWatchVideoAdRecordCopy.get(key);
        }
        return totalWatchedVideoAdValue;

    }


    public boolean hasInAppPurchaseRecord(){
        // Based on the counter rather than the record map, so the result is unaffected when
        // clearValues prunes old entries.
        return inAppPurchaseCounter > 0;
    }

    /**
     * Resets the per-session banner counters.
     */
    public void hasLoggedBannerCount(){
        // Both counters are zeroed together, which makes hasPendingBannerCount false until the
        // next banner result.
        bannerSuccessForSession = 0;
        bannerLoadFailsForSession = 0;
        saveLoadManager.saveState();
    }

    public boolean hasLoggedCoinSpentMilestone(){
        return loggedCoinSpentMilestone;
    }


    public boolean hasPendingBannerCount(){
        return bannerSuccessForSession != 0 || bannerLoadFailsForSession != 0;
    }

    public boolean hasSpentEnoughCoins(){
        // At the 200 threshold, a running total of exactly 200 already counts as enough.
        return usedCoinAmount >= COINS_SPENT_AMOUNT_REQUIRED;
    }

    /**
     * Formats a date as a record key.
     *
     * @param date the date
     * @return the date key
     */
    private static String formatDate(Date date) {
        // SimpleDateFormat is not thread-safe, so every use of the shared formatter locks on it,
        // and daysSinceDate does the same. Month and day are unpadded.
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(date);
        }

    }

    /**
     * Copies each key of a JSON object into a new map as a double. If any value cannot be read as
     * a number, the result is an empty map, so one bad entry discards all the others.
     */
    public static ConcurrentHashMap loadDoubleMap(JSONObject records) {
        ConcurrentHashMap<String, Double> inAppPurchaseRecordsMap = new ConcurrentHashMap<>();

        Iterator<String> keys = records.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                Double value = records.getDouble(key);

                inAppPurchaseRecordsMap.put(key, value);
            }
        } catch (JSONException e) {
            Log.e("UserValueTracker", "loadData error", e);
            return new ConcurrentHashMap();
        }

        return inAppPurchaseRecordsMap;
    }

    /**
     * Log banner ad success.
     *
     * @param value the value
     */
    public void logBannerAdSuccess(Double value){
        // value is a boxed Double, so a null argument throws here before the counter changes or a
        // save runs.
        lifetimeValueFromBannerAds = lifetimeValueFromBannerAds + value;
        bannerAdCounter++;
        saveLoadManager.saveState();
    }


    /**
     * Log interstitial success.
     */
    public void logInterstitialSuccess(){
        interstitialAdCounter++;
        saveLoadManager.saveState();
    }

    /**
     * Log watch video ad.
     *
     * @param date  the date
     * @param value the value
     */
    public void logWatchVideoAd(@NonNull Date date, @NonNull Double value) {
        // The key is the calendar day of the given date in the default time zone, so all ads
        // logged on one day add into a single entry.
        String dateKey = formatDate(date);

        lifetimeValueFromVideoAds += value;

        // Records the given date, not the current time, so a back-dated log sets this value as
        // well.
        lastWatchVideoAdDate = date.getTime();

        Double previousValue = watchedVideoAdRecord.get(dateKey);
        if(previousValue == null) {
            previousValue = 0.0;
        }

        watchedVideoAdRecord.put(dateKey, value + previousValue);
        watchedVideoAdCounter++;

        saveLoadManager.saveState();
    }

    public void setHasLoggedCoinSpentMilestone(boolean hasLogged){
        loggedCoinSpentMilestone = hasLogged;
        saveLoadManager.saveState();
    }

    /**
     * Days since date.
     *
     * @param date the date key
     * @return the number of days since the date, or 0 if it cannot be parsed
     */
    public static int daysSinceDate(String date){
        // Parses a "y-M-d" key to the start of that day and counts days to now through TimeUtil.
        // An unparsable key is logged and yields 0, which any non-negative window treats as
        // recent.
        try {
            Date startDate;
            synchronized (DATE_FORMAT) {
                startDate = DATE_FORMAT.parse(date);
            }
            Date endDate = new Date();

            return  (int) TimeUtil.daysBetweenDate(startDate, endDate);


        } catch (ParseException e) {
            Log.e("UserValueTracker", "parseException", e);
        }

        return 0;
    }

    @Override
    public String getDataIdentifier() {
        return "uservaluetracker.sav";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("inAppPurchaseRecord", serializeDoubleMap(inAppPurchaseRecord));
            json.put("lifetimeValueFromIAP", lifetimeValueFromInAppPurchases);
            json.put("lastInAppPurchaseAmount", lastInAppPurchaseAmount);
            // In org.json, putting a null value removes the key, so null dates are absent from the
            // output and update leaves those fields unchanged.
            json.put("lastInAppPurchaseDateKey", lastInAppPurchaseDateKey);

            // The set is copied into a list to build the JSONArray, so the array follows the set's
            // sorted order.
            List<Object> purchasedProductsList = new ArrayList<>(purchasedProducts);
            JSONArray purchasedProductsJSONArray =  new JSONArray(purchasedProductsList);

            json.put("purchasedProducts", purchasedProductsJSONArray);
            json.put("inAppPurchaseCounter", inAppPurchaseCounter);

            //video ad tracking
            json.put("watchedVideoAdRecord", serializeDoubleMap(watchedVideoAdRecord));
            json.put("watchedVideoAdCounter", watchedVideoAdCounter);
            json.put("lifetimeValueFromVideoAds", lifetimeValueFromVideoAds);
            json.put("lastWatchVideoAdDate", lastWatchVideoAdDate);

            json.put("usedCoinAmount", usedCoinAmount);
            json.put("loggedCoinSpentMilestone", loggedCoinSpentMilestone);

            //banner tracking
            json.put("bannerSuccessForSession",bannerSuccessForSession);
            json.put("bannerLoadFailsForSession",bannerLoadFailsForSession);
            json.put("lifetimeValueFromBannerAds",lifetimeValueFromBannerAds);

            json.put("interstitialAdCounter",interstitialAdCounter);
            json.put("bannerAdCounter",bannerAdCounter);
        } catch (JSONException e) {
            Log.e("UserValueTracker", "error getJson", e);
            // Any put failure, such as a NaN or infinite double, yields an empty object instead of
            // a partial one.
            return new JSONObject();
        }

        return json;
    }

    public final JSONObject serializeDoubleMap(ConcurrentHashMap<String, Double> map) throws JSONException {
        JSONObject serialized = new JSONObject();
        Set<String> keys = map.keySet();

        for(String key: keys) {
            // Reads each value from the live map. A key removed after keySet gives null, and in
            // org.json putting null simply drops that key.
            serialized.put(key, map.get(key));
        }

        return serialized;
    }

    @Override
    public void update(JSONObject json) {
        if(json == null) return;
        // Applies only the keys present in the JSON. Fields missing from it keep their current
        // values, and unknown keys are ignored.
        Iterator<String> keys = json.keys();

        // The try encloses the whole loop, so the first malformed value stops processing. Keys
        // already applied keep their new values, and later keys in keys() order are skipped.
        try {
            while(keys.hasNext()) {
                String key = keys.next();

                switch(key) {
                    case "inAppPurchaseRecord":
                        JSONObject records = json.getJSONObject(key);
                        inAppPurchaseRecord = loadDoubleMap(records);
                        break;
                    case "lifetimeValueFromIAP":
                        lifetimeValueFromInAppPurchases = json.getDouble(key);
                        break;
                    case "lastInAppPurchaseAmount":
                        lastInAppPurchaseAmount = json.getDouble(key);
                        break;
                    case "lastInAppPurchaseDateKey":
                        // getDate returns null on any failure, so a bad date clears this field
                        // without stopping the update.
                        lastInAppPurchaseDateKey = getDate(key, json);
                        break;
                    case "purchasedProducts":
                        // A value that is not an array throws JSONException here, which ends the
                        // whole loop.
                        JSONArray purchasedProductJSONArray = json.getJSONArray(key);
                        ConcurrentSkipListSet<Object> purchasedProductList;

                        if(purchasedProductJSONArray == null) {
                            purchasedProductList = new ConcurrentSkipListSet<Object>();

                        } else {
                            purchasedProductList = new ConcurrentSkipListSet<>();

                            for(int i = 0; i < purchasedProductJSONArray.length(); i++) {
                                Object purchasedProduct = purchasedProductJSONArray.get(i);
                                purchasedProductList.add(purchasedProduct);
                            }
                        }
                        purchasedProducts = purchasedProductList;
                        break;
                    case "watchedVideoAdRecord":
                        JSONObject adRecords = json.getJSONObject(key);
                        watchedVideoAdRecord = loadDoubleMap(adRecords);
                        break;
                    case "watchedVideoAdCounter":
                        watchedVideoAdCounter = json.getInt(key);
                        break;
                    case "lifetimeValueFromVideoAds":
                        lifetimeValueFromVideoAds = json.getDouble(key);
                        break;
                    case "lastWatchVideoAdDate":
                        lastWatchVideoAdDate = getDate(key, json);
                        break;
                    case "inAppPurchaseCounter":
                        inAppPurchaseCounter = json.getInt(key);
                        break;
                    case "usedCoinAmount":
                        usedCoinAmount = json.getInt(key);
                        break;
                    case "loggedCoinSpentMilestone":
                        loggedCoinSpentMilestone = json.getBoolean(key);
                        break;
                    case "bannerSuccessForSession":
                        bannerSuccessForSession = json.getInt(key);
                        break;
                    case "bannerLoadFailsForSession":
                        bannerLoadFailsForSession = json.getInt(key);
                        break;
                    case "lifetimeValueFromBannerAds":
                        lifetimeValueFromBannerAds = json.getDouble(key);
                        break;
                    case "interstitialAdCounter":
                        interstitialAdCounter = json.getInt(key);
                        break;
                    case "bannerAdCounter":
                        bannerAdCounter = json.getInt(key);
                        break;
                }
            }
        } catch (JSONException e) {
            Log.e("UserValueTracker", "error update", e);
        }
    }
    public static Long getDate(String key, JSONObject json){
        // A Long is returned unchanged. Anything else is cast to String and parsed with the
        // Date(String) constructor. Any exception, including a failed cast or parse, is logged and
        // gives null.
        try {
            Object dateObj = json.get(key);
            if(dateObj instanceof  Long){
                return (Long)dateObj;
            }
            //string conversion to date
            return new Date((String)dateObj).getTime();

        } catch (Exception e){
            Log.e("UserValueTracker", "error getDate",  e);
        }
        return null;
    }


    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }


    @Override
    public void loadDataFromCloud(JSONObject json) {
        // With no cloud data, the purchase, video ad and coin fields are cleared in memory and the
        // method returns without saving. The banner and interstitial fields keep their values.
        if(json == null) {
            lifetimeValueFromInAppPurchases = 0;
            lifetimeValueFromVideoAds = 0;
            lastInAppPurchaseAmount = 0;
            lastInAppPurchaseDateKey = null;
            lastWatchVideoAdDate = null;
            inAppPurchaseRecord = new ConcurrentHashMap<>();
            watchedVideoAdRecord = new ConcurrentHashMap<>();
            purchasedProducts = new ConcurrentSkipListSet<>();

            inAppPurchaseCounter = 0;
            watchedVideoAdCounter = 0;

            usedCoinAmount = 0;
            loggedCoinSpentMilestone = false;
            return;
        }
        // Cloud data is merged key by key, like a file load, and then written to the local save.
        update(json);
        saveLoadManager.saveState();
    }
}
