package com.solrino.core;

import android.content.Context;

import com.applovin.exoplayer2.a.SaveInitOrCleanupRunnable;

import com.alvolor.sharedlibs.SaveFileHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Class responsible for keeping track of view limits
 */
public class SolriNoProviderViewLimitTracker implements SolriNoViewLimitDataSource{
    /**
     * Keyed by provider identifier. Entries come from getOrCreateProvider and from load, which
     * replaces any entry that has the same key.
     */
    public final ConcurrentHashMap<String,SolriNoTrackedProvider> trackedProviders = new ConcurrentHashMap<>();

    public boolean isLoaded = false;
    public boolean isEnabled;

    /**
     * Global counters across all providers. Only incrementViewCountForProvider raises them, and
     * load does not restore them, so they begin at zero on every new tracker.
     */
    public int interstitialViewCount;
    public int videoViewCount;
    /**
     * A negative global limit means unlimited; the constructor sets both to -1.
     */
    public int interstitialViewLimit;
    public int videoViewLimit;
    public Date trackedDate;

    /**
     * save() starts a new thread only while isSaving is false; calls arriving meanwhile just set
     * hasPendingSave.
     */
    public boolean isSaving;
    public boolean hasPendingSave;

    public Context context;

    /**
     * Initializes a new instance of {@link SolriNoProviderViewLimitTracker}
     */
    public SolriNoProviderViewLimitTracker(){
        setGlobalViewLimit(-1, KooAdType.KooAdTypeAny);
    }

    /**
     * Gets the current tracked provider for the passed in identifier. If one does not exist, one
     * would be created and returned
     * @param identifier the identifier of the provider
     * @return the tracked provider matching the passed in identifier. A new one is created if it does not exist
     */
    public final SolriNoTrackedProvider getOrCreateProvider(String identifier){
        SolriNoTrackedProvider provider = trackedProviders.get(identifier);

        if(provider == null){
            provider = new SolriNoTrackedProvider();
            provider.identifier = identifier;
            // New providers start with zero views and a -1 limit per type, which
            // hasProviderReachedViewLimit treats as unlimited.
            provider.setViewCount(0, KooAdType.KooAdTypeInterstitial);
            provider.setViewLimit(-1, KooAdType.KooAdTypeInterstitial);

            provider.setViewCount(0, KooAdType.KooAdTypeVideo);
            provider.setViewLimit(-1, KooAdType.KooAdTypeVideo);

            trackedProviders.put(identifier, provider);
        }

        return provider;
    }

    /*
    * Methods
    * */

    /**
     * Checks whether the provider has reached the view limit for the passed in ad type
     * @param providerIdentifier the identifier of the provider
     * @param adType the ad type
     * @return if the provider limit or the global limit for the ad type has been reached
     */
    @Override
    public boolean hasAdProviderReachedViewLimit(String providerIdentifier, KooAdType adType){
        boolean reachedViewLimit = false;
        // Either limit on its own is enough to block the provider; the provider limit is checked
        // first.
        if(hasProviderReachedViewLimit(providerIdentifier, adType)){
            reachedViewLimit = true;
        }else if(hasReachedGlobalLimitForType(adType)){
            reachedViewLimit = true;
        }
        return reachedViewLimit;
    }

    /**
     * Checks if the tracker not allow showing view for provider
     * @param providerIdentifier the identifier of the provider
     * @param adType the ad type
     * @return if the provider has reached its view count based on its view limit for adType
     */
    public boolean hasProviderReachedViewLimit(String providerIdentifier, KooAdType adType){
        boolean hasViewLimitReached = false;

        // Asking about an unknown identifier creates and stores an entry as a side effect, without
        // saving it.
        SolriNoTrackedProvider trackedProvider = getOrCreateProvider(providerIdentifier);
        int viewCount = trackedProvider.viewCountForType(adType);
        int viewLimit = trackedProvider.viewLimitForType(adType);


        // A zero limit with zero views is not reached, but one recorded view makes it reached.
        // Example with limit 0: count 0 gives false, count 1 gives true.
        if (viewCount == 0 && viewLimit == 0) {
            hasViewLimitReached = false;
        }
        else if (viewLimit < 0) {
            hasViewLimitReached = false;
        }
        else {
            // Example: a limit of 3 is reached once the count is 3 or more.
            hasViewLimitReached = viewCount >= viewLimit;
        }

        return hasViewLimitReached;
    }

    /**
     * Checks whether the global view count has reached the global view limit
     * @param adType the ad type
     * @return if the current global view count has reached or go over the global view limit
     */
    public boolean hasReachedGlobalLimitForType(KooAdType adType){
        // A negative global limit never blocks. KooAdTypeAny counts as reached when either type
        // is.
        switch (adType){
            case KooAdTypeInterstitial:
                return interstitialViewLimit >= 0 && interstitialViewCount >= interstitialViewLimit;
            case KooAdTypeVideo:
                return videoViewLimit >= 0 && videoViewCount >= videoViewLimit;
            case KooAdTypeAny:
                return hasReachedGlobalLimitForType(KooAdType.KooAdTypeInterstitial) ||
                        hasReachedGlobalLimitForType(KooAdType.KooAdTypeVideo);
        }

        return false;
    }

    /**
     * Marks the current provider that it has been shown once
     * @param identifier identifier of the provider
     * @param adsType ad type
     */
    public void incrementViewCountForProvider(String identifier, KooAdType adsType){

        SolriNoTrackedProvider trackedProvider = getOrCreateProvider(identifier);

        // KooAdTypeAny raises each type's own count by one: interstitial 2 and video 3 become 3
        // and 4.
        if (adsType == KooAdType.KooAdTypeAny) {
            trackedProvider.setViewCount(trackedProvider.viewCountForType(KooAdType.KooAdTypeInterstitial) + 1, KooAdType.KooAdTypeInterstitial);
            trackedProvider.setViewCount(trackedProvider.viewCountForType(KooAdType.KooAdTypeVideo) + 1, KooAdType.KooAdTypeVideo);
        } else {
            int viewCount = trackedProvider.viewCountForType(adsType) + 1;
            trackedProvider.setViewCount(viewCount, adsType);
        }

        //update global
        switch (adsType){
            // Only concrete types raise the global counters; KooAdTypeAny leaves both unchanged.
            case KooAdTypeInterstitial:
                interstitialViewCount++;
                break;
            case KooAdTypeVideo:
                videoViewCount++;
                break;
        }

        // Every increment requests a save, which is only marked as pending until a context is set.
        save();
    }

    /**
     * Loads the tracked providers from the save file
     */
    public void load(){
        // A null result leaves the in-memory providers untouched.
        String trackedProvidersString = SaveFileHelper.loadDataAsString(context, "trackedprovider.sav");

        if(trackedProvidersString != null){
            try {
                // Expected layout: "trackedDate" in epoch milliseconds, and "providerMaps" as a
                // JSON string of objects keyed by identifier. Each object holds identifier,
                // viewCounts and viewLimits, with the counts keyed by enum constant names.
                JSONObject jsonObject = new JSONObject( trackedProvidersString);

                // Load date
                long trackedDateInLong = (Long) jsonObject.get("trackedDate");
                trackedDate = new Date(trackedDateInLong);

                // Load provider data
                JSONObject providerMaps = new JSONObject( jsonObject.getString("providerMaps"));

                Iterator<String> iterator = providerMaps.keys();
                while (iterator.hasNext()){
                    String identifier = iterator.next();
                    // The outer key becomes the map key, while the provider's identifier field
                    // comes from its inner "identifier" value.
                    JSONObject provider = (JSONObject) providerMaps.get(identifier);

                    // map keys to value
                    HashMap mappedKey = new HashMap();
                    mappedKey.put(SolriNoTrackedProvider.IDENTIFIER, provider.getString(SolriNoTrackedProvider.IDENTIFIER));
                            
                    JSONObject viewCounts = (JSONObject) provider.get(SolriNoTrackedProvider.VIEW_COUNTS);
                    HashMap viewCountsMap = new HashMap();
                    viewCountsMap.put(KooAdType.KooAdTypeVideo, viewCounts.getInt("KooAdTypeVideo"));
                    viewCountsMap.put(KooAdType.KooAdTypeInterstitial, viewCounts.getInt("KooAdTypeInterstitial"));
                    mappedKey.put(SolriNoTrackedProvider.VIEW_COUNTS, viewCountsMap);
                            
                    JSONObject viewLimits = (JSONObject) provider.get(SolriNoTrackedProvider.VIEW_LIMITS);
                    HashMap viewLimitsMap = new HashMap();
                    viewLimitsMap.put(KooAdType.KooAdTypeVideo, viewLimits.getInt("KooAdTypeVideo"));
                    viewLimitsMap.put(KooAdType.KooAdTypeInterstitial, viewLimits.getInt("KooAdTypeInterstitial"));
                    mappedKey.put(SolriNoTrackedProvider.VIEW_LIMITS, viewLimitsMap);

                    // updateData copies the count and limit maps into the new provider.
                    SolriNoTrackedProvider trackedProvider = new SolriNoTrackedProvider();
                    trackedProvider.updateData(mappedKey);

                    trackedProviders.put(identifier, trackedProvider);
                }

                new Date();

            } catch (Exception e) {
                // A parse error ends the loop. Providers read before it stay in the map, and the
                // rest are dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Save data
     */
    public void save(){

        // Without a context there is nowhere to write, so the save is only marked as pending.
        if(isSaving || context == null){
            hasPendingSave = true;
        }else{
            isSaving = true;
            Thread thread = new Thread(new SaveInitOrCleanupRunnable(this, 2));
            thread.setName("SolriNoProviderViewLimitTrackerThread-saving");
            thread.start();

        }
    }

    /**
     * Set context
     * @param context context
     */
    public void setContext(Context context){
        // The context is assigned first because load reads the save file through it.
        this.context = context;
        // Loading runs once per tracker, even if it failed. Later calls only replace the context.
        if(!isLoaded){
            load();
            isLoaded = true;
        }
    }

    /**
     * Sets the view count with the provider identifier per ad type
     * @param viewCount view count
     * @param providerIdentifier provider identifier
     * @param adType ad type
     */
    public void setViewCount(int viewCount, String providerIdentifier, KooAdType adType){
        SolriNoTrackedProvider provider = getOrCreateProvider(providerIdentifier);
        provider.setViewCount(viewCount, adType);

        save();
    }

    /**
     * Sets view limit
     * @param viewLimit view limit
     * @param providerIdentifier provider identifier
     * @param adType ad type
     */
    public void setViewLimit(int viewLimit, String providerIdentifier, KooAdType adType){
        SolriNoTrackedProvider provider = getOrCreateProvider(providerIdentifier);
        provider.setViewLimit(viewLimit, adType);

        save();
    }

    /**
     * Set global view limit
     * @param viewLimit view limit
     * @param adType ad type
     */
    public void setGlobalViewLimit(int viewLimit, KooAdType adType){
        // KooAdTypeAny sets both global limits; pass a negative value to remove a limit. Unlike
        // the per-provider setters, this does not call save().
        switch (adType){
            case KooAdTypeInterstitial:
                interstitialViewLimit = viewLimit;
                break;
            case KooAdTypeVideo:
                videoViewLimit = viewLimit;
                break;
            case KooAdTypeAny:
                interstitialViewLimit =  viewLimit;
                videoViewLimit = viewLimit;
                break;
        }
    }

}
