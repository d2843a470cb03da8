/*
 * Banner ad record built from a provider, copying any override event value and mediation name that
 * the provider reports in its custom data.
 */
package com.alvolor.watchxpetandroid.models.ad;

import com.solrino.core.SolriNoProvider;

import java.util.HashMap;

public class BannerAd extends MediationAd {
    public String bannerAdSource;
    public boolean isRecentlyFetched;

    public static BannerAd bannerAd(SolriNoProvider provider, boolean isRecentlyFetched) {
        BannerAd ad = new BannerAd();
        ad.provider = provider;
        ad.isRecentlyFetched = isRecentlyFetched;

        HashMap customDataMap = provider.getCustomData();

        if (customDataMap != null) {
            // Values are copied only when they have the expected type. An EVENT_VALUE stored as
            // Integer 5 is ignored, so getEventValue falls back to the provider; the same happens
            // for a MEDIATION_NAME that is not a String.
            if (customDataMap.containsKey("EVENT_VALUE")) {
                Object eventValue = customDataMap.get("EVENT_VALUE");

                if (eventValue != null && eventValue instanceof Double) {
                    ad.setMediationEventValue((Double) eventValue);
                }
            }

            if (customDataMap.containsKey("MEDIATION_NAME")) {
                Object mediationName = customDataMap.get("MEDIATION_NAME");

                if (mediationName != null && mediationName instanceof String) {
                    ad.setMediationName((String)mediationName);
                }
            }
        }

        return ad;
    }
}
