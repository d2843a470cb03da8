package com.solrino.providers;

import com.solrino.core.KooAdType;

/**
 * Rewarded video provider base. Everything but the ad type is inherited from SolriNoBaseProvider.
 */
public class SolriNoVideoProvider extends SolriNoBaseProvider {

    @Override
    public KooAdType kooAdType() {
        return KooAdType.KooAdTypeVideo;
    }
}
