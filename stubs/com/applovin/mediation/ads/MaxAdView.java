// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served SDK links with aapt v1
// but can't run the game's ads here: 13.1.0 throws inside MaxInterstitialAd.loadAd under Robolectric
// (no SDK key), and 11.5.3 stays disabled without the maker's SDK key, never reports its
// initialization and never loads or fails an ad. Only the members the game calls are kept.
// The banner view shows a plain grey strip with the word "Ad" once loaded. Auto-refresh is only
// switched on and off; the loaded banner stays.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final StandInAd ad;
    private final TextView label;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId, MaxAdFormat.BANNER);
        label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        ad.ready = false;
        ad.loading = false;
        ad.load();
        StandInAd.MAIN.post(() -> label.setVisibility(VISIBLE));
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        ad.listener = null;
        ad.revenueListener = null;
    }
}
