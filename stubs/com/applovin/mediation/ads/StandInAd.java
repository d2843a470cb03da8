// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served SDK links with aapt v1
// but can't run the game's ads here: 13.1.0 throws inside MaxInterstitialAd.loadAd under Robolectric
// (no SDK key), and 11.5.3 stays disabled without the maker's SDK key, never reports its
// initialization and never loads or fails an ad. Only the members the game calls are kept.
// The shared part of the full-screen ads: loadAd fills at once (posted to the main looper), and
// showAd reports display, the reward of a rewarded ad, and dismissal, as a user who watches the ad
// to its end and closes it. No revenue is paid. Showing an ad that isn't loaded fails.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class StandInAd implements MaxAd {
    static final String NETWORK_NAME = "AppLovin";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    String placement;
    boolean loading;
    boolean ready;

    StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void load() {
        if (loading || ready) {
            return;
        }
        loading = true;
        MAIN.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    void show(String placement) {
        if (!ready) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(this, new Error(-24, "Attempting to show ad that is not ready"));
                }
            });
            return;
        }
        ready = false;
        this.placement = placement;
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdDisplayed(this);
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
                rewardedListener.onRewardedVideoStarted(this);
                rewardedListener.onRewardedVideoCompleted(this);
                rewardedListener.onUserRewarded(this, new Reward());
            }
            listener.onAdHidden(this);
        });
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return NETWORK_NAME;
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public String getRevenuePrecision() {
        return "undefined";
    }

    static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    static final class Reward implements MaxReward {
    }
}
