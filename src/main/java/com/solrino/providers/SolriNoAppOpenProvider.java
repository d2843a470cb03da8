/*
 * Reuses all interstitial provider behavior but reports KooAdTypeAOA as its ad type.
 */
package com.solrino.providers;

import com.solrino.core.KooAdType;

public class SolriNoAppOpenProvider extends SolriNoInterstitialProvider {

    @Override
    public KooAdType kooAdType() {
        return KooAdType.KooAdTypeAOA;
    }
}
