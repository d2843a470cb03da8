/*
 * Manages the redeem-credits subscription held on the current User, timing everything in server
 * milliseconds. hasRedeemCreditSubscription also downgrades an expired subscription and raises the
 * expired flag as a side effect. removeRedeemCreditsSubscription clears both. Some methods reach
 * the user through GameHandler and others through User.instance.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager.SubscriptionType;
import com.alvolor.watchxpetandroid.models.User;

import java.util.concurrent.TimeUnit;

public class SubscriptionRedeemCreditsHelper {

    /**
     * The server time is treated as epoch seconds and multiplied by 1000, so 1,000 s becomes
     * 1,000,000 ms. A negative product falls back to the device clock.
     */
    public static long getServerTimeMillis() {
        long epochTime = EagerServerTimeHandler.currentTime();
        long serverTimeMs = epochTime * TimeUnit.SECONDS.toMillis(1);
        if (serverTimeMs < 0) {
            // fall back to the device time
            serverTimeMs = System.currentTimeMillis();
        }
        return serverTimeMs;
    }

    public static SubscriptionType getRedeemCreditsSubscriptionType() {
        User user = GameHandler.sharedInstance().getUser();
        SubscriptionType userType = user.getSubscriptionType();
        return userType;
    }

    /**
     * toDays truncates toward zero, so 36 hours left gives 1. An end date already passed gives 0
     * or a negative count.
     */
    public static int getSubscriptionDuration() {
        long subscriptionTime = GameHandler.sharedInstance().getUser().getSubscriptionEndDay();

        int remainingDays = (int) TimeUnit.MILLISECONDS.toDays(subscriptionTime - getServerTimeMillis());

        return remainingDays;
    }

    /**
     * Returns false for a null user or the none type. Expiry includes equality, so an end time
     * equal to the current time already counts as expired.
     */
    public static boolean hasRedeemCreditSubscription() {
        User user = GameHandler.sharedInstance().getUser();
        if (user == null) {
            return false;
        }

        SubscriptionType subscriptionType = user.getSubscriptionType();

        if (subscriptionType == SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE || user.getSubscriptionType() == null) {
            return false;
        }

        long endTime = user.getSubscriptionEndDay();
        long currentTime = getServerTimeMillis();

        boolean subscriptionExpired = endTime <= currentTime;
        if (subscriptionExpired) {
            // Replaces the subscription with the none type and an end time of -1, so later calls
            // return false at the type check without comparing times.
            user.setSubscription(SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE, -1L);
            // set subscription redeem credits expired
            user.setUserHasRedeemCreditsExpired(true);
        }
        return !subscriptionExpired;
    }

    public static boolean hasUserRedeemCreditsSubscriptionExpired() {
        return User.instance.hasRedeemCreditsSubscriptionExpired();
    }

    public static void removeRedeemCreditsSubscription() {
        // Unlike the expiry path, this resets the expired flag to false.
        User.instance.setSubscription(SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE, -1);
        User.instance.setUserHasRedeemCreditsExpired(false);
    }

    public static void setUserRedeemCreditsExpired(boolean expired) {
        User.instance.setUserHasRedeemCreditsExpired(expired);
    }

    /**
     * Replaces any previous end time instead of extending it. Thirty days gives the current server
     * time plus 2,592,000,000 ms.
     */
    public static void userRedeemedSubscription(SubscriptionType subscriptionType, int durationDays) {
        long durationMillis = TimeUnit.DAYS.toMillis(durationDays);
        long endTimeMillis = getServerTimeMillis() + durationMillis;
        GameHandler.sharedInstance().getUser().setSubscription(subscriptionType, endTimeMillis);
    }

}
