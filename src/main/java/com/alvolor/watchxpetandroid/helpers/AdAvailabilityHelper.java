/*
 * Reports whether ads may be shown: false if the user has no-ads, an active subscription exists,
 * or the device has the ADS feature disabled, checked in that order; true only when none applies.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.User;

public class AdAvailabilityHelper {
    public static boolean isAdsEnabled(){
        if(User.instance.hasNoAds()){
            return false;
        }

        if(SubscriptionManager.getInstance().hasActiveSubscription()){
            return false;
        }

        DevicePerformanceManager devicePerformanceManager = DevicePerformanceManager.getInstance();
        if(devicePerformanceManager.isFeatureDisabled(DevicePerformanceFeatures.ADS)){
            return false;
        }

        return true;
    }
}
