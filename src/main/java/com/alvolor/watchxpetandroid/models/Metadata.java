/*
 * Collects a user's revenue and progress figures in public fields and turns them into a map from
 * display labels to values through getMapValue.
 */
package com.alvolor.watchxpetandroid.models;

import java.util.HashMap;

public class Metadata {

    public boolean isTestDevice;
    public double lifeTimeValue;
    public double lifeTimeIapValue;
    public double lifeTimeVideoAdsValue;
    public double iapRevenueInLast90Days;
    public double videoAdsRevenueInLast90Days;
    public String timeLastIap;
    public String timeLastWatchedVideoAd;
    public double lastIapAmount;
    public int currentBalance;
    public int currentNumberOfLevelsCompleted;
    public String udid;
    public String installDate;

    /**
     * The raw HashMap mixes value types: the test flag becomes "YES" or "NO", numbers are boxed,
     * and the time fields may be null. udid and installDate are not included, and the entries have
     * no set order.
     */
    public HashMap getMapValue() {

        HashMap map = new HashMap();

        map.put("Test Device", isTestDevice ? "YES" : "NO");
        map.put("Lifetime Value", lifeTimeValue);
        map.put("Lifetime IAP", lifeTimeIapValue);
        map.put("Lifetime Ads", lifeTimeVideoAdsValue);
        map.put("Iap Revenue in Last 90 days", iapRevenueInLast90Days);
        map.put("Ads Revenue in Last 90 days", videoAdsRevenueInLast90Days);
        map.put("Time since last IAP", timeLastIap);
        map.put("Time since last Ads", timeLastWatchedVideoAd);
        map.put("Last IAP Amount", lastIapAmount);
        map.put("HardCurrent Balance", currentBalance);
        map.put("Current Levels Completed", currentNumberOfLevelsCompleted);

        return map;

    }

}
