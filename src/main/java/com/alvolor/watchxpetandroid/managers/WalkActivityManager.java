/*
 * Runs a timed walking or jogging session. It counts steps passed in from WalkActivityStepManager
 * and drives a countdown from repeated onTimerTick calls. When steps stop or jog pace drops, it
 * raises an idle warning and then an idle failure. It picks a reward tier for finishing, quitting
 * or idling, then tells a weakly held listener to show the reward screen. A session needs
 * initialize, updateConfig and setWalkActivityType before startWalk; only the permission and
 * best-step fields are persisted, through SaveLoadManager and the cloud hooks, while per-session
 * counters are not.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.enums.WalkActivityType;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationRewardManager;
import com.alvolor.watchxpetandroid.models.Reward;
import com.alvolor.watchxpetandroid.models.events.ProcessNotificationDataEvent;
import com.alvolor.watchxpetandroid.receivers.NotificationBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WalkActivityManager implements JsonIO, WalkActivityStepManager.WalkActivityStepManagerListener, ZenvaDexIO {

    /**
     * Values stored in permissionStatus. The persisted default of 0 matches neither, and
     * onTimerTick runs idle detection only for PERMISSION_STATUS_ALLOW.
     */
    public static final int PERMISSION_STATUS_ALLOW = 1;
    public static final int PERMISSION_STATUS_DENY = 2;
    public static WalkActivityManager instance;
    @NonNull
    public PetMinigamesLoggingHelper petMinigamesLoggingHelper;
    public interface WalkActivityManagerListener {
        void updateTimer(int elapsedSeconds);
        void showIdleWarningPopup();
        void hideIdleWarningPopup();
        void updateStep();
        void showRewardScreen();
    }
    public WalkActivityStepManager stepManager;
    public SaveLoadManager saveLoadManager;
    @NonNull
    public WeakReference<WalkActivityManagerListener> listenerRef = new WeakReference<>(null);
    public WalkActivityType walkActivityType;
    public int jogDurationSeconds;
    public int walkDurationSeconds;
    public long idleFailSeconds;
    public long idleWarningSeconds;
    public int jogStepsPerMinuteGoal;
    public int walkExpReward;
    public int walkHeartReward;
    public int jogExpReward;
    public int jogHeartReward;
    public int retryPermissionDelay;
    public int walkActivityHighestWalkStep;
    public int walkActivityHighestJogStep;
    public boolean hasShownInitialPermission;
    public boolean hasDeniedPermissionPermanently;
    public int retryPermissionCount;
    public int permissionStatus;
    // Counters and trackers
    public long totalDurationMillis = 0;
    /**
     * Active milliseconds from earlier segments, added by pauseWalk; onTimerTick subtracts it,
     * together with the current segment, from totalDurationMillis.
     */
    public long pausedDuration;
    /**
     * Holds seconds remaining, not seconds passed: resetWalk sets it to the full duration and
     * onTimerTick counts it down. The reward tiers compare against it.
     */
    public long elapsedSeconds;
    /**
     * Start of the current active segment, set by startWalk and resumeWalk.
     */
    public long resumeTime;
    public int stepCount;
    public long idleWarningMillis;
    public long idleFailMillis;
    public long lastStepTime;
    /**
     * Last time the jog pace beat jogStepsPerMinuteGoal; the jog idle warning and failure measure
     * from here.
     */
    public long lastJogStepTime;
    public int lastStepCount;

    // Flags
    public boolean isPaused;
    public boolean idleWarningShown;
    public boolean idleWarningActive;
    public boolean walkCompleted;
    public boolean exitPopupActive;

    public RewardType rewardType = RewardType.REWARD_TYPE_NO_REWARD;

    /**
     * Pace sampling state for getStepsPerMinute. The jog check in onTimerTick also reads
     * stepsSinceSample, so its window is emptied whenever getStepsPerMinute takes a sample.
     */
    public long lastPaceSampleTime = 0;
    public int stepsSinceSample = 0;
    public int stepsInPaceWindow = 0;
    public int paceSampleCount = 0;

    /**
     * Cleared by showRewardScreen, after which onTimerTick returns at once.
     */
    public boolean isWalking;
    public static WalkActivityManager getInstance(){
        if (instance == null) {
            instance = new WalkActivityManager();
        }
        return instance;
    }

    /**
     * Must run before startWalk because it creates the step manager; the save file name matches
     * getDataIdentifier.
     */
    public void initialize(Context context) {
        saveLoadManager = new SaveLoadManager(context, "walk_activity.sav", null);
        stepManager = new WalkActivityStepManager(this);
        saveLoadManager.setJsonIO(this);
    }

    /**
     * Order matters here. resumeTime is set before resetWalk, which copies it into lastStepTime
     * and lastJogStepTime, and the step interval is chosen before the step manager is reset.
     * walkActivityType must be set first, since switching on a null enum throws
     * NullPointerException. The logging helper fetched here is used later by showRewardScreen.
     */
    public void startWalk() {
        isWalking = true;
        resumeTime = System.currentTimeMillis();
        stepManager.setWalkType(walkActivityType);
        stepManager.reset();
        petMinigamesLoggingHelper = GameHandler.sharedInstance().getPetMiniGamesLoggingHelper();
        petMinigamesLoggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.WALKING);
        resetWalk();
    }

    /**
     * Any type other than WALKING or JOGGING gives 0, which makes the session complete on its
     * first unpaused tick.
     */
    public final int getCurrentDurationSeconds() {
        switch (walkActivityType) {
            case WALKING:
                return walkDurationSeconds;
            case JOGGING:
                return jogDurationSeconds;
            default:
                return 0;
        }
    }

    /**
     * Starts every counter and flag for a new session, using resumeTime and walkActivityType as
     * already set. A lastStepCount of -1 differs from the zero stepCount, so the first tick treats
     * it as fresh activity and restarts the walk idle clock.
     */
    public void resetWalk() {
        pausedDuration = 0;
        stepCount = 0;
        lastStepCount = -1;
        isPaused = false;
        idleWarningShown = false;
        walkCompleted = false;
        exitPopupActive = false;
        totalDurationMillis = TimeUnit.SECONDS.toMillis(getCurrentDurationSeconds());
        elapsedSeconds = getCurrentDurationSeconds ();
        lastPaceSampleTime = 0;
        stepsSinceSample = 0;
        stepsInPaceWindow = 0;
        stepsInPaceWindow = paceSampleCount = 0;
        idleWarningActive = false;
        lastJogStepTime = lastStepTime = resumeTime;
    }

    /**
     * Called by the step manager for each accepted step. Steps are dropped while the exit popup,
     * idle warning or pause is on, and each counted step also feeds stepsSinceSample for the pace
     * figures.
     */
    @Override
    public void increaseStep() {
        if (shouldPreventUpdatingSteps()) {
            return;
        }

        stepCount++;
        stepsSinceSample++;
        WalkActivityManagerListener listener = listenerRef.get();
        if (listener != null) {
            listener.updateStep();
        }
    }
    public void onSensorChanged(SensorEvent event) {
        stepManager.onSensorChanged(event);
    }

    /**
     * The early returns are ordered on purpose. An open exit popup freezes everything and a
     * finished session does nothing. A shown idle warning only checks for idle failure, which
     * leaves the countdown frozen until resumeWalk.
     */
    public void onTimerTick() {
        if (exitPopupActive) {
            return;
        }

        if (!isWalking) {
            return;
        }

        if (idleWarningShown) {
            handleIdleFailure();
            return;
        }

        if (isPaused) {
            return;
        }

        long now = System.currentTimeMillis();
        // Remaining time is the total minus the current segment minus earlier segments. Example:
        // with 900 s total and 100 s walked before a pause (pausedDuration 100000), 50 s after
        // resuming gives (900000 - 50000 - 100000) / 1000 = 750 s; completion comes when
        // activeMillis reaches 800000.
        long activeMillis = now - resumeTime;

        long finalDurationMillis = totalDurationMillis - pausedDuration;

        WalkActivityManagerListener listener = listenerRef.get();
        if (listener != null) {
            elapsedSeconds = (totalDurationMillis - activeMillis - pausedDuration) / 1000;
            listener.updateTimer((int) elapsedSeconds);
        }

        if (activeMillis >= finalDurationMillis) {
            walkComplete();
        }

        // Without granted permission, no idle warning or failure is raised from here.
        if (permissionStatus != PERMISSION_STATUS_ALLOW) {
            return;
        }

        if (walkActivityType == WalkActivityType.WALKING) {

            // Any new step since the last tick restarts the walk idle clock and clears an active
            // warning.
            if (lastStepCount != stepCount) {
                lastStepCount = stepCount;
                idleWarningActive = false;
                lastStepTime = System.currentTimeMillis();
            }

            // Check for idle warning
            if (System.currentTimeMillis() - lastStepTime >= idleWarningMillis && !idleWarningActive) {
                // Show idle warning after no steps for 'idleTime'
                showIdleWarnings();
            }

            // Once warned, each tick checks whether the idle time has also reached idleFailMillis.
            if (idleWarningActive) {
                handleIdleFailure();
            }
        }

        if (walkActivityType == WalkActivityType.JOGGING) {

            // Multiplies steps since the last pace sample by 12 to match the five-second sample
            // window. Example: 9 steps give 108, which beats the default goal of 100; exactly the
            // goal does not count.
            int stepsInTheLastMinute = (stepsSinceSample * 12);


            if (stepsInTheLastMinute > jogStepsPerMinuteGoal) {
                idleWarningActive = false;
                lastJogStepTime = System.currentTimeMillis();
            }

            // Check for idle warning
            if (System.currentTimeMillis() - lastJogStepTime >= idleWarningMillis && !idleWarningActive) {
                // Show idle warning after no steps for 'idleTime'
               showIdleWarnings();

            }

            if (idleWarningActive) {
                handleIdleFailure();
            }
        }
    }

    /**
     * Idle time runs from the last step when walking, or from the last good jog pace when jogging.
     * Once it reaches idleFailMillis, the session ends with a reward based on the time left at the
     * last countdown update. Example: with a 900 s duration, 400 s left gives 400 <= 450 and so
     * half reward, while 500 s left gives none.
     */
    public final void handleIdleFailure() {
        long now = System.currentTimeMillis();
        long totalIdleTime = now;

        if(walkActivityType == WalkActivityType.WALKING) {
            totalIdleTime = now - lastStepTime;
        }

        if(walkActivityType == WalkActivityType.JOGGING) {
            totalIdleTime = now - lastJogStepTime;
        }

        if (totalIdleTime >= idleFailMillis) {
            // Half reward when at most half of the activity time is still remaining
            if (elapsedSeconds <= (getCurrentDurationSeconds() / 2)) {
                rewardType = RewardType.REWARD_TYPE_50_PERCENT;
            } else {
                // Idle failure: no reward
                rewardType = RewardType.REWARD_TYPE_NO_REWARD;
            }
            showRewardScreen();
        }
    }

    /**
     * Shared gate for step counting; the same three states also halt the countdown in onTimerTick.
     */
    public boolean shouldPreventUpdatingSteps() {
        return exitPopupActive || idleWarningShown || isPaused;
    }

    /**
     * Adds the segment that just ended to pausedDuration; ignored while the exit popup is open.
     */
    public void pauseWalk() {
        if (exitPopupActive) return;
        isPaused = true;
        pausedDuration += System.currentTimeMillis() - resumeTime;
    }

    /**
     * Starts a new segment and clears the shown warning so ticks and step counting resume; ignored
     * while the exit popup is open.
     */
    public void resumeWalk() {
        if (exitPopupActive) return;
        isPaused = false;
        idleWarningShown = false;
        resumeTime = System.currentTimeMillis();
    }

    /**
     * The idleWarningShown guard makes the popup, vibration, sound and idle notification fire once
     * per warning. Setting the flag also stops step counting and freezes the countdown until
     * resumeWalk.
     */
    public void showIdleWarnings() {
        if (idleWarningShown) {
            return;
        }

        idleWarningShown = true;
        idleWarningActive = true;
        WalkActivityManagerListener listener = listenerRef.get();
        if (listener != null) {
            listener.showIdleWarningPopup();
        }

        VibrateManager.getInstance().triggerVibrate(300L);

        WatchPetSoundManager.getInstance().playHazardHit();
        GameHandler.sharedInstance().getLocalNotificationManager().showWalkActivityIdleNotification();
    }


    /**
     * Picks a tier from the share of time still remaining: more than 75 percent left gives none,
     * more than 50 gives 25 percent, more than 25 gives 50 percent, otherwise 75 percent. Example:
     * with 900 s and 500 s left, 500 > 675 fails and 500 > 450 holds, so 25 percent.
     */
    public void onQuiButtonPressed() {
        int durationSeconds = getCurrentDurationSeconds();
        if (elapsedSeconds > 0.75f * durationSeconds) {
            rewardType = RewardType.REWARD_TYPE_NO_REWARD;
        } else if (elapsedSeconds > 0.5f * durationSeconds) {
            rewardType = RewardType.REWARD_TYPE_25_PERCENT;
        } else if (elapsedSeconds > 0.25f * durationSeconds) {
            rewardType = RewardType.REWARD_TYPE_50_PERCENT;
        } else {
            rewardType = RewardType.REWARD_TYPE_75_PERCENT;
        }
        showRewardScreen();
    }

    /**
     * The only path to the full reward; it also flags completion for the end-of-game log.
     */
    public void walkComplete() {
        rewardType = RewardType.REWARD_TYPE_FULL;
        walkCompleted = true;
        showRewardScreen();
    }

    /**
     * Shared end of every session path. Clearing isWalking stops further tick handling, and the
     * logging helper must already have been set by startWalk.
     */
    public void showRewardScreen() {
        isWalking = false;
        WatchPetSoundManager.getInstance().unloadWalkActivitySound();
        petMinigamesLoggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.WALKING, walkCompleted, getExpReward(), getRewardType());
        WalkActivityManagerListener listener = listenerRef.get();
        if (listener != null) {
            listener.showRewardScreen();
        }
    }

    public RewardType getRewardType() {
        return rewardType;
    }

    /**
     * Formats the remaining seconds as two-digit minutes and seconds: 125 gives "02:05" and 1800
     * gives "30:00". A negative value shows "00:00" because both parts fall back to "00".
     */
    public String getTimerText() {
        int totalSeconds = (int) elapsedSeconds;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String minutesText = minutes > 0 ? (minutes < 10 ? "0" : "") + minutes : "00";
        String secondsText = seconds > 0 ? (seconds < 10 ? "0" : "") + seconds : "00";
        return minutesText + ":" + secondsText;
    }

    /**
     * Steps times a fixed 2.25-foot stride, so 1000 steps give 2250 feet.
     */
    public float getEstimatedDistanceTravelled() {
        return stepCount * WalkActivityStepManager.AVERAGE_HUMAN_STRIDE_LENGTH_FEET;
    }

    /**
     * Does nothing before initialize has created the save manager; saveData behaves the same way.
     */
    public void loadData() {
        if (saveLoadManager == null) {
            return;
        }
        saveLoadManager.load();
    }

    public void saveData() {
        if (saveLoadManager == null) {
            return;
        }
        saveLoadManager.saveState();
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Reads session settings with fallbacks: 15-minute walk and jog, 5-minute warning, 7-minute
     * failure and 100 steps per minute. It then converts the idle limits to milliseconds, so those
     * limits stay zero until this runs.
     */
    public void updateConfig() {
        JSONObject walkActivityConfig = GameHandler.sharedInstance().getConfig().walkActivityConfig;
        walkDurationSeconds = JSONGetterHelper.getInt(walkActivityConfig, "walkDuration", 15 * 60);
        jogDurationSeconds = JSONGetterHelper.getInt(walkActivityConfig, "jogDuration", 15 * 60);

        idleWarningSeconds = JSONGetterHelper.getLong(walkActivityConfig, "idleWarningTime", 5 * 60);
        idleFailSeconds = JSONGetterHelper.getLong(walkActivityConfig, "idleFailTime", 7 * 60);

        jogStepsPerMinuteGoal = JSONGetterHelper.getInt(walkActivityConfig, "jogStepsPerMinuteGoal", 100);
        walkExpReward = JSONGetterHelper.getInt(walkActivityConfig, "walkExpReward", 250);
        walkHeartReward = JSONGetterHelper.getInt(walkActivityConfig, "walkHeartReward", 5);
        JSONGetterHelper.getInt(walkActivityConfig, "walkCoinReward", 0);

        jogExpReward = JSONGetterHelper.getInt(walkActivityConfig, "jogExpReward", 400);
        jogHeartReward = JSONGetterHelper.getInt(walkActivityConfig, "jogHeartReward", 5);
        JSONGetterHelper.getInt(walkActivityConfig, "jogCoinReward", 0);

        retryPermissionDelay = JSONGetterHelper.getInt(walkActivityConfig, "retryPermissionDelay", 3);

        idleWarningMillis = TimeUnit.SECONDS.toMillis(idleWarningSeconds);
        idleFailMillis = TimeUnit.SECONDS.toMillis(idleFailSeconds);
    }

    /**
     * A call more than five seconds after the last sample adds stepsSinceSample times 12 to a
     * running total, counts one more sample and returns total over count; calls in between return
     * that ratio without sampling. Example: samples of 10 and 8 steps add 120 and 96, so 216 / 2 =
     * 108. The first call after resetWalk samples at once because lastPaceSampleTime starts at 0.
     */
    public float getStepsPerMinute() {
        long now = System.currentTimeMillis();
        if (now - lastPaceSampleTime > 5000) {
            lastPaceSampleTime = now;
            paceSampleCount++;
            stepsInPaceWindow += (stepsSinceSample * 12);
            stepsSinceSample = 0;

            if (paceSampleCount <= 0) {
            return 0.0f;
             }

            return (float) stepsInPaceWindow / paceSampleCount;
        } else {
            if (paceSampleCount <= 0) {
                return 0.0f;
            }

            return stepsInPaceWindow / paceSampleCount;
        }
    }

    /**
     * Any type other than WALKING or JOGGING yields an empty string.
     */
    public String getActivityText() {
        String text = "";
        switch (walkActivityType) {
            case WALKING:
                text = StringResourceHelper.getString(R.string.walking_text);
                break;
            case JOGGING:
                text = StringResourceHelper.getString(R.string.jogging_text);
                break;
        }
        return text;
    }

    /**
     * Pending notification data is cleared before dispatch so it is handled once, and it is sent
     * under launchExtras. A pending resumeWalkActivity reward is claimed, resumes the session and
     * hides the idle popup.
     */
    public void checkForRewards() {
        BaseBundle data = NotificationBroadcastReceiver.getNotifData();
        if (data != null) {
            if (data.size() > 0) {
                NotificationBroadcastReceiver.clearNotifData();
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("launchExtras", data);
                EagerEventDispatcher.dispatch(new ProcessNotificationDataEvent(this, eventData));
            }
        }

        Reward r = LocalNotificationRewardManager.getInstance().getReward("resumeWalkActivity");
        if (r != null) {
            LocalNotificationRewardManager.getInstance().claimReward(r);
            resumeWalk();
            WalkActivityManagerListener listener = listenerRef.get();
            if (listener != null) {
                listener.hideIdleWarningPopup();
            }
        }
    }

    /**
     * Whole minutes of the shorter duration: 900 s and 1200 s give 15. toMinutes truncates, so 899
     * s would count as 14.
     */
    public int getShortestDuration() {
        int rawShortest = (int) Math.min(TimeUnit.SECONDS.toMinutes(walkDurationSeconds), TimeUnit.SECONDS.toMinutes(jogDurationSeconds));
        return rawShortest == Integer.MAX_VALUE ? -1 :rawShortest;
    }

    /**
     * Any type other than WALKING gets the jog values; getHeartReward works the same way.
     */
    public int getExpReward() {
        if (walkActivityType == WalkActivityType.WALKING) {
            return getWalkExpReward();
        }
        return getJogExpReward();
    }

    public int getHeartReward() {
        if (walkActivityType == WalkActivityType.WALKING) {
            return getWalkHeartReward();
        }
        return getJogHeartReward();
    }

    public int getWalkExpReward() {
        return walkExpReward;
    }

    public int getWalkHeartReward() {
        return walkHeartReward;
    }

    public int getJogExpReward() {
        return jogExpReward;
    }

    public int getJogHeartReward() {
        return jogHeartReward;
    }

    public int getJogDurationInMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(jogDurationSeconds);
    }

    public int getWalkDurationInMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(walkDurationSeconds);
    }

    public void setWalkActivityType(@NonNull WalkActivityType type) {
        walkActivityType = type;
    }

    public WalkActivityType getWalkActivityType() {
        return walkActivityType;
    }

    public boolean hasShownInitialPermission() {
        return hasShownInitialPermission;
    }

    public int getWalkActivityHighestWalkStep() {
        return walkActivityHighestWalkStep;
    }

    public int getWalkActivityHighestJogStep() {
        return walkActivityHighestJogStep;
    }

    /**
     * This setter and the persisted setters below it save at once.
     */
    public void setWalkActivityHighestWalkStep(int walkActivityHighestWalkStep) {
        this.walkActivityHighestWalkStep = walkActivityHighestWalkStep;
        saveData();
    }

    public void setWalkActivityHighestJogStep(int walkActivityHighestJogStep) {
        this.walkActivityHighestJogStep = walkActivityHighestJogStep;
        saveData();
    }

    public void setHasShownInitialPermission(boolean hasShownInitialPermission) {
        this.hasShownInitialPermission = hasShownInitialPermission;
        saveData();
    }

    public boolean hasDeniedPermissionPermanently() {
        return hasDeniedPermissionPermanently;
    }

    public void setHasDeniedPermissionPermanently(boolean hasDeniedPermissionPermanently) {
        this.hasDeniedPermissionPermanently = hasDeniedPermissionPermanently;
        saveData();
    }

    public void increaseRetryPermissionCount() {
        retryPermissionCount++;
        saveData();
    }

    /**
     * True before any retry (a count of 0 or less) or once the count has passed
     * retryPermissionDelay. With the default delay of 3, counts 1 to 3 suppress the popup and 4
     * allows it.
     */
    public boolean canShowRetryPermissionPopup() {
        return retryPermissionCount <= 0 || retryPermissionCount > retryPermissionDelay;
    }

    public int getPermissionStatus() {
        return permissionStatus;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
        saveData();
    }

    /**
     * Setting 1 rather than 0 suppresses the popup until the count passes the delay again. It is
     * written only when a later setter saves.
     */
    public void resetShowRetryPermissionPopup() {
        retryPermissionCount = 1;
    }

    /**
     * While true, ticks, step counting, pause and resume are all ignored.
     */
    public void setExitPopupActive(boolean active) {
        exitPopupActive = active;
    }

    @Override
    public String getDataIdentifier() {
        // Matches the file name given to SaveLoadManager in initialize.
        return "walk_activity.sav";
    }

    /**
     * A null object leaves the fields unchanged and missing keys take defaults. Failures are
     * logged to three sinks rather than thrown.
     */
    @Override
    public void update(JSONObject json) {
        if(json == null) {
            return;
        }
        try {
            walkActivityHighestWalkStep = JSONHelper.getIntWithJsonObjectOrDefaultValue(json, "walkActivityHighestWalkStep", 0);
            walkActivityHighestJogStep = JSONHelper.getIntWithJsonObjectOrDefaultValue(json, "walkActivityHighestJogStep", 0);
            hasShownInitialPermission = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(json, "hasShownInitialPermission", false);
            hasDeniedPermissionPermanently = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(json, "hasDeniedPermissionPermanently", false);
            retryPermissionCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(json, "retryPermissionCount", 0);
            permissionStatus = JSONHelper.getIntWithJsonObjectOrDefaultValue(json, "permissionStatus", 0);
        } catch (Exception e) {
            Log.e("WalkActivityManager", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("WalkActivityManager Error", "Exception: ", e);
        }
    }

    /**
     * Only the permission and best-step fields are written; session counters start over in
     * resetWalk.
     */
    @Override
    public JSONObject getJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("walkActivityHighestWalkStep", walkActivityHighestWalkStep);
            json.put("walkActivityHighestJogStep", walkActivityHighestJogStep);
            json.put("hasShownInitialPermission", hasShownInitialPermission);
            json.put("hasDeniedPermissionPermanently", hasDeniedPermissionPermanently);
            json.put("retryPermissionCount", retryPermissionCount);
            json.put("permissionStatus", permissionStatus);
            return json;
        } catch (Exception e) {
            Log.e("WalkActivityManager", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("WalkActivityManager Error", "Exception: ", e);
            return new JSONObject();
        }
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    /**
     * A null cloud object resets the persisted fields to their defaults, and either way the result
     * is written locally. This needs initialize to have run, because saveLoadManager is used here
     * without a null check.
     */
    @Override
    public void loadDataFromCloud(JSONObject json) {
        if(json == null) {
            walkActivityHighestWalkStep = 0;
            walkActivityHighestJogStep = 0;
            hasShownInitialPermission = false;
            hasDeniedPermissionPermanently = false;
            retryPermissionCount = 0;
            permissionStatus = 0;
            
        } else {
            update(json);
        }
        saveLoadManager.saveState();
    }

    public void setWalkActivityManagerListener(@NonNull WalkActivityManagerListener walkActivityManagerListener) {
        listenerRef = new WeakReference<>(walkActivityManagerListener);
    }
}
