/*
 * Extends KaEvent with a type taken from the nested four-value enum, purchase and virtual currency
 * details, and ad details. The ad string fields from adProviderName on start as empty strings,
 * except adPlacementId, which starts null like productId and the other strings. deltaDNAEventType
 * stays null until set.
 */
package com.alvolor.sharedlibs.kaAnalytics;

public class KaEventWithDeltaDNA extends KaEvent {
    public enum DeltaDNAEventType {
        DELTA_DNA_EVENT_TYPE_REGULAR,
        DELTA_DNA_EVENT_TYPE_TRANSACTION,
        DELTA_DNA_EVENT_TYPE_ADS,
        DELTA_DNA_EVENT_TYPE_PROGRESSIVE
    }

    public DeltaDNAEventType deltaDNAEventType;
    public double productPrice;
    public String productId;
    public String productDisplayName;
    public String virtualCurrencyName;
    public int virtualCurrencyAmount;

    public String adProviderName = "";
    public String adProviderVersion = "";
    public String adPlacementId;
    public boolean wasAdClicked;
    public int adCPM;
    public String adStatus = "";
    public String adType = "";
    public String adPointShown = "";
    public String adNetworkName = "";


    public DeltaDNAEventType getDeltaDNAEventType() {
        return deltaDNAEventType;
    }

    public void setDeltaDNAEventType(DeltaDNAEventType eventType) {
        deltaDNAEventType = eventType;
    }
}
