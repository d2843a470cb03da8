package com.solrino.providers;

import com.android.volley.Response;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.alvolor.privilin.ServerApiHelper;

/**
 * Serves both as a MAX revenue listener and as a Volley listener. owner must match the path used:
 * onAdRevenuePaid casts it to ApplovinMaxMediationVideoProvider, and onResponse casts it to
 * ServerApiHelper.ResultCallback. A wrong owner throws ClassCastException.
 */
public final class VideoRevenueCallback implements MaxAdRevenueListener, Response.Listener {
    public final Object owner;

    public VideoRevenueCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        ApplovinMaxMediationVideoProvider.dispatchAdRevenue(
                (ApplovinMaxMediationVideoProvider) this.owner, maxAd);
    }

    @Override
    public final void onResponse(Object response) {
        ((ServerApiHelper.ResultCallback) this.owner).onResult(true, (String) response);
    }
}
