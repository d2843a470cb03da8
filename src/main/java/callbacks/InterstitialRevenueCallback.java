package callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.solrino.providers.ApplovinMaxMediationInterstitialProvider;

/**
 * MAX revenue listener of the interstitial provider; hands the paid ad back to its owner.
 */
public final class InterstitialRevenueCallback implements MaxAdRevenueListener {
    public final ApplovinMaxMediationInterstitialProvider owner;

    public InterstitialRevenueCallback(ApplovinMaxMediationInterstitialProvider provider) {
        this.owner = provider;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        ApplovinMaxMediationInterstitialProvider.dispatchAdRevenue(this.owner, maxAd);
    }
}
