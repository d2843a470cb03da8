/*
 * Mediation ad record for interstitial ads, adding click state, a source and a value.
 */
package com.alvolor.watchxpetandroid.models.ad;

public class InterstitialAd extends MediationAd {

    public static String INTERSTITIAL_AD_SOURCE_MULTITASK_PREFIX = "multitask_";

    public boolean adWasClicked;
    public String interstitialAdSource;

    public double value;
}
