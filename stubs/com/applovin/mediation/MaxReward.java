// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served SDK links with aapt v1
// but can't run the game's ads here: 13.1.0 throws inside MaxInterstitialAd.loadAd under Robolectric
// (no SDK key), and 11.5.3 stays disabled without the maker's SDK key, never reports its
// initialization and never loads or fails an ad. Only the members the game calls are kept.
package com.applovin.mediation;

public interface MaxReward {
}
