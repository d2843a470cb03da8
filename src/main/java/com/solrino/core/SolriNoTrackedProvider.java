package com.solrino.core;

import java.util.HashMap;

/**
 * Responsible for keeping track of the tracking view count and view counts for interstitial and video per ad type
 */
public class SolriNoTrackedProvider {
    /**
     * Key names shared by mapValue, updateData and the JSON read in
     * SolriNoProviderViewLimitTracker.load.
     */
    public static final String IDENTIFIER = "identifier";
    public static final String VIEW_COUNTS = "viewCounts";
    public static final String VIEW_LIMITS = "viewLimits";

    public String identifier;
    /**
     * Only concrete ad types are stored as keys. The setters expand KooAdTypeAny, and the getters
     * sum it.
     */
    public HashMap<KooAdType, Integer> viewCounts = new HashMap<>();
    public HashMap<KooAdType, Integer> viewLimits = new HashMap<>();

    /**
     * Gets the map object value of the parameters
     * @return Hashmap containing, identifier, viewCounts, and viewLimits
     */
    public HashMap mapValue(){
        // The returned map holds this object's own count and limit maps, so changes made through
        // it alter the provider.
        HashMap map = new HashMap();
        map.put(IDENTIFIER, identifier);
        map.put(VIEW_COUNTS, viewCounts);
        map.put(VIEW_LIMITS, viewLimits);

        return map;
    }

    /**
     * Sets view count
     * @param viewCount view count
     * @param adType ad type
     */
    public void setViewCount(int viewCount, KooAdType adType){
        // KooAdTypeAny writes the same value to both types.
        if(adType == KooAdType.KooAdTypeAny){
            viewCounts.put(KooAdType.KooAdTypeInterstitial, viewCount);
            viewCounts.put(KooAdType.KooAdTypeVideo, viewCount);
        }else{
            viewCounts.put(adType, viewCount);
        }
    }

    /**
     * Sets view limit
     * @param viewLimit view limit
     * @param adType ad type
     */
    public void setViewLimit(int viewLimit, KooAdType adType){
        if(adType == KooAdType.KooAdTypeAny){
            viewLimits.put(KooAdType.KooAdTypeInterstitial, viewLimit);
            viewLimits.put(KooAdType.KooAdTypeVideo, viewLimit);
        }else{
            viewLimits.put(adType, viewLimit);
        }
    }

    /**
     * Update data with the incoming map
     * @param map map
     */
    public void updateData(HashMap map){
        identifier = (String) map.get(IDENTIFIER);
        // Both maps are copied, which keeps the caller's maps separate. A missing entry makes the
        // HashMap constructor throw.
        viewCounts = new HashMap<>((HashMap) map.get(VIEW_COUNTS));
        viewLimits = new HashMap<>((HashMap) map.get(VIEW_LIMITS));
    }

    /**
     * Gets the view count per ad type. If the ad type is "KooAdTypeAny", then it returns the summation of both
     * @param adType ad type
     * @return The summation of viewCount of interstital and video if adType is "KooAdTypeAny"
     */
    public int viewCountForType(KooAdType adType){

        // A type with no stored count returns -1. Example for KooAdTypeAny: interstitial 2 with no
        // video entry gives 1.
        int viewCount = -1;

        if(adType == KooAdType.KooAdTypeAny){
            int interViewCount = viewCountForType(KooAdType.KooAdTypeInterstitial);
            int videoViewCount = viewCountForType(KooAdType.KooAdTypeVideo);

            viewCount = interViewCount + videoViewCount;
        }else{
            if(viewCounts.get(adType) != null)  {
                viewCount = viewCounts.get(adType);
            }
        }

        return viewCount;
    }

    /**
     * Gets the view limit per ad type. If the ad type is "KooAdTypeAny", then it returns the summation of both
     * @param adType ad type
     * @return The summation of viewQuota of interstital and video if adType is "KooAdTypeAny"
     */
    public int viewLimitForType(KooAdType adType){
        // A type with no stored limit returns 0, unlike the -1 returned by viewCountForType.
        int viewLimit = 0;
        if(adType == KooAdType.KooAdTypeAny){
            int interViewLimit = viewLimitForType(KooAdType.KooAdTypeInterstitial);
            int videoViewLimit = viewLimitForType(KooAdType.KooAdTypeVideo);

            // Example for KooAdTypeAny: 3 and 2 give 5, while a negative (unlimited) limit on either type gives -1.
            viewLimit = (interViewLimit < 0 || videoViewLimit < 0) ? -1 : interViewLimit + videoViewLimit;
        }else{
            if(viewLimits.get(adType) != null)  {
                viewLimit = viewLimits.get(adType);
            }
        }

        return viewLimit;
    }
}
