/*
 * Video ad record with a reward amount, a source tag taken from the screen constants, and
 * free-form details.
 */
package com.alvolor.watchxpetandroid.models.ad;

import com.solrino.providers.SolriNoBaseProvider;

public class VideoAd extends MediationAd {

    public static String VIDEO_AD_SOURCE_PET_SHOP_SCREEN = "petShopScreen";
    public static String VIDEO_AD_SOURCE_MINIGAME_COMPLETE_SCREEN = "minigameCompleteScreen";
    public static String VIDEO_AD_SOURCE_LIFESTYLE_SELECT_SCREEN = "lifestyleSelectScreen";
    public static String VIDEO_AD_SOURCE_LIFESTYLE_COMPLETE_SCREEN = "lifestyleCompleteScreen";

    public int reward;

    public String videoAdSource = "";
    public String details = "";

    public static VideoAd videoAdWithSolriNoProvider(SolriNoBaseProvider provider) {
        VideoAd ad = new VideoAd();
        // The factory sets only the provider; reward starts at 0 and the source and details at
        // empty strings, so callers fill these in afterwards.
        ad.provider = provider;
        return ad;
    }
}
