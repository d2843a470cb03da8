/*
 * Refreshes ad providers through the injected manager, at most once per instance unless forced,
 * and only while the manager has an activity.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.solrino.core.KooAdType;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

public class RefreshAds {
    public final AdsManagerInterface adsManager;
    public boolean adsRefreshed = false;
    public RefreshAds(AdsManagerInterface adsManagerInterface) {
        this.adsManager = adsManagerInterface;
    }

    public void execute(boolean isForceRefresh) {
        // adsRefreshed is set only after a refresh runs, so a call made without an activity leaves
        // it false and a later call tries again.
        if (adsManager.hasActivity() && (!this.adsRefreshed || isForceRefresh)) {
            // A user with a purchase record gets only video and banner providers refreshed unless
            // interstitials for such users are enabled. Otherwise every provider type is
            // refreshed.
            if (!UserValueTracker.sharedInstance().hasInAppPurchaseRecord() || InterstitialManager.getInstance().isIntersititalForIAPUserEnabled()) {
                adsManager.refreshAllProviders();
            } else {
                adsManager.refreshProvidersOfType(KooAdType.KooAdTypeVideo);
                adsManager.refreshProvidersOfType(KooAdType.KooAdTypeBanner);
            }
            // Runs in both branches, so active banner providers are refreshed either way.
            BannerAdManager.refreshActiveProviders();
            this.adsRefreshed = true;
        }
    }
}
