/*
 * Mediation ad record for app-open ads, adding click state, source and value.
 */
package com.alvolor.watchxpetandroid.models.ad;

public class AppOpenAd extends MediationAd {

    public static String APPOPEN_AD_SOURCE_MULTITASK_PREFIX = "multitask_";

    public boolean adWasClicked;
    public String appOpenAdSource;

    public double value;
}
