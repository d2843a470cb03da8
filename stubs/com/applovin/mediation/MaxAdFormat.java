// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served SDK links with aapt v1
// but can't run the game's ads here: 13.1.0 throws inside MaxInterstitialAd.loadAd under Robolectric
// (no SDK key), and 11.5.3 stays disabled without the maker's SDK key, never reports its
// initialization and never loads or fails an ad. Only the members the game calls are kept.
// The adaptive banner keeps the standard 50 dp height across the screen width.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 50);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN", 0);

    private final String label;
    private final int heightDp;

    private MaxAdFormat(String label, int heightDp) {
        this.label = label;
        this.heightDp = heightDp;
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(heightDp);
    }
}
