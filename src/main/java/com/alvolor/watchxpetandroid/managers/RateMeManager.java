/*
 * Decides when to show the rate-the-app popup and records the user's answers, keeping its counters
 * on the User so they persist. init must run after the game handler holds a user and before the
 * other methods, since most of them read user; updateConfig loads the thresholds and the rate URL
 * from config. canShowRateMePopup picks one of two rules by the rateMeNewPathEnabled feature: the
 * new one counts minigames, retries and pet actions, the older one only retries. When a check
 * passes it resets the counters it used, so a second call straight after returns false unless the
 * thresholds are 0.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.utils.PlayStoreUtil;
import com.alvolor.sharedlibs.utils.StringUtil;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.User;

import org.json.JSONObject;

public class RateMeManager {


    public static final RateMeManager instance = new RateMeManager();

    public User user;
    /**
     * Mirrors the user's stored count; increaseRateMeAttemptCount updates both, and onRateNow
     * reports it to analytics.
     */
    public int rateMeAttemptCount = 0;

    public String rateMeUrl;
    public int initialShowCount;
    public int showInterval;
    public int updateInitialShowCount;
    public int updateShowInterval;
    public int initialMinigameCompletedCount;
    public int appLaunchShowInterval;
    public int petActionsShowInterval;
    public int updateInitialMinigameCompletedCount;
    public int updateAppLaunchShowInterval;
    public int updatePetActionsShowInterval;
    public boolean isRateMeEnabled;
    public boolean isNewPathEnabled;
    /**
     * Version code at the last rating, as text; null or empty means none is recorded.
     */
    public String lastVersionCodeRated;


    public static RateMeManager getInstance() {
        return instance;
    }

    public void init() {
        user = GameHandler.sharedInstance().getUser();

        lastVersionCodeRated = user.getLastVersionCodeRated();
        rateMeAttemptCount = user.getRateMeAttemptCount();
        isRateMeEnabled = FeatureManager.getInstance().isFeatureEnabled("rateapp_enabled");
        isNewPathEnabled = FeatureManager.getInstance().isFeatureEnabled("rateMeNewPathEnabled");
    }

    /**
     * rateMeUrl is set only in updateConfig, so that must run first; only its last path component
     * is appended to the market scheme.
     */
    public void launchPlayStore(Activity currentActivity) {
        PlayStoreUtil.launchPlayStore(currentActivity, "market://" +  StringUtil.getLastPathComponent(rateMeUrl), "https://play.google.com/store/apps/details?id=com.alvolor.watchxpetandroid");
    }

    /**
     * The thresholds prefixed update replace the plain ones whenever isLastRatedVersionCurrent
     * returns false.
     */
    public void updateConfig(@NonNull Config config) {
        JSONObject rateUsConfig = config.rateUsConfig;

        rateMeUrl = JSONGetterHelper.getString(config.gameConfig, "rateUsURL", "https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.alvolor.watchxpetandroid" );
        initialShowCount = JSONGetterHelper.getInt(rateUsConfig, "rateUsShowInitial", 4);
        showInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsShowInterval", 15);
        updateInitialShowCount = JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowInitial", 4);
        updateShowInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowInterval", 15);
        JSONGetterHelper.getInt(rateUsConfig, "rateUsShowInitialAllMinigamesCompleted", 1);
        initialMinigameCompletedCount = JSONGetterHelper.getInt(rateUsConfig, "rateUsShowInitialMinigameCompleted", 2);
        appLaunchShowInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsShowIntervalAppLaunch", 5);
        petActionsShowInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsShowIntervalPetActionsAfterAppLaunch", 3);

        JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowInitialAllMinigamesCompleted", 1);
        updateInitialMinigameCompletedCount = JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowInitialMinigameCompleted", 2);
        updateAppLaunchShowInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowIntervalAppLaunch", 5);
        updatePetActionsShowInterval = JSONGetterHelper.getInt(rateUsConfig, "rateUsUpdateShowIntervalPetActionsAfterAppLaunch", 3);
    }

    public void increaseRateMeAttemptCount() {
        rateMeAttemptCount++;
        user.setRateMeAttemptCount(rateMeAttemptCount);
    }

    /**
     * A disabled feature, an earlier rating or a tap on the close button each rule the popup out
     * before any counter is looked at.
     */
    public boolean canShowRateMePopup() {
         if (!isRateMeEnabled) {
            return false;
        }

        if (user.hasRated()) {
            return false;
        }

        if (user.didTapRateMeCloseButton()) {
            return false;
        }

        boolean canShowRateMe = false;

        if (isNewPathEnabled) {
            // Before the first showing, enough minigames or the retry thresholds suffice: with a
            // threshold of 2, one toy slapper and one treat catcher game give 1 + 1 = 2, the popup
            // may show, and all four counters go back to 0.
            if (!user.hasShownRateMePopup()) {
                int minigameCompletedCount = initialMinigameCompletedCount;

                if (!isLastRatedVersionCurrent()) {
                    minigameCompletedCount = updateInitialMinigameCompletedCount;
                }

                boolean shouldCheckCount = user.getRateMeMinigameToySlapperCount() + user.getRateMeMinigameTreatCatcherCount() >= minigameCompletedCount;

                if (shouldCheckCount || hasReachedRetryThresholds()) {
                    resetRateMeValuesToUseNewPath();
                    canShowRateMe = true;
                }

            } else {
                // After the popup has been shown once, only the retry thresholds apply.
                if (hasReachedRetryThresholds()) {
                    resetRateMeValuesToUseNewPath();
                    canShowRateMe = true;
                }
            }
        } else {
            // Older rule: the retry count is compared with the initial count before the first
            // showing and with the interval afterwards, 4 and 15 by updateConfig's defaults; only
            // the retry count is reset.
            int initialCount = initialShowCount;
            int showInterval = this.showInterval;
            int retryCount = user.getRateMePopupRetryCount();
            if (!isLastRatedVersionCurrent()) {
                initialCount = updateInitialShowCount;
                showInterval = updateShowInterval;
            }

            if (!user.hasShownRateMePopup()) {
                if (retryCount >= initialCount) {
                    user.setRateMePopupRetryCount(0);
                    canShowRateMe = true;
                }
            } else {
                if (retryCount >= showInterval) {
                    user.setRateMePopupRetryCount(0);
                    canShowRateMe = true;
                }
            }
        }
        return canShowRateMe;
    }

    /**
     * With no rating recorded this counts as current, so the plain thresholds apply; a rating
     * saved under version code 41 makes the update thresholds apply once the app reports 42.
     */
    public final boolean isLastRatedVersionCurrent() {
        if (lastVersionCodeRated == null || lastVersionCodeRated.isEmpty()) {
            return true;
        }

        String currentVersionCode = "" + AppInfo.getVersionCode();
        return lastVersionCodeRated.equals(currentVersionCode);
    }

    /**
     * Both counts must reach their intervals: with the defaults 5 and 3, 6 retries but only 2 pet
     * actions give false.
     */
    public final boolean hasReachedRetryThresholds() {
        int appLaunchInterval = appLaunchShowInterval;
        int petActionsInterval = petActionsShowInterval;
        if (!isLastRatedVersionCurrent()) {
            appLaunchInterval = updateAppLaunchShowInterval;
            petActionsInterval = updatePetActionsShowInterval;
        }
        int rateMePopupRetryCount = user.getRateMePopupRetryCount();
        int petActionCount = user.getRateMePetActionCount();

        if (rateMePopupRetryCount >= appLaunchInterval && petActionCount >= petActionsInterval) {
            return true;
        }

        return false;
    }

    /**
     * Zeroes every counter the new rule reads, so the next showing needs its thresholds reached
     * afresh.
     */
    private void resetRateMeValuesToUseNewPath() {
        user.setRateMePopupRetryCount(0);
        user.setRateMePetActionCount(0);
        user.setRateMeMinigameToySlapperCount(0);
        user.setRateMeMinigameTreatCatcherCount(0);
    }

     /**
      * Marks the user as rated, which blocks the popup from then on, and saves the current version
      * code for the version comparison.
      */
     public void onRateNow(String originName) {
         user.setHasRated(true);
         lastVersionCodeRated = "" + AppInfo.getVersionCode();
         user.setLastVersionCodeRated(lastVersionCodeRated);
         GameHandler.sharedInstance().getAnalyticsManager().logRateMeWithOrigin(originName,rateMeAttemptCount, false);
     }

    public void onTapRateMeDialogCloseButton() {
         user.setDidTapRateMeCloseButton(true);
    }

    /**
     * Moves both rules from their initial thresholds to their interval thresholds.
     */
    public void onShowRateMeDialog() {
         user.setHasShownRateMePopup(true);
    }

    /**
     * Counts only while the new rule is enabled.
     */
    public void increasePetActionCount() {
        if (!isNewPathEnabled) {
            return;
        }

        int petActionCount = user.getRateMePetActionCount();
        user.setRateMePetActionCount(petActionCount + 1);
    }

    /**
     * Counts only while the new rule is enabled; the two minigame counters are summed in
     * canShowRateMePopup, so which one is bumped does not change the outcome.
     */
    public void increaseMinigameCounter(MinigameType minigameType) {
        if (!isNewPathEnabled) {
            return;
        }

        switch (minigameType) {
            case TREAT_CATCHER:
                int treatCatcherCount = user.getRateMeMinigameTreatCatcherCount();
                user.setRateMeMinigameTreatCatcherCount(treatCatcherCount + 1);
                break;
            default:
                //Treat as toy slapper
                int toySlapperCountDefault = user.getRateMeMinigameToySlapperCount();
                user.setRateMeMinigameToySlapperCount(toySlapperCountDefault + 1);
                break;
        }
    }
}
