package com.solrino.providers;

import com.solrino.core.KooAdType;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;

/**
 * Banner provider base. The placement methods below are no-ops in this class.
 */
public class SolriNoBannerProvider extends SolriNoBaseProvider {
    BannerAdsHolderFragment bannerAdsHolderFragment;
    boolean isDeviceTablet;
    /**
     * Nothing in this class assigns it, so isAvailableForTablet returns false unless other code
     * sets it.
     */
    boolean isAvailableForTablet;
    /**
     * Defaults to true, so shouldShowIfAdNotNew returns true unless this field is changed.
     */
    boolean shouldShowIfAdNotNew = true;

    /// <summary>
    /// Property indicating if this provider is suitable for tablet.
    /// </summary>
    public boolean isAvailableForTablet(){
        return isAvailableForTablet;
    }

    @Override
    public KooAdType kooAdType() {
        return KooAdType.KooAdTypeBanner;
    }
    /// <summary>
    /// Removes the ad from the scene.
    /// </summary>
    public void removeAd(){

    }

    /// <summary>
    /// Adds the ad to the scene.
    /// </summary>
    public void addToParent(){

    }
    /// <summary>
    /// Removes from parent.
    /// </summary>
    public void removeFromParent(){

    }

    /// <summary>
    /// Method called upon fetching a banner ad.
    /// </summary>
    public void fetchBannerAd(){

    }

    /// <summary>
    /// Sets the banner ads holder.
    /// </summary>
    /// <param name="bannerAdsHolderFragment">Ads holder.</param>
    public void setBannerAdsHolderFragment(BannerAdsHolderFragment bannerAdsHolderFragment){
        this.bannerAdsHolderFragment = bannerAdsHolderFragment;

    }

    /// <summary>
    /// Sets whether the device is a tablet or not.
    /// </summary>
    /// <param name="isDeviceTablet">Indicates whether the device is tablet or not.</param>
    public void setIsDeviceTable(boolean isDeviceTablet){
        this.isDeviceTablet = isDeviceTablet;
    }

    /**
     * When ads are removed this always returns true, whatever the field holds.
     */
    public boolean shouldShowIfAdNotNew(boolean areAdsRemoved) {
        return areAdsRemoved || shouldShowIfAdNotNew;
    }
}
