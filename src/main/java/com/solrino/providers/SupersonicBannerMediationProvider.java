/*
 * Shows banner ads through a shared manager. fetchBannerAd builds a banner view whose size
 * argument depends on whether the device is a tablet, attaches a listener and starts the load. The
 * load callbacks set or clear mIsBannerAdReady, which isReadyToPresentAd checks, and call the
 * provider listener. presentAd needs a banner from an earlier fetch. removeAd detaches the banner,
 * hands it to whichever manager is active for destruction, and clears both the field and the flag.
 */
package com.solrino.providers;

import android.app.Activity;
import android.view.ViewGroup;

import d.h.a.a.c.h.b_2;
import d.i.e.a0;
import d.i.e.h1;
import d.i.e.m;
import d.i.e.r2.c_2;
import d.i.e.r2.d_2;
import d.i.e.u0;
import d.i.e.v0;
import d.j.b.f_2;
import d.k.c.a0.j_2;

public class SupersonicBannerMediationProvider extends SolriNoBannerProvider implements d.k.b.z.a_2 {
    /**
     * Set by the load callback; cleared by a load failure, removeAd and initialization.
     */
    private boolean mIsBannerAdReady;
    /**
     * Banner of the current fetch; null until the first fetch and after removeAd.
     */
    private u0 banner;

    private void createBannerAd()
    {
        // With no activity the listener's d gets code 3 and no banner is created.
        if (mActivity == null) {
            ((f_2) solriNoProviderListener).d(this, null, 3);
            return;
        }

        // Tablets get a0.c as the size argument, other devices a0.a.
        if (isDeviceTablet){
            banner = b_2.t(mActivity, a0.c);

        }else{
            banner = b_2.t(mActivity, a0.a);

        }

        banner.setBannerListener(new d.i.e.u2.a_2() {
            @Override
            public void onBannerAdLoaded() {
                // A successful load calls both e and i on the listener, the latter with no data.
                mIsBannerAdReady = true;
                ((f_2) solriNoProviderListener).e(SupersonicBannerMediationProvider.this, null);
                ((f_2) solriNoProviderListener).i(SupersonicBannerMediationProvider.this,null);
            }

            @Override
            public void onBannerAdLoadFailed(c_2 error) {
                String errorMessage = error.a;
                // A banner that had already loaded is torn down first; then the flag is cleared
                // and code 2 goes to the listener.
                if (mIsBannerAdReady){
                    removeAd();
                }

                mIsBannerAdReady = false;
                ((f_2) solriNoProviderListener).d(SupersonicBannerMediationProvider.this, null, 2);


            }

            @Override
            public void onBannerAdClicked() {
            }

            public void onBannerAdScreenPresented() {
            }

            public void onBannerAdScreenDismissed() {
            }

            public void onBannerAdLeftApplication() {
            }
        });

        // The load starts only after the listener is attached, so the load callbacks reach it.
        v0.c_2.a.w(banner, "");
    }

    @Override
    public void fetchBannerAd() {
        super.fetchBannerAd();
        createBannerAd();
    }

    @Override
    public void initializeAdProvider(Activity activity) {
        super.initializeAdProvider(activity);

        // Creates the shared instance on first use, then passes it the activity.
        if (j_2.a == null) {
            j_2.a = new j_2();
        }
        j_2.a.a(activity);
        mActivity = activity;
        mIsBannerAdReady = false;
        setCanRequestAds(true);
        isAvailableForTablet = true;


    }



    @Override
    public boolean isReadyToPresentAd() {
        return super.isReadyToPresentAd() && mIsBannerAdReady;
    }

    @Override
    public void presentAd() {
        super.presentAd();
        // Without a fetched banner there is nothing to attach, so the flag is cleared and code 2
        // goes to the listener instead of a.
        if (banner == null){
            mIsBannerAdReady = false;
            ((f_2) solriNoProviderListener).d(this, null, 2);
            return;
        }

        ((f_2) solriNoProviderListener).a(this, null);
        // Detached first so the view has no parent when it is handed to the holder fragment.
        removeFromParent();
        bannerAdsHolderFragment.addBannerAdView(banner);

    }

    @Override
    public void removeAd() {
        super.removeAd();
        removeFromParent();
        if (banner != null) {
            v0 manager = v0.c_2.a;
            d_2.a_2 apiType = d_2.a_2.API;
            manager.h.a(apiType, "destroyBanner()", 1);
            try {
                h1 demandOnlyBannerManager;
                // The banner goes to one of two managers, chosen by manager.O; if the chosen
                // manager is null, no destroy call is made.
                if (manager.O && (demandOnlyBannerManager = manager.J) != null) {
                    demandOnlyBannerManager.k(banner);
                } else {
                    m bannerManager = manager.g;
                    if (bannerManager != null) {
                        bannerManager.d(banner);
                    }
                }
            } catch (Throwable e) {
                // Any throwable while destroying is logged and swallowed, so the field and flag
                // below are still cleared.
                manager.h.b(apiType, "destroyBanner()", e);
            }
        }

        banner = null;
        mIsBannerAdReady = false;
    }

    @Override
    public void removeFromParent() {
        if (banner != null && banner.getParent() != null){
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    @Override
    public void updateUserDidProvideConsent(boolean didProvideConsent) {
        // The first string flag equals the consent value; the other four are its negation.
        b_2.x0(didProvideConsent);
        b_2.z0("AdMob_TFUA",didProvideConsent ? "true":"false");
        b_2.z0("do_not_sell",didProvideConsent ? "false":"true");
        b_2.z0("AdColony_COPPA",didProvideConsent ? "false":"true");
        b_2.z0("AdMob_TFCD",didProvideConsent ? "false":"true");
        b_2.z0("UnityAds_COPPA",didProvideConsent ? "false":"true");
    }

}
