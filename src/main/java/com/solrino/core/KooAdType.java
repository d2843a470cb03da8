/*
 * Lists ad formats a provider can report, plus Any and Unset.
 */
package com.solrino.core;

public enum KooAdType {

    KooAdTypeAny,
    KooAdTypeUnset,
    KooAdTypeInterstitial,
    KooAdTypeOfferwall,
    KooAdTypeVideo,
    KooAdTypeBanner,
    KooAdTypeAOA,


}
