/*
 * Decides whether an app-open ad may be shown when the app resumes, and records when such ads and
 * other ads were shown. canShowResumeAOA checks the remote OpenAdConfig in order: resume enabled,
 * then days since install (or a reset point) with sessions today, then minutes since the last ad,
 * then a per-day count. onAOAShown, onAnyAdShown and the ad-presented callback update lastAdDate,
 * lastAnyAdDate and adCountToday, and save through saveLoadManager. getJSON and update convert
 * those fields to and from JSON. initialize must run before any path that saves, because
 * saveLoadManager is created there.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import com.solrino.core.SolriNoListeners;
import com.solrino.core.SolriNoProvider;
import com.solrino.core.SolriNoProviderError;
import com.solrino.providers.SolriNoBannerProvider;
import com.solrino.providers.NetworkValidator;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.helpers.InstallDateHelper;
import com.alvolor.watchxpetandroid.managers.adCap.OpenAdConfig;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements JsonIO so the save file maps onto the date and count fields, and the optional ad
 * listener so that non-banner presentations refresh lastAnyAdDate.
 */
public class AppOpenAdManager implements JsonIO, SolriNoListeners.SolriNoListenerOptional {

    public SaveLoadManager saveLoadManager;

    public static final String EAOA_STORAGE_FILENAME = "appOpen.sav";
    /**
     *
     * App Open Ad Variables
     *
     */
    public long lastAdDate;

    /**
     * Epoch milliseconds of the last non-banner ad of any kind, set by onAnyAdShown; the minute
     * gap uses it instead of lastAdDate when aoaResumeResetOnAnyAd is on.
     */
    public long lastAnyAdDate;

    /**
     * App-open ads from multitask sources counted for the day of lastAdDate; reset to 0 whenever
     * lastAdDate falls on a different day from now.
     */
    public int adCountToday;

    /**
     * Epoch milliseconds from which days since install are counted when aoaResetD0 is off; 0 means
     * not set yet, and it is saved with the rest of the state.
     */
    public long firstInstallDate;

    public final OpenAdConfig adCapConfig = new OpenAdConfig();

    /**
     * Accepts a network only if its name is in the config's allowed list, so the list from the
     * latest config update applies at once.
     */
    public NetworkValidator appOpenNetworkValidator = new NetworkValidator() {
        @Override
        public boolean isNetworkValid(String networkName) {
            return (adCapConfig.aoaAllowedNetworks.contains(networkName));
        }
    };


    /**
     *
     * Singleton Holder
     *
     */
    public static final class AppOpenAdHolder {
        public static final AppOpenAdManager instance = new AppOpenAdManager();
    }

    // Singleton
    public static AppOpenAdManager getInstance () {
        return AppOpenAdManager.AppOpenAdHolder.instance;
    }


    public boolean canShowResumeAOA() {

        if (!adCapConfig.resumeEnabled) return false;

        long daysSinceLastSession = SessionTracker.sharedInstance().daysSinceLastSession();


        long daysSinceInstall = 0;

        // daysSinceInstall is found one of three ways. With aoaResetD0 it runs from the real
        // install date to server time, or is 0 if either date is unknown. A user away for at least
        // aoaOldUserNullSessionDays gets the start point moved to now and keeps 0. Otherwise the
        // stored start point is used, filled once from the install date or now.
        if (adCapConfig.aoaResetD0) {
            Date installDate = InstallDateHelper.getInstallDate();
            Date currentDate = EagerServerTimeHandler.currentDate();
            if (installDate == null || currentDate == null) {
                daysSinceInstall = 0;
            } else {
                daysSinceInstall = TimeUtil.getDaysBetweenTime(installDate.getTime(), currentDate.getTime());
            }
        } else if (daysSinceLastSession >= adCapConfig.aoaOldUserNullSessionDays) {
            // For example, with aoaOldUserNullSessionDays 7 and 10 days since the last session,
            // the start point becomes now, so later calls that take the last branch count days
            // from this moment.
            firstInstallDate = AppOpenAdManager.getCurrentTimeMillis();
        } else {
            if (firstInstallDate == 0)
            {


                if(InstallDateHelper.getInstallDate() != null)
                {
                    firstInstallDate = InstallDateHelper.getInstallDate().getTime();
                }
                else {
                    firstInstallDate = System.currentTimeMillis();
                }
                // Saved at once so the chosen start point survives a restart instead of being
                // picked again.
                saveLoadManager.saveState();
            }
            daysSinceInstall = TimeUtil.getDaysBetweenTime(firstInstallDate, AppOpenAdManager.getCurrentTimeMillis());
        }

        // Example: with aoaMinimumDayRequirement 2 and aoaMinimumSessionRequirement 3, a user on
        // day 1 fails; on day 4 with 2 sessions today still fails; on day 4 with 3 sessions
        // passes.
        Boolean didPassDaysInstalledRequirement;
        // Check if user meets days played requirement
        if (daysSinceInstall < adCapConfig.aoaMinimumDayRequirement) {
            didPassDaysInstalledRequirement = false;
        } else if (daysSinceInstall >= adCapConfig.aoaMinimumDayRequirement && SessionTracker.sharedInstance().getSessionCountToday() < adCapConfig.aoaMinimumSessionRequirement) {
            didPassDaysInstalledRequirement = false;
        } else {
            didPassDaysInstalledRequirement = true;
        }


        if (!didPassDaysInstalledRequirement)
            return false;



        Date currentDate = new Date();

        boolean isSameDay = TimeUtil.isSameDay(new Date(lastAdDate), currentDate);

        // Drops the previous day's count before the cap check; this reset is kept only in memory
        // until the next save.
        if (!isSameDay) {
            this.adCountToday = 0;
        }

        long lastAdPlayedDate;
        // With aoaResumeResetOnAnyAd on, any non-banner ad restarts the minute gap, not only an
        // app-open ad.
        if (this.adCapConfig.aoaResumeResetOnAnyAd) {
            lastAdPlayedDate = this.lastAnyAdDate + 0;
        } else {
            lastAdPlayedDate = this.lastAdDate + 0;
        }

        Boolean didPassMinuteLimitPerAd = false;
        // E.g., a cap of 5 minutes with the last ad 3 minutes ago returns false; 6 minutes ago
        // passes on to the daily cap.
        didPassMinuteLimitPerAd = (TimeUtil.getMinutesBetweenTime(lastAdPlayedDate, getCurrentTimeMillis()) >= adCapConfig.resumeLimitPerMinuteTimeCap);


        if (!didPassMinuteLimitPerAd)
            return false;


        // E.g., resumeCapPerDay 3 with adCountToday 3 returns false; with 2 it returns true.
        Boolean didPassDailyCap = (this.adCountToday < this.adCapConfig.resumeCapPerDay);

        return didPassDailyCap;
    }

    public boolean canShowResumeAOAToggle() {
        if (this.adCapConfig != null) {
            return this.adCapConfig.aoaResumeAOASettingToggle;
        } else {
            return false;
        }
    }

    public boolean canShowResumeINTToggle() {
        if (this.adCapConfig != null) {
            return this.adCapConfig.aoaResumeINTSettingToggle;
        } else {
            return false;
        }
    }

    @Override
    public void didPresentAdWithInformation(SolriNoProvider provider, HashMap<String, Object> data) {
        // Banners are excluded so that only other ad types move lastAnyAdDate.
        if (provider instanceof SolriNoBannerProvider) {
            return;
        }

        onAnyAdShown();
    }

    public OpenAdConfig getAdCapConfig()
    {
        return adCapConfig;
    }

    @Override
    public JSONObject getJSON() {
        // On a JSON error the failure is logged and null is returned instead of a partial object.
        try {
            JSONObject json = new JSONObject();
            json.put("lastAdDate", this.lastAdDate);
            json.put("adCountToday", this.adCountToday);
            json.put("lastAnyAdDate", this.lastAnyAdDate);
            json.put("firstInstallDate", this.firstInstallDate);
            return json;
        } catch (Exception e) {
            Log.e("AOAManager",e.getMessage(), e);
        }

        return null;
    }

    public void initialize(Context context) {

        // Creates the store for the save file; every method that calls saveState depends on this
        // having run.
        saveLoadManager = (SaveLoadManager<AppOpenAdManager>) new SaveLoadManager(context, EAOA_STORAGE_FILENAME, null);
        // Registered before load so the loaded file is read through this object's update method.
        saveLoadManager.setJsonIO(this);
        saveLoadManager.load();
    }

    public boolean isAOAEnabled() {
        if (this.adCapConfig != null) {
            return this.adCapConfig.aoaEnabled;
        } else {
            return false;
        }
    }


    public boolean isPetActionAOAEnabled() {
        return adCapConfig.petActionEnabled;
    }

     public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public void onAOAShown(String adSource) {
        // Only sources containing the multitask prefix count against resumeCapPerDay, but every
        // call moves lastAdDate, so any app-open ad restarts the minute gap.
        if (adSource.contains(InterstitialAd.INTERSTITIAL_AD_SOURCE_MULTITASK_PREFIX)) {
            Date currentDate = new Date();

            boolean isSameDay = TimeUtil.isSameDay( new Date(this.lastAdDate), currentDate);
            if (!isSameDay) {
                this.adCountToday = 0;
            }

            this.adCountToday++;
        }

        this.lastAdDate = getCurrentTimeMillis();
        saveLoadManager.saveState();
    }

    public void onAnyAdShown() {
        this.lastAnyAdDate = getCurrentTimeMillis();
        saveLoadManager.saveState();
    }

    public void onConfigUpdate(JSONObject json) {
        adCapConfig.onConfigUpdate(json);
    }

    public boolean showResumeAOAEnabled() {
        if (this.adCapConfig != null) {
            return this.adCapConfig.resumeEnabled;
        } else {
            return false;
        }
    }

    @Override
    public void update(JSONObject json) {
        // With no saved data the ad dates and count start at 0, while firstInstallDate keeps its
        // current value.
        if (json == null) {
            this.lastAdDate = 0;
            this.lastAnyAdDate = 0;
            this.adCountToday = 0;
            return;
        }

        try {
            // Each key is read only if present, so a save missing a key leaves that field
            // unchanged; a parse error stops at that key and is ignored.
            if (json.has("lastAdDate")) {
                this.lastAdDate = json.getLong("lastAdDate");
            }

            if (json.has("lastAnyAdDate")) {
                this.lastAnyAdDate = json.getLong("lastAnyAdDate");
            }

            if (json.has("adCountToday")) {
                this.adCountToday = json.getInt("adCountToday");
            }

            if (json.has("firstInstallDate")) {
                this.firstInstallDate = json.getLong("firstInstallDate");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void didAttempToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {

    }

    @Override
    public void didClickAdWithInformation(SolriNoProvider provider) {

    }

    @Override
    public void didDismissAdWithInformation(SolriNoProvider provider, HashMap<String, Object> data) {

    }

    @Override
    public void didFailToLoadAd(SolriNoProvider provider, HashMap<String, String> data) {

    }

    @Override
    public void didFailToPresentAdWithInformation(SolriNoProvider provider, HashMap<String, String> data, SolriNoProviderError error) {

    }


    @Override
    public void didPreloadAdWithInformation(SolriNoProvider provider, HashMap<String, String> data) {

    }



}
