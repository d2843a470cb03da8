package com.solrino.providers;

import com.solrino.core.KooAdType;

/**
 * Interstitial provider base. Everything but the ad type is inherited from SolriNoBaseProvider.
 */
public class SolriNoInterstitialProvider extends SolriNoBaseProvider {

    @Override
    public KooAdType kooAdType() {
        return KooAdType.KooAdTypeInterstitial;
    }
}
