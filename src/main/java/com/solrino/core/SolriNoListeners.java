/*
 * Groups callback interfaces by ad format: a general listener, video, offerwall, interstitial,
 * banner and AOA. Each callback receives the SolriNoProvider that raised the event, and most also
 * receive a map of extra data. Present, dismiss and impression callbacks take Object-valued maps,
 * while attempt and failure callbacks take String-valued ones. Failure callbacks also carry a
 * SolriNoProviderError. The Optional variants extend a base listener with preload callbacks, so an
 * implementer must supply both sets of methods.
 */
package com.solrino.core;

import java.util.HashMap;

public interface SolriNoListeners {


    /**
     * Base callbacks for a general ad: present, fail, dismiss, click and attempt.
     */
    public interface SolriNoListener {
        void didPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict, final SolriNoProviderError error);
        void didDismissAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        /**
         * The same click signature appears in the video, interstitial and AOA listeners. A class
         * implementing several of them has one method that serves them all.
         */
        void didClickAdWithInformation(final SolriNoProvider adProvider);
        void didAttempToPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
    }

    /**
     * Adds preload success and load failure on top of every base method.
     */
    public interface SolriNoListenerOptional extends SolriNoListener {
        void didPreloadAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void didFailToLoadAd(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
    }

    /**
     * Video callbacks mirror the general ones under video names. This listener alone also receives
     * showNextAdExcluding, with a String map of excluded identifiers.
     */
    public interface SolriNoVideoAdListener {
        void didPresentVideoAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToPresentVideoAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict, final SolriNoProviderError error);
        void didDismissVideoAdWithInformation(final SolriNoProvider adProvider,final HashMap<String, Object> extraDataDict);
        void didClickAdWithInformation(final SolriNoProvider adProvider);
        void didAttemptToPresentVideoAdWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void showNextAdExcluding (final SolriNoProvider adProvider, final HashMap<String, String> excludedIdentifiers);
    }

    /**
     * Adds only a preload callback. Unlike SolriNoListenerOptional, it has no load-failure method.
     */
    public interface SolriNoVideoAdListenerOptional extends  SolriNoVideoAdListener{
        void didPreloadVideoAdWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
    }

    /**
     * Besides present, fail, dismiss and attempt, offerwall listeners get a completion callback
     * with a reward amount and a receipt callback.
     */
    public interface SolriNoOfferwallListener {
        void didPresentOfferwallWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToPresentOfferwallWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict,  final SolriNoProviderError error);
        void didDismissOfferwallWithInformation(final SolriNoProvider adProvider,final HashMap<String, Object> extraDataDict);
        void didAttemptToPresentOfferwallWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        /**
         * The reward is a bare double; the signature gives no unit.
         */
        void didCompleteOfferwallWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict,  final double rewardAmount);
        void didReceiverOfferwall(final SolriNoProvider adProvider,  final HashMap<String, String> extraDataDict);
    }



    /**
     * Interstitial listeners also handle load failure and a reward carried as a double amount.
     */
    public interface SolriNoInterstitialListener {
        void didPresentInterstitialAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToPresentInterstitialAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict, final SolriNoProviderError error);
        void didDismissInterstitialAdWithInformation(final SolriNoProvider adProvider,final HashMap<String, Object> extraDataDict);
        void didClickAdWithInformation(final SolriNoProvider adProvider);
        void didAttempToPresentInsterstitialAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void didFailToLoadAd(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void didGiveRewardWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict,  final double rewardAmount);
    }

    /**
     * Banner callbacks report receipt rather than presentation, split dismissal into will and did
     * steps, and add onImpression. Their failure callback takes only the error, with no map.
     */
    public interface SolriNoBannerListener {
        void didReceiveBannerAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToReceiveBannerAdWithError(final SolriNoProvider adProvider, final SolriNoProviderError error);
        void didDismissBannerAdWithInformation(final SolriNoProvider adProvider,final HashMap<String, Object> extraDataDict);
        void didAttemptToPresentBannerAdWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void willPresetBannerAdWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void willDismissBannerAdWithInformation (final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void onImpression (final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
    }

    /**
     * Its present, fail, dismiss, click and attempt methods have the same signatures as those in
     * SolriNoListener. A class implementing both therefore shares one method for each.
     */
    public interface SolriNoAOAListener {
        void didPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, Object> extraDataDict);
        void didFailToPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict, final SolriNoProviderError error);
        void didDismissAdWithInformation(final SolriNoProvider adProvider,final HashMap<String, Object> extraDataDict);
        void didClickAdWithInformation(final SolriNoProvider adProvider);
        void didAttempToPresentAdWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        /**
         * These two methods match those of the interstitial listener, and didFailToLoadAd also
         * matches SolriNoListenerOptional. An implementer of several of these interfaces shares
         * those methods as well.
         */
        void didFailToLoadAd(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict);
        void didGiveRewardWithInformation(final SolriNoProvider adProvider, final HashMap<String, String> extraDataDict,  final double rewardAmount);
    }
}
