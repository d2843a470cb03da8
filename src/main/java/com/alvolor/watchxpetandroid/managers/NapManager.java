/*
 * Runs the napping minigame timer as one shared instance: config sets rewards, expiry and the
 * background list, setAlarmTime or restoreAlarmTime arms a nap, and onTimerTick counts it down by
 * one second per call. A finished nap then has a grace window of ticks before it fails, and the
 * view and listener are held only weakly and told of finish or failure. Background and foreground
 * events re-post the nap notification and resync the remaining time with the wall clock. getReward
 * turns the fraction slept into a reward tier used by logEndGame.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationManager;
import com.alvolor.watchxpetandroid.models.events.AppEnteredBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundFromTrueBackgroundEvent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NapManager {

    public Date targetDate;
    /**
     * Set to the initial remaining time when a new nap starts, and used as the divisor in
     * getReward.
     */
    public long timeTotal = -1;                //Total nap duration the player chose
    public long timerRemainingMillis = -1;     //The remaining time on the timer at any given moment during the timer.
    public int expReward;
    public int heartReward;
    public int minimumNapTime;
    /**
     * Counted in ticks, one per onTimerTick call once the timer has finished; reaching below 1
     * fails the nap.
     */
    public long expiryTimeLeft;

    /**
     * Weak references so the manager does not keep a closed screen's view or listener alive; both
     * may turn null at any time.
     */
    public WeakReference<KATextView> viewRef;
    @Nullable public WeakReference<NapManagerListener> listenerRef;

    public boolean timerFinished;
    public boolean timerFailed;
    public boolean alarmStarted;
    public long napTimeBeforeExpiry;
    public boolean napCompleted;

    @Nullable public SimpleDateFormat alarmTimeFormat;
    @NonNull public PetMinigamesLoggingHelper loggingHelper;

    public String backgroundName = "";
    public String assetName = "";
    public ArrayList<NappingBackgroundModel> nappingBackgroundModels = new ArrayList<>();
    public boolean returnToNapActivity = false;

    public static NapManager getInstance() {
        return NapManagerInstanceHolder.instance;
    }

    public static final class NapManagerInstanceHolder {
        public static final NapManager instance = new NapManager();
    }

    public static class NappingBackgroundModel{
        public final String id;
        public final int span;
        public final String assetName;
        public String backgroundName;

        public String getTextID() {
            return textID;
        }

        public final String textID;

        /**
         * Each missing key falls back to a fixed default, so an empty object becomes an id of
         * "-1", span 1 and the city asset, name and text id.
         */
        public NappingBackgroundModel(JSONObject jsonObject) {
            id = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject, "id", "-1");
            span = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject, "span", 1);
            assetName = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject, "assetName", "city_box");
            backgroundName = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject, "backgroundName", "City");
            textID = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject, "textID", "city");
        }

        public String getId() {
            return id;
        }

        public int getSpan() {
            return span;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getBackgroundName() {
            return backgroundName;
        }

        public void setBackgroundName(String backgroundName) {
            this.backgroundName = backgroundName;
        }
    }

    public interface NapManagerListener {
        void onTimerFinish();
        void onTimerFail();
    }

    /**
     * Must run before logStartGame or logEndGame, since it supplies the logging helper those calls
     * use.
     */
    public static void init(Context context) {

        NapManager.getInstance().loggingHelper = GameHandler.sharedInstance().getPetMiniGamesLoggingHelper();

    }

    /**
     * Defaults when keys are absent: 250 XP, 10 hearts, a 15 minimum nap time and 300 ticks before
     * expiry.
     */
    public static void onUpdateConfig(Config config) {
        NapManager.getInstance().expReward = JSONHelper.getIntWithJsonObjectOrDefaultValue(
                config.gameConfig, "nappingXPRewardAmount", 250);
        NapManager.getInstance().heartReward = JSONHelper.getIntWithJsonObjectOrDefaultValue(
                config.gameConfig, "nappingHeartRewardAmount", 10);
        NapManager.getInstance().minimumNapTime = JSONHelper.getIntWithJsonObjectOrDefaultValue(
                config.gameConfig, "minimumNapTime", 15);
        NapManager.getInstance().napTimeBeforeExpiry = JSONHelper.getLongWithJsonObjectOrDefaultValue(
                config.gameConfig, "napTimeBeforeExpiry", 300);

        ArrayList<NappingBackgroundModel> models= new ArrayList<>();
        JSONArray jsonBackgrounds = config.nappingBackgroundDataConfig;
        // A null or empty array leaves the list empty, and a JSONException part way stops the
        // loop, keeping only the models parsed before it.
        if (jsonBackgrounds != null && jsonBackgrounds.length() != 0) {
            try {
                for (int i = 0; i < jsonBackgrounds.length(); i++) {
                    NappingBackgroundModel newModel = null;
                    JSONObject backgroundObject = jsonBackgrounds.getJSONObject(i);
                    newModel = new NappingBackgroundModel(backgroundObject);
                    models.add(newModel);
                }
            } catch (JSONException e) {
                Log.e("NapManager", Log.getStackTraceString(e));
            }
        }
        // The whole list is replaced rather than appended to, so a config update drops earlier
        // backgrounds.
        NapManager.getInstance().nappingBackgroundModels = models;
    }

    public void setShouldReturnToNapActivity(boolean shouldReturn) {
        returnToNapActivity = shouldReturn;
    }

    public boolean shouldReturnToNapActivity() {
        return returnToNapActivity;
    }

    public ArrayList<NappingBackgroundModel> getNappingBackgroundModels() {
        return nappingBackgroundModels;
    }

    /**
     * Clears before adding so going to the background leaves one napping notification, not a
     * duplicate.
     */
    public final EventListener backgroundListener = new EventListener() {
        @Override
        public final void onEvent(@NonNull Event event) {
            AppEnteredBackgroundEvent napEvent = (AppEnteredBackgroundEvent)event;
            LocalNotificationManager mLocalNotificationManager = GameHandler.sharedInstance().getLocalNotificationManager();
            if (mLocalNotificationManager != null) {
                mLocalNotificationManager.clearNappingActivityNotification();
                mLocalNotificationManager.addNappingActivityNotification();
            }
        }
    };

    public final EventListener foregroundListener = new EventListener() {
        @Override
        public final void onEvent(@NonNull Event event) {
            AppEnteredForegroundFromTrueBackgroundEvent napEvent = (AppEnteredForegroundFromTrueBackgroundEvent)event;
            // Recomputes the remaining time from the stored target; does nothing when no target
            // has been set.
            NapManager.this.setAlarmTime(NapManager.this.targetDate, true);
        }
    };

    /**
     * The listener fields are final, so removeListeners passes the same instances and can
     * unregister them.
     */
    public void addListeners() {
        EagerEventDispatcher.addListener(R.string.event_app_entered_background, this.backgroundListener);
        EagerEventDispatcher.addListener(R.string.event_app_entered_foreground_from_true_background, this.foregroundListener);
    }

    public String getAlarmTimeString() {
        if (alarmTimeFormat == null) {
            // Created lazily once; gives a 12-hour clock with an English AM/PM marker.
            alarmTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        }
        Date timeAtAlarm = targetDate;
        // Without an armed nap the current time is shown instead.
        if (timeAtAlarm == null) {
            timeAtAlarm = new Date();
        }
        return alarmTimeFormat.format(timeAtAlarm);
    }

    public String getAssetName() {
        return assetName;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public int getExpReward() {
        return expReward;
    }

    public int getHeartReward() {
        return heartReward;
    }

    public int getMinimumNapTime() {
        return minimumNapTime;
    }

    /**
     * Uses the elapsed fraction 1 - remaining/total: for a total of 600000 ms with 300000 left the
     * fraction is 0.5, which misses the 0.5 tier and lands in the 50 percent tier. Any failed nap
     * gives no reward whatever time was slept.
     */
    public RewardType getReward() {
        if (timerFailed) {
            return RewardType.REWARD_TYPE_NO_REWARD;
        }
        if ((1f - (float)timerRemainingMillis/timeTotal) < 0.25f) {
            return RewardType.REWARD_TYPE_NO_REWARD;
        }
        else if ((1f - (float)timerRemainingMillis/timeTotal) < 0.5f) {
            return RewardType.REWARD_TYPE_25_PERCENT;
        }
        else if ((1f - (float)timerRemainingMillis/timeTotal) < 0.75f) {
            return RewardType.REWARD_TYPE_50_PERCENT;
        }
        else if ((1f - (float)timerRemainingMillis/timeTotal) < 1f) {
            return RewardType.REWARD_TYPE_75_PERCENT;
        }
        else {
            return RewardType.REWARD_TYPE_FULL;
        }
    }

    public Date getTargetDate() {
        return targetDate;
    }

    /**
     * Requires targetDate to be set; the result turns negative once the target has passed.
     */
    public long getTimeLeft() {
        Date now = new Date();
        long timeLeft = targetDate.getTime()-now.getTime();
        return timeLeft;
    }

    public long getTimeTotal() {
        return timeTotal;
    }

    public String getTimerDisplayTime() {
        return TimeUtil.getTimeString(timerRemainingMillis);
    }

    public boolean hasStartedAlarm() {
        return alarmStarted;
    }

    public void logEndGame() {
        loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.NAPPING, napCompleted, this.getExpReward(), getReward());
    }

    public void logStartGame() {
        loggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.NAPPING);
    }

    /**
     * Each call takes exactly 1000 ms off, so the countdown is only accurate if callers tick once
     * per second; setAlarmTime with fromForeground resyncs it.
     */
    public void onTimerTick() {
        if (!alarmStarted) {
            return;
        }

        // During the grace window the expiry counter drops by one per tick, and the finish branch
        // below still runs each tick, calling onTimerFinish again until the nap fails.
        if (timerFinished && !timerFailed) {
            expiryTimeLeft--;
            if (expiryTimeLeft < 1 ) {
                timerFailed = true;
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onTimerFail();
                }
                // Clearing alarmStarted makes later ticks return at once, so onTimerFail fires a
                // single time.
                alarmStarted = false;
                return;
            }
        }

        // decrement time remaining
        timerRemainingMillis -= 1000;

        // Anything under one second counts as done, and remaining is pinned to 0 so the display
        // and reward fraction stop at full.
        if (timerRemainingMillis < 1000) {
            timerFinished = true;
            napCompleted = true;

            timerRemainingMillis = 0;

            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onTimerFinish();
            }
        }
    }

    public void removeListeners() {
        EagerEventDispatcher.removeListener(R.string.event_app_entered_background, this.backgroundListener);
        EagerEventDispatcher.removeListener(R.string.event_app_entered_foreground_from_true_background, this.foregroundListener);
    }

    /**
     * Re-arms a saved nap with its original total, so the reward fraction still measures against
     * the chosen duration.
     */
    public void restoreAlarmTime(Date alarmTime, long totalTime) {
        if (alarmTime == null) {
            return;
        }
        Date now = new Date();

        targetDate = alarmTime;
        timerRemainingMillis = targetDate.getTime()-now.getTime();
        timeTotal = totalTime;
        timerFinished = false;
        timerFailed = false;
        alarmStarted = true;
        napCompleted = false;

        // Fixed at 300 ticks here, unlike setAlarmTime, which takes the configured
        // napTimeBeforeExpiry.
        expiryTimeLeft = 5*60;

        // A target already reached or passed becomes one second, so the next tick brings remaining
        // below 1000 and finishes the nap instead of skipping straight past it.
        if (timerRemainingMillis <= 1000) {
            timerRemainingMillis = 1000;
        }
    }

    public void setAlarmTime(Date alarmTime, boolean fromForeground) {
        if (alarmTime == null) {
            return;
        }

        Date now = new Date();

        targetDate = alarmTime;

        // The foreground path only resyncs remaining time and keeps timeTotal and the flags,
        // finishing at once if the target has passed while away.
        if (fromForeground) {
            timerRemainingMillis = getTimeLeft();
            if (timerRemainingMillis < 1000) {
                timerFinished = true;
                napCompleted = true;

                timerRemainingMillis = 0;

                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onTimerFinish();
                }
            }
        }
        else {
            timerRemainingMillis = targetDate.getTime()-now.getTime();
            // A fresh nap's total is its full remaining time, so getReward starts at a fraction of
            // 0.
            timeTotal = timerRemainingMillis;
            timerFinished = false;
            timerFailed = false;
            alarmStarted = true;
            napCompleted = false;

            expiryTimeLeft = napTimeBeforeExpiry;
        }

    }

    /**
     * The background name is derived, e.g. "city_box" becomes "city_box_bg".
     */
    public void setAssetName(String assetName) {
        this.assetName = assetName;
        this.backgroundName = assetName + "_bg";
    }

    /**
     * Shows the current timer text at once so the view is right before the first tick.
     */
    public void setup(KATextView textView, NapManagerListener listener) {
        viewRef = new WeakReference<>(textView);
        listenerRef = new WeakReference<>(listener);

        updateTimerText();

        LocalNotificationManager mLocalNotificationManager = GameHandler.sharedInstance().getLocalNotificationManager();
        if (mLocalNotificationManager != null) {
            mLocalNotificationManager.clearNappingActivityNotification();
            mLocalNotificationManager.addNappingActivityNotification();
        }
    }

    /**
     * Stops ticks from counting but keeps the other timer fields, so getReward and logging still
     * see the last state.
     */
    public void turnOffAlarm() {
        alarmStarted = false;

        LocalNotificationManager mLocalNotificationManager = GameHandler.sharedInstance().getLocalNotificationManager();
        if (mLocalNotificationManager != null) {
            mLocalNotificationManager.clearNappingActivityNotification();
        }
    }

    public void updateTimerText() {
        // Skips silently when setup was never called or the view has been collected.
        if (viewRef != null && viewRef.get() != null) {
            KATextView textView = viewRef.get();
            textView.setText(getTimerDisplayTime());
        }
    }
}
