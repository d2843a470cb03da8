/*
 * Turns long event identifiers into short names and tells whether a background context is a real
 * one.
 */
package com.alvolor.watchxpetandroid.helpers;

public class AppEnteredBackgroundHelper {

    /**
     * Eight known identifiers map to short names, for example the watched-ad event to watched_ad;
     * any other string comes back unchanged. A null name throws NullPointerException, as a String
     * switch does.
     */
    public static String getSimpleName(String name) {
        switch (name) {
            case "com.alvolor.pictoword.event.google.display":
                return "google_did_display";
            case "com.alvolor.pictoword.event.facebook.display":
                return "facebook_did_display";
            case "com.alvolor.pictoword.interstitialmanager.interstitialaddisplay":
                return "interstitial_ad_did_display";
            case "com.alvolor.pictoword.event.share.did.display":
                return "share_did_display";
            case "com.alvolor.pictoword.event.offerwall.did.display":
                return "offerwall_did_display";
            case "com.alvolor.pictoword.event.notificationclicked":
                return "notification_clicked";
            case "com.alvolor.pictoword.event.iap.purchaseinitiated":
                return "iap_initiated";
            case "com.alvolor.pictoword.event.watched.ad":
                return "watched_ad";
            default:
                return name;
        }
    }

    /**
     * Only the exact, case-sensitive string multitask counts; null and every other value give
     * false.
     */
    public static boolean isTrueBackground(String context) {
        return context != null && context.equals("multitask");
    }
}
