/*
 * Coordinates a set of ad providers. Callers register them with addProvider, then the refresh
 * methods move each one into or out of the active list according to enablement, system version,
 * country and view limits. The query methods then pick which active providers should preload or
 * show an ad: candidates are sorted by priority, and the highest bidding provider is weighed
 * against the first waterfall provider by eventValue. Providers report back through the listener
 * callbacks, which record the latest state per provider in Crashlytics, notify the catch-all
 * listener first and then the listener for the provider's ad type, and count presented views. A
 * one-second Timer feeds elapsed time to active providers on its own thread, and every loop over
 * the active list walks a clone of it.
 */
package com.solrino.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ContextXpSoundUnloadTask;

import com.applovin.mediation.MaxAd;
import com.solrino.providers.SolriNoBannerProvider;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;
import com.alvolor.sharedlibs.utils.KaLocationManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as the listener of every provider it registers, since addProvider passes this instance to
 * setListener, so all provider callbacks below arrive here.
 */
public class SolriNoManager implements SolriNoProvider.SolriNoProviderListenerOptional {

    /**
     * Type-specific listeners are optional; every dispatch below checks the relevant one for null,
     * so an unset listener simply drops its events.
     */
    public SolriNoListeners.SolriNoBannerListener bannerListener;
    public SolriNoListeners.SolriNoInterstitialListener interstitialAdListener;
    public SolriNoListeners.SolriNoOfferwallListener offerwallListener;
    public SolriNoListeners.SolriNoVideoAdListenerOptional videoAdListener;
    public SolriNoListeners.SolriNoAOAListener aoaListener;
    /**
     * Supplies the view-limit checks used by activation and selection. The constructor points it
     * at viewLimitTracker, while didPresentAdWithInformation increments viewLimitTracker directly,
     * so both only agree while this field still holds that same tracker.
     */
    public SolriNoViewLimitDataSource viewLimitDataSource;
    /**
     * Providers that have been initialized and are eligible to serve. In this class it is filled
     * by refreshProvider and emptied by refreshProvider and removeAllProviders. Loops walk a
     * shallow clone, so a change to the list made during a loop does not raise
     * ConcurrentModificationException.
     */
    public final ArrayList<SolriNoProvider> activeProviders = new ArrayList<SolriNoProvider>();
    /**
     * Every provider passed to addProvider, at most one per identifier; activation always draws
     * from this list.
     */
    public final ArrayList<SolriNoProvider> registeredProviders = new ArrayList<SolriNoProvider>();
    /**
     * Catch-all listener that receives each forwarded callback before the type-specific listener
     * does.
     */
    public SolriNoListeners.SolriNoListenerOptional mListener;
    /**
     * Must be set before any provider can be activated; refreshProvider skips activation while it
     * is null.
     */
    public Activity activity;
    public SolriNoProviderViewLimitTracker viewLimitTracker;



    /**
     * Time of the previous timer tick, null until the first tick; only the timer task reads and
     * writes it.
     */
    public Date lastTickDate;

    public SolriNoManager(Context context){

        viewLimitTracker = new SolriNoProviderViewLimitTracker();

        // Runs ContextXpSoundUnloadTask on a separate thread, handing it this manager and the
        // context, so the constructor returns without waiting for it.
        Thread thread = new Thread(new ContextXpSoundUnloadTask(4, this, context));
        thread.start();

        viewLimitDataSource = viewLimitTracker;

        // Every second, pass the elapsed milliseconds to all active providers
        Timer timer = new Timer();
        // Starts with no delay and repeats every 1000 ms on the Timer's own background thread, so
        // updateWithTimeInterval is called off the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The first tick only records a start time, so providers first receive a delta one
                // period later.
                if(lastTickDate == null){
                    lastTickDate = new Date();
                }
                else {
                    long newTimeInMS = new Date().getTime();
                    // Measured from the previous tick rather than assumed to be 1000, so a tick
                    // that runs late passes the real gap, for example 1350.
                    long deltaTimeInMS = newTimeInMS - lastTickDate.getTime();

                    for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()) {
                        if(provider != null) {
                            provider.updateWithTimeInterval(deltaTimeInMS);
                        }
                    }
                    // Taken after the provider loop, so time spent inside updateWithTimeInterval
                    // falls into the next delta's starting point rather than being counted.
                    lastTickDate = new Date();
                }
            }
        },0, 1000);

    }

    /**
     * Adds a SolriNo provider to SolriNoManager.
     * @param provider Provider to be added.
     */
    public void addProvider(SolriNoProvider provider) {
        // A second provider with an already registered identifier is ignored silently, so the
        // first one registered wins; the check is against registered providers, not active ones.
        if(this.providerByIdentifier(provider.identifier()) == null) {
            // The consent data source is attached only when GDPR or CCPA applies to the user;
            // otherwise setDatasource is not called at all.
            if(KaUserConsentManager.isUserAffectedByGDPR() || KaUserConsentManager.isUserAffectedByCCPA()) {
                provider.setDatasource(KaUserConsentManager.getSharedInstance());
            }
            provider.setListener(this);
            if(provider instanceof KaUserConsent) {
                KaUserConsentManager.addGDPRCompliantProvider((KaUserConsent) provider);
            }
            // Registration alone does not activate the provider; refreshProvider or
            // refreshAllProviders must run afterwards, with an activity set, before it can serve
            // ads.
            this.registeredProviders.add(provider);
        }
    }

    /**
     * Returns the live registered list itself, not a copy, so changes made by the caller change
     * the manager's state.
     */
    public ArrayList<SolriNoProvider> allProviders(){
        return this.registeredProviders;
    }

    /**
     * Matches by exact, case-sensitive identifier on a snapshot of the active list. Any exception
     * during the scan is swallowed and the result becomes false, which shouldActivateProvider then
     * reads as not yet active.
     */
    public final boolean hasActiveProviderWithIdentifier(String identifier){
        ArrayList<SolriNoProvider> copy = (ArrayList<SolriNoProvider>) activeProviders.clone();
        try {
            for (SolriNoProvider provider : copy) {
                if(provider == null) {
                    continue;
                }
                provider.name();
                if (provider.identifier().equals(identifier)) {
                    return true;
                }
            }
        }
        catch (Exception e){

        }
        return false;
    }

    /**
     * Calls cancel on all active providers.
     */
    public void cancelAd(){
        // Iterates a snapshot, so list changes made while providers cancel do not affect this
        // loop.
        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            provider.cancelAd();
        }
    }


    /**
     * Refreshes all registered providers, activating or deactivating each one.
     */
    public void refreshAllProviders(){

        // Copies the registered list first, so providers added or removed during a refresh do not
        // disturb the loop.
        for (SolriNoProvider provider : new ArrayList<SolriNoProvider>(registeredProviders)){
            if (provider == null) {
                continue;
            }
            refreshProvider(provider);
        }
    }

    /**
     * Activates the provider when shouldActivateProvider agrees and an activity is present.
     * Otherwise it deactivates the provider if it is disabled, has reached its view limit or no
     * longer matches the country. Example: an active provider that reaches its view limit fails
     * shouldActivateProvider, then meets the second condition, so its preloading stops and it
     * leaves the active list. Any exception is swallowed; if initializeAdProvider throws, the
     * provider is never added.
     */
    public final void refreshProvider(SolriNoProvider provider){
        try {
            boolean shouldActivateProvider = shouldActivateProvider(provider);
            //Start/stop ads for provider
            if (shouldActivateProvider) {
                // Without an activity nothing happens and no error is raised; the provider stays
                // inactive until a later refresh after setActivity.
                if(activity != null) {
                    provider.initializeAdProvider(activity);
                    // Added only after initialization returns. shouldActivateProvider has already
                    // confirmed that no active provider has this identifier, which keeps
                    // identifiers unique in the active list.
                    activeProviders.add(provider);
                }
            } else {
                // A provider that fails only the system version check is not removed here, because
                // none of these three conditions covers it.
                if (!provider.isEnabled()
                        || viewLimitDataSource.hasAdProviderReachedViewLimit(provider.identifier(), provider.kooAdType())
                        || !matchesCountry(provider)) {
                    // Preloading is stopped before the provider leaves the active list.
                    provider.stopPreloadingAds();
                    activeProviders.remove(provider);
                }
            }
        }catch (Exception e){
        }
    }


    /**
     * Refreshes all registered providers of provided type, activating or deactivating each one.
     */
    public void refreshProvidersOfType(KooAdType adType){
        // Matches only providers whose own type equals adType; unlike the query methods,
        // KooAdTypeAny is not treated as a wildcard here.
        for (SolriNoProvider provider : new ArrayList<SolriNoProvider>(registeredProviders)){
            if (provider == null || provider.kooAdType() != adType) {
                continue;
            }
            refreshProvider(provider);
        }
    }

    public void removeAllProviders(){

        // Listeners are cleared on every registered provider so none of them still holds this
        // manager, then both lists are emptied; preloading is not stopped.
        ArrayList<SolriNoProvider> allProviders = new ArrayList<SolriNoProvider>(registeredProviders);
        for (SolriNoProvider provider: allProviders){
            provider.setListener(null);
        }
        registeredProviders.clear();
        activeProviders.clear();
    }

    /**
     * Sets listener for banner ad events.
     */
    public void setBannerListener(SolriNoListeners.SolriNoBannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Sets listener for interstitial ad events.
     */
    public void setInterstitialListener(SolriNoListeners.SolriNoInterstitialListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    /**
     * Sets listener for video ad events.
     */
    public void setVideoAdListener(SolriNoListeners.SolriNoVideoAdListenerOptional videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    /**
     * Sets listener for AOA ad events.
     */
    public void setAOAListener(SolriNoListeners.SolriNoAOAListener aoaListener){
        this.aoaListener = aoaListener;
    }

    /**
     * Preloads ads from all active providers of provided ad type.
     */
    public void startPreloadingAdsOfType(KooAdType adType) {
        // Stops matching providers first, so each one restarts preloading from a stopped state.
        stopPreloadingAdsOfType(adType);

        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()) {
            if(provider != null) {
                // KooAdTypeAny acts as a wildcard matching providers of every type.
                if (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny) {
                    provider.startPreloadingAds();
                }
            }
        }
    }

    /**
     * Calls preloading on all active providers which are also bidders of provided ad type.
     */
    public void startPreloadingBiddersOfType(KooAdType adType){
        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            // Bidders are recognised by implementing SolriNoBidderInterface; the instanceof test
            // also rejects null entries.
            if(provider instanceof SolriNoBidderInterface && (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny)) {
                provider.startPreloadingAds();
            }
        }
    }

    /**
     * Calls preloading stop on all active providers of provided ad type.
     */
    public void stopPreloadingAdsOfType(KooAdType adType){
        // Unlike the bidder variants, null entries are skipped by an explicit check.
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                if (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny) {
                    provider.stopPreloadingAds();
                }
            }

        }
    }

    /**
     * Calls stopPreloadingAds on all active providers of type bidder and with provided ad type.
     */
    public void stopPreloadingBiddersOfType(KooAdType adType){
        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            if(provider instanceof SolriNoBidderInterface && (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny)) {
                provider.stopPreloadingAds();
            }
        }
    }

    /**
     * Returns active providers which are also bidder and have provided ad type.
     */
    public ArrayList<SolriNoProvider> getActiveBidderProvidersOfType(KooAdType adType){

        ArrayList<SolriNoProvider> providersOfType = new ArrayList<>();

        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            if(provider instanceof SolriNoBidderInterface && (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny)) {
                // For a banner request, each provider is cast to SolriNoBannerProvider and kept
                // only if isAvailableForTablet returns true, so every banner-type provider must be
                // that class. For KooAdTypeAny no cast is made and banners are included
                // unfiltered.
                if(adType != KooAdType.KooAdTypeBanner) {
                    providersOfType.add(provider);
                }
                else if(((SolriNoBannerProvider) provider).isAvailableForTablet()){
                    providersOfType.add(provider);
                }

            }
        }
        return providersOfType;
    }

    /**
     * Returns active providers of provided ad type.
     */
    public ArrayList<SolriNoProvider> getActiveProvidersOfType(KooAdType adType){
        ArrayList<SolriNoProvider> providersOfType = new ArrayList<SolriNoProvider>();

        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            if(provider != null && (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny)) {
                // Applies the same banner filtering as getActiveBidderProvidersOfType.
                if(adType != KooAdType.KooAdTypeBanner) {
                    providersOfType.add(provider);
                }
                else if(((SolriNoBannerProvider) provider).isAvailableForTablet()){
                    providersOfType.add(provider);
                }
            }
        }
        return providersOfType;
    }

    /**
     * Returns active providers of provided ad type which are not bidders.
     */
    public ArrayList<SolriNoProvider> getActiveWaterfallProvidersOfType(KooAdType adType){
        ArrayList<SolriNoProvider> providersOfType = new ArrayList<SolriNoProvider>();

        for (SolriNoProvider provider : (ArrayList<SolriNoProvider>) activeProviders.clone()){
            if(provider != null) {
                // The bidder test is negated here, so this returns waterfall providers; together
                // with getActiveBidderProvidersOfType it splits the active providers of a type
                // into two disjoint lists.
                if (!(provider instanceof SolriNoBidderInterface) && (provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny)) {
                    if(adType != KooAdType.KooAdTypeBanner) {
                        providersOfType.add(provider);
                    }
                    else if(((SolriNoBannerProvider) provider).isAvailableForTablet()){
                        providersOfType.add(provider);
                    }
                }
            }
        }
        return providersOfType;
    }

    /**
     * Returns available provider with best eventValue of provided ad type.
     */
    public SolriNoProvider getAvailableProviderOfType(KooAdType adType) {

        ArrayList<SolriNoProvider> availableProviders = new ArrayList<SolriNoProvider>();

        // Candidates are sorted by ascending priority before filtering, and that order matters:
        // selectBestProvider only weighs bidders that come before the first non-bidder.
        ArrayList<SolriNoProvider> allProviders = sortProviders((ArrayList<SolriNoProvider>) activeProviders.clone());

        for (SolriNoProvider provider : allProviders) {

            if(provider == null) {
                continue;
            }

            if (provider.kooAdType() != adType && adType != KooAdType.KooAdTypeAny) {
                continue;
            }

            // The limit is checked with the requested adType rather than provider.kooAdType().
            if (viewLimitDataSource.hasAdProviderReachedViewLimit(provider.identifier(), adType)) {
                continue;
            }
            // Only providers with an ad ready right now become candidates; if none are ready the
            // list stays empty and the method returns null.
            if (provider.isReadyToPresentAd())
            {
                availableProviders.add(provider);
            }
        }

        //provider to show
        return selectBestProvider(availableProviders);
    }

    /**
     * Returns available provider with best eventValue of provided ad type, excluding provided provider.
     *
     */
    public SolriNoProvider getAvailableProviderOfTypeExcluding(KooAdType adType, SolriNoProvider exludingProvider){
        // Makes the same selection as getAvailableProviderOfType, but drops the given provider;
        // the comparison is by reference, not by identifier.
        ArrayList<SolriNoProvider> availableProviders = new ArrayList<SolriNoProvider>();

        ArrayList<SolriNoProvider> allProviders = sortProviders((ArrayList<SolriNoProvider>) activeProviders.clone());

        for (SolriNoProvider provider: allProviders){

            if(provider == null) {
                continue;
            }

            if(provider.kooAdType() != adType && adType != KooAdType.KooAdTypeAny){
                continue;
            }
            if(viewLimitDataSource.hasAdProviderReachedViewLimit(provider.identifier(),adType)){
                continue;
            }
            if(provider.isReadyToPresentAd() && provider != exludingProvider)
                availableProviders.add(provider);
        }

        //provider to present
        return selectBestProvider(availableProviders);

    }

    /**
     * Returns true if there is an active provider of provided ad type.
     */
    public boolean hasActiveProviderOfType(KooAdType adType) {

        // The first type match, or any provider at all for KooAdTypeAny, returns true at once; an
        // empty active list returns false.
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider.kooAdType() == adType || adType == KooAdType.KooAdTypeAny){
                return true;
            }
        }

        return false;
    }

    public boolean hasActivity() {
        return activity != null;
    }

    /**
     * Expects the list in priority order, and returns a single candidate without comparing values.
     * Otherwise it takes the bidder with the highest eventValue among those before the first
     * non-bidder, with ties keeping the earlier one. That first non-bidder becomes the fallback
     * and wins only with a strictly higher eventValue. Example: [bidder A 2.0, waterfall W 3.0,
     * bidder B 5.0] yields A and W, stops before B, and returns W because 2.0 < 3.0.
     */
    @Nullable
    public static SolriNoProvider selectBestProvider(@NonNull ArrayList<SolriNoProvider> providers) {
        if(providers.size() == 0){
            return null;
        }
        if(providers.size() == 1){
            return providers.get(0);
        }

        SolriNoProvider maxBidProvider = null;
        SolriNoProvider fallbackProvider = null;

        // Go through mediators and get highest bidder + fallback
        for (SolriNoProvider provider : providers) {
            if (provider instanceof SolriNoBidderInterface) {
                if (maxBidProvider == null || provider.eventValue() > maxBidProvider.eventValue()) {
                    maxBidProvider = provider;
                }
            } else {
                fallbackProvider = provider;
                break;
            }
        }

        // No bidder, return fallback
        if (maxBidProvider == null && fallbackProvider == null) {
            return null;
        } else if (maxBidProvider == null) {
            return fallbackProvider;

        } else if (fallbackProvider == null) {
            return maxBidProvider;
        }

        // Compare fallback to highest bidder and return highest of the two
        if(maxBidProvider.eventValue() >= fallbackProvider.eventValue()) {
            return maxBidProvider;
        }

        return fallbackProvider;
    }

    /**
     * Decides in a fixed order. A system version below the provider's minimum always refuses. An
     * enabled offerwall that is not yet active is accepted without the country or view-limit
     * checks. Any other provider must match the country, be enabled, be under its view limit and
     * not already be active. Example: an enabled banner whose countries exclude the current one
     * returns false at the country check even with zero views.
     */
    public final boolean shouldActivateProvider(SolriNoProvider provider) {

        boolean isLowestSystemLevelMet = Build.VERSION.SDK_INT >= provider.lowestSupportedSystemVersion();

        if(!isLowestSystemLevelMet){
            return false;
        }

        if (provider.isEnabled() && !hasActiveProviderWithIdentifier(provider.identifier()) && provider.kooAdType() == KooAdType.KooAdTypeOfferwall) {

            return true;
        }

        if (!matchesCountry(provider)){
            return false;
        }

        if (provider.isEnabled()
                && !viewLimitDataSource.hasAdProviderReachedViewLimit(provider.identifier(), provider.kooAdType())
                && !hasActiveProviderWithIdentifier(provider.identifier())) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if any listed country equals the current country code ignoring case, or is the
     * wildcard all; an empty list returns false. Example: countries {"US", "all"} with code "de"
     * fails on US, then matches all.
     */
    public static boolean matchesCountry(SolriNoProvider provider) {
        boolean result = false;
        String[] countries = provider.getCountries();
        for(String country: countries){
            boolean matches = KaLocationManager.getCountryCode().equalsIgnoreCase(country);
            boolean matchesAll = country.equalsIgnoreCase("all");
            if(matches || matchesAll){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns ad providers ordered by priority.
     */
    public ArrayList<SolriNoProvider> sortProviders(ArrayList<SolriNoProvider> providers){
        // Sorts a copy, so the caller's list keeps its order; Collections.sort is stable, so
        // providers with equal priority keep their relative order. If the sort throws
        // NullPointerException, for example on a null entry, the caller's own unsorted list is
        // returned instead.
        PriorityComparator comparator = new PriorityComparator();
        ArrayList<SolriNoProvider> clone = (ArrayList<SolriNoProvider>) providers.clone();
        try {
            Collections.sort(clone, comparator);
        } catch (NullPointerException e){
            return providers;
        }
        // Returns a further copy of the sorted list rather than the working list itself.
        providers = (ArrayList<SolriNoProvider>) clone.clone();
        return providers;
    }

    /**
     * Returns the registered provider matching provided identifier.
     */
    public SolriNoProvider providerByIdentifier(String identifier){

        // Searches registered providers, active or not; matching is exact and case-sensitive, and
        // null is returned when nothing matches.
        for (SolriNoProvider provider : new ArrayList<SolriNoProvider>(registeredProviders)){
            if (provider != null) {
                if (provider.identifier().equals(identifier)) {
                    return provider;
                }
            }
        }

        return null;
    }

    /**
     * Calls onDestroy on all active providers.
     */
    public void onDestroy(Activity activity, boolean destroyed) {
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onDestroy(activity, destroyed);
            }
        }
    }


    public final class PriorityComparator implements Comparator<SolriNoProvider> {
        @Override
        public int compare(SolriNoProvider o1, SolriNoProvider o2) {
            // Orders ascending by priority(), so a provider with priority 1 comes before one with
            // priority 5 in sortProviders' output.
            return o1.priority() < o2.priority() ? -1 : o1.priority() == o2.priority() ? 0 : 1;
        }
    }

    /**
     * Sets optional listener for ad events of all types.
     */
    public void setOptionalListener(SolriNoListeners.SolriNoListenerOptional listener) {
        mListener = listener;
    }

    /**
     * Calls onAppNewSession() on all active providers.
     */
    public void onAppNewSession() {
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onAppNewSession();
            }
        }
    }

    /**
     * Stores the activity for future activations and forwards it only to providers that are
     * already active; inactive ones receive it through initializeAdProvider when refreshProvider
     * activates them.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;

        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.setActivity(activity);
            }
        }
    }

    public void setDeviceForBannerAds(boolean isTablet){
        // Reaches every registered banner provider, active or not, so the flag is already set
        // before activation. Every banner-type provider must be a SolriNoBannerProvider.
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>) registeredProviders.clone()){
            if(provider != null && provider.kooAdType() == KooAdType.KooAdTypeBanner) {
                ((SolriNoBannerProvider)provider).setIsDeviceTable(isTablet);
            }

        }
    }

    /**
     * This and the lifecycle forwarders below reach only active providers, through a snapshot of
     * the list; providers that are registered but inactive get no lifecycle calls.
     */
    public void onStart(final Activity activity) {
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onStart(activity);
            }
        }
    }

    public void onResume(Activity activity){
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onResume(activity);
            }
        }
    }

    public void onPause(Activity activity){
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onPause(activity);
            }
        }
    }

    public void onStop(Activity activity){
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onStop(activity);
            }
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, HashMap additionalData){
        for (SolriNoProvider provider: (ArrayList<SolriNoProvider>)activeProviders.clone()){
            if(provider != null) {
                provider.onCreate(activity, savedInstanceState, additionalData);
            }
        }
    }

    /**
     * Called when a provider reports ad revenue.
     * @param ad Information about ad.
     */
    @Override
    public void onAdRevenue(final MaxAd ad)
    {
        // Revenue is only logged, at error level under the APPLOVIN_REVENUE tag; no listener is
        // notified.
        Log.e("APPLOVIN_REVENUE", "KOO_ADS_MANAGER - onAdRevenue: " + ad);
    }

    /**
     * Called when a provider reports ad revenue.
     * @param ad Information about ad in string format.
     * @param adInfo Information about ad in JSONObject format.
     */
    @Override
    public void onAdRevenue(final String ad, final JSONObject adInfo)
    {
        // Behaves like the MaxAd overload; adInfo does not appear in the log line.
        Log.e("APPLOVIN_REVENUE", "KOO_ADS_MANAGER - onAdRevenue: " + ad);
    }

    @Override
    public void didPreloadAdWithInformation(SolriNoProvider provider, HashMap<String, String> information) {
        // Each callback overwrites the Crashlytics key made of AD_ and the identifier, so that key
        // holds the most recent recorded state for the provider, while the log lines keep a
        // running history.
        CrashlyticsHelper.setString("AD_" + provider.identifier(), "Preloaded");
        CrashlyticsHelper.log("Preloaded: " + provider.identifier());

        if (mListener != null) {
            mListener.didPreloadAdWithInformation(provider, information);
        }

        // Interstitial and banner providers get no type-specific preload callback; only mListener
        // hears about them.
        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:
                break;
            case KooAdTypeOfferwall:
                if(offerwallListener != null){
                    offerwallListener.didReceiverOfferwall(provider, information);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didPreloadVideoAdWithInformation(provider, information);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void didAttempToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> information) {
        // A non-bidding banner is recorded as Presented already at the attempt, while every other
        // provider is recorded as AttemptedPresent.
        if((provider.kooAdType() == KooAdType.KooAdTypeBanner && !(provider instanceof SolriNoBidderInterface))) {
            CrashlyticsHelper.setString("AD_" + provider.identifier(), "Presented");
        } else {
            CrashlyticsHelper.setString("AD_" + provider.identifier(), "AttemptedPresent");
        }

        if (mListener != null) {
            mListener.didAttempToPresentAdWithInformation(provider, information);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:

                if (interstitialAdListener != null) {
                    interstitialAdListener.didAttempToPresentInsterstitialAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeOfferwall:
                if (offerwallListener != null) {
                    offerwallListener.didAttemptToPresentOfferwallWithInformation(provider, information);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didAttemptToPresentVideoAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeBanner:
                if (bannerListener != null) {
                    bannerListener.didAttemptToPresentBannerAdWithInformation(provider, information);
                }
                break;
        }
    }


    /**
     * After all listeners run, every presentation of any type counts one view under the provider's
     * identifier and own type. Once the limit is reached, this count makes selection skip the
     * provider and refreshProvider deactivate it.
     */
    @Override
    public void didPresentAdWithInformation(SolriNoProvider provider, HashMap<String, Object> information) {

        // The labels are the reverse of didAttempToPresentAdWithInformation: a non-bidding banner
        // records AttemptedPresent here, and every other provider records Presented.
        if((provider.kooAdType() == KooAdType.KooAdTypeBanner && !(provider instanceof SolriNoBidderInterface))) {
            CrashlyticsHelper.setString("AD_" + provider.identifier(), "AttemptedPresent");
        } else {
            CrashlyticsHelper.setString("AD_" + provider.identifier(), "Presented");
        }

        if (mListener != null) {
            mListener.didPresentAdWithInformation(provider, information);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:

                if (interstitialAdListener != null) {
                    interstitialAdListener.didPresentInterstitialAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeOfferwall:
                if (offerwallListener != null) {
                    offerwallListener.didPresentOfferwallWithInformation(provider, information);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didPresentVideoAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeBanner:
                if (bannerListener != null) {
                    // For banners, a presentation is reported to the banner listener as a received
                    // ad.
                    bannerListener.didReceiveBannerAdWithInformation(provider, information);
                }
                break;
        }

        //Tracking view to determine whether or not we should activate/deactive provider.
        viewLimitTracker.incrementViewCountForProvider(provider.identifier(), provider.kooAdType());
    }

    @Override
    public void didFailToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> information, SolriNoProviderError error) {
        // Starts as Unset, which remains for any error value other than the three mapped below.
        // Example: SolriNoProviderErrorNotReadyToPresent records FailedPresent-NotReady under the
        // provider's key.
        String errorDescription = "Unset";
        switch (error) {
            case SolriNoProviderErrorSkipped:
                errorDescription = "Skipped";
                break;
            case SolriNoProviderErrorInternal:
                errorDescription = "Internal";
                break;
            case SolriNoProviderErrorNotReadyToPresent:
                errorDescription = "NotReady";
                break;
        }

        CrashlyticsHelper.setString("AD_" + provider.identifier(), "FailedPresent-" + errorDescription);
        CrashlyticsHelper.log("FailedPresent: " + provider.identifier());

        if (mListener != null) {
            mListener.didFailToPresentAdWithInformation(provider, information, error);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:
                if (interstitialAdListener != null) {
                    interstitialAdListener.didFailToPresentInterstitialAdWithInformation(provider, information, error);
                }
                break;
            case KooAdTypeOfferwall:
                if (offerwallListener != null) {
                    offerwallListener.didFailToPresentOfferwallWithInformation(provider, information, error);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didFailToPresentVideoAdWithInformation(provider, information, error);
                }
                break;
            case KooAdTypeBanner:
                if (bannerListener != null) {
                    // The banner listener receives only the error, not the information map.
                    bannerListener.didFailToReceiveBannerAdWithError(provider, error);
                }
                break;
        }
    }

    @Override
    public void showNextAdExluding(SolriNoProvider provider, HashMap<String, String> information) {
        // Interstitials are forwarded as a load failure, and only when information is non-null;
        // video forwards even a null map; other types are ignored.
        if (provider.kooAdType() == KooAdType.KooAdTypeInterstitial && information != null && interstitialAdListener != null) {
            interstitialAdListener.didFailToLoadAd(provider, information);
        }
        if (provider.kooAdType() == KooAdType.KooAdTypeVideo && videoAdListener != null) {
            videoAdListener.showNextAdExcluding(provider, information);
        }
    }

    @Override
    public void didDismissAdWithInformation(SolriNoProvider provider, HashMap<String, Object> information) {
        CrashlyticsHelper.setString("AD_" + provider.identifier(), "Dismissed");
        CrashlyticsHelper.log("Dismissed: " + provider.identifier());

        if (mListener != null) {
            mListener.didDismissAdWithInformation(provider, information);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:

                if (interstitialAdListener != null) {
                    interstitialAdListener.didDismissInterstitialAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeOfferwall:
                if (offerwallListener != null) {
                    offerwallListener.didDismissOfferwallWithInformation(provider, information);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didDismissVideoAdWithInformation(provider, information);
                }
                break;
            case KooAdTypeBanner:
                if (bannerListener != null) {
                    bannerListener.didDismissBannerAdWithInformation(provider, information);
                }
                break;
        }
    }

    @Override
    public void didClickAdWithInformation(SolriNoProvider provider) {
        // Clicks reach mListener and only the interstitial or video listener; offerwall and banner
        // clicks have no type-specific callback.
        if (mListener != null) {
            mListener.didClickAdWithInformation(provider);
        }

        switch (provider.kooAdType()) {
            case KooAdTypeInterstitial:
                if (interstitialAdListener != null) {
                    interstitialAdListener.didClickAdWithInformation(provider);
                }
                break;
            case KooAdTypeVideo:
                if (videoAdListener != null) {
                    videoAdListener.didClickAdWithInformation(provider);
                }
                break;
        }
    }

    @Override
    public void didGiveRewardWithInformation(SolriNoProvider provider, HashMap<String, String> information, double rewardAmount) {
        // Rewards go to the offerwall listener as a completion or to the interstitial listener.
        // Rewards from any other type, including video, are not forwarded, and mListener is never
        // called here.
        if (provider.kooAdType() == KooAdType.KooAdTypeOfferwall) {
            if (offerwallListener != null) {
                offerwallListener.didCompleteOfferwallWithInformation(provider, information, rewardAmount);
            }
        } else if (provider.kooAdType() == KooAdType.KooAdTypeInterstitial) {
            if (interstitialAdListener != null) {
                interstitialAdListener.didGiveRewardWithInformation(provider, information, rewardAmount);
            }
        }
    }

    @Override
    public void didFailToPreloadAdWithInformation(SolriNoProvider provider, String errorDescription) {
        // A null description is recorded as NA, for example FailedPreload-NA under the provider's
        // key; no listener is told about preload failures.
        String errorSuffix = errorDescription != null ? errorDescription : "NA";
        CrashlyticsHelper.setString("AD_" + provider.identifier(), "FailedPreload-" + errorSuffix);
        CrashlyticsHelper.log("FailedPreload-" + errorSuffix + ": " + provider.identifier());
    }

    @Override
    public void onImpression(SolriNoProvider provider, HashMap<String, Object> information){
        // Impressions go to the banner listener whatever the provider's type, and mListener is not
        // informed.
        if (this.bannerListener != null) {
            this.bannerListener.onImpression(provider, information);
        }
    }

}
