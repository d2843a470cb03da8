/*
 * Static hooks for ad lifecycle events: loaded, failed, closed and completed notices for app-open,
 * interstitial and video ads. Each hook takes the AdsListener to notify and the ad involved. The
 * app-open and interstitial loaded hooks also take a SolriNoProvider, and the video failure hook
 * takes a reason string. Every method body here is empty, so a call returns without touching any
 * argument.
 */
package app.ads;

import com.solrino.core.SolriNoProvider;
import com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners.AdsListener;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;

public final class AdsEvents
{
    public static void notifyAppOpenAdLoaded(AdsListener adsListener, SolriNoProvider solriNoProvider, AppOpenAd appOpenAd) {
    }

    public static void notifyInterstitialLoaded(AdsListener adsListener, SolriNoProvider solriNoProvider, InterstitialAd interstitialAd) {
    }

    public static void notifyAppOpenAdFailed(AdsListener adsListener, AppOpenAd appOpenAd)
    {
    }

    public static void notifyInterstitialFailed(AdsListener adsListener, InterstitialAd interstitialAd)
    {
    }

    public static void notifyVideoAdLoaded(AdsListener adsListener, VideoAd videoAd)
    {
    }

    public static void notifyVideoAdFailed(AdsListener adsListener, VideoAd videoAd, String reason)
    {
    }

    public static void notifyVideoAdClosed(AdsListener adsListener, VideoAd videoAd)
    {
    }

    public static void notifyVideoAdCompleted(AdsListener adsListener, VideoAd videoAd)
    {
    }

}
