package com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners;

import com.solrino.core.SolriNoProvider;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;

/**
 * Listener to handle callbacks to the base activity class regarding ads status
 */
public interface AdsListener {

  //Interstitial callbacks

  /**
   * Called when attempting to present the interstitial ad but it failed.
   *
   * @param interstitialAd that failed
   */
  default void didFailToPresentInterstitialAd(InterstitialAd interstitialAd) {
  }

  /**
   * Called when the interstitial ad has been dismissed
   *
   * @param provider         that disposed the ad
   * @param interstitialAd that is disposed
   */
  default void didDismissInterstitialAdFromProvider(SolriNoProvider provider, InterstitialAd interstitialAd) {
  }

  //Video callbacks

  /**
   * Called when a video ad failed to play
   *
   * @param videoAd that failed
   * @param reason  that the video ad failed
   */
  default void failedToPlayVideoAd(VideoAd videoAd, String reason) {
  }

  /**
   * Called when a video ad is about to play
   *
   * @param videoAd that is about to play
   */
  default void isAttemptingToPlayVideoAd(VideoAd videoAd) {
  }

  /**
   * Called when a video ad was played successfully
   *
   * @param videoAd that was played successfully
   */
  default void successfullyPlayed(VideoAd videoAd) {
  }

  /**
   * Called when a video ad has been preloaded.
   */
  default void didPreloadVideoAd(VideoAd videoAd) {
  }

  //App open ad callbacks

  /**
   * Called when presenting the app open ad failed
   *
   * @param appOpenAd that failed
   */
  default void didFailToPresentAppOpenAd(AppOpenAd appOpenAd) {
  }

  /**
   * Called when the app open ad has been dismissed
   *
   * @param provider   that disposed the ad
   * @param appOpenAd that is disposed
   */
  default void didDismissAppOpenAdFromProvider(SolriNoProvider provider, AppOpenAd appOpenAd) {
  }

}
