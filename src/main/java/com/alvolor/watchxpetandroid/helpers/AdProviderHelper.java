/*
 * Holds one shared ads manager and hands out its available provider for an ad type. initialize
 * must run before getBestAd, since adsManager is null until then; the result may be null.
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.Nullable;

import com.solrino.core.KooAdType;
import com.solrino.providers.SolriNoBaseProvider;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;

public class AdProviderHelper {
    public static final AdProviderHelper instance = new AdProviderHelper();

    public AdsManagerInterface adsManager;

    @Nullable
    public static SolriNoBaseProvider getBestAd(KooAdType type){
       return (SolriNoBaseProvider) instance.adsManager.getAvailableProviderOfType(type);
    }

    public static void initialize(AdsManagerInterface adsManager){
        instance.adsManager = adsManager;
    }

}
