// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served SDK links with aapt v1
// but can't run the game's ads here: 13.1.0 throws inside MaxInterstitialAd.loadAd under Robolectric
// (no SDK key), and 11.5.3 stays disabled without the maker's SDK key, never reports its
// initialization and never loads or fails an ad. Only the members the game calls are kept.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private final StandInAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        ad = new StandInAd(adUnitId, MaxAdFormat.APP_OPEN);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.ready;
    }

    public void showAd(String placement) {
        ad.show(placement);
    }

    public void destroy() {
        ad.ready = false;
        ad.listener = null;
    }
}
