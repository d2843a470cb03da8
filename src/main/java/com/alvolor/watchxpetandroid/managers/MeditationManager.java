/*
 * Times one meditation session as a shared singleton. Callers set the session length, start time
 * and display settings, then refresh currentTime on each tick and read the countdown text and the
 * reward tier reached. Pausing uses pausedTime: updatePausedTime records the moment of pausing,
 * and updateStartingTime shifts startingTime on resume so the paused span is not counted. All
 * times are epoch milliseconds from Date.
 */
package com.alvolor.watchxpetandroid.managers;

import android.annotation.SuppressLint;

import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;

import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeditationManager {
    public long currentTime;
    public long startingTime;
    public long pausedTime;
    public int breathInterval;
    public String soundscapeAssetName;
    public int xpReward;
    public int heartReward;
    public boolean paused;
    /**
     * Starts at no reward and changes only when checkRewardProgress runs.
     */
    public RewardType rewardType = RewardType.REWARD_TYPE_NO_REWARD;
    public long sessionDurationMs;

    public boolean hasDurationPassed() {
        // Uses the last stored currentTime, so updateCurrentTime must run first for a current
        // answer.
        long spentTime = (currentTime - startingTime);
        long remainingTime = sessionDurationMs - spentTime;

        return remainingTime <= 0;
    }

    public final boolean reachesPercent(int percent, long elapsedTime) {
        // Computes the integer percentage of the session done; sessionDurationMs must be nonzero.
        // Example: 450000 ms of a 600000 ms session gives 45000000 / 600000 = 75, which reaches
        // 75.
        return ((elapsedTime * 100) / sessionDurationMs) >= percent;
    }

    public void checkRewardProgress() {
        long spentTime = (currentTime - startingTime);
        long remainingTime = sessionDurationMs - spentTime;
        // This reduces to the spent time itself.
        long elapsedTime = sessionDurationMs - remainingTime;

        // Guards the division in reachesPercent against a zero duration, and rules out a start
        // time at or after currentTime.
        boolean reachesPercent = elapsedTime > 0 && sessionDurationMs > 0;

        // Tiers are tested from highest down so the best one reached wins. For example, 80% lands
        // on 75 percent, 20% on no reward, and anything at or past the full length on full.
        if (!reachesPercent) {
            rewardType = RewardType.REWARD_TYPE_NO_REWARD;
        } else if (reachesPercent(100, elapsedTime)) {
            rewardType = RewardType.REWARD_TYPE_FULL;
        } else if (reachesPercent(75, elapsedTime)) {
            rewardType = RewardType.REWARD_TYPE_75_PERCENT;
        } else if (reachesPercent(50, elapsedTime)) {
            rewardType = RewardType.REWARD_TYPE_50_PERCENT;
        } else if (reachesPercent(25, elapsedTime)) {
            rewardType = RewardType.REWARD_TYPE_25_PERCENT;
        } else {
            rewardType = RewardType.REWARD_TYPE_NO_REWARD;
        }
    }

    public int getBreathInterval() {
        return this.breathInterval;
    }

    public String getSoundscapeAssetName() {
        return this.soundscapeAssetName;
    }

    public int getXPReward() {
        return this.xpReward;
    }

    public int getHeartReward() {
        return this.heartReward;
    }

    public RewardType getRewardType() {
        return this.rewardType;
    }

    public boolean isPaused() {
        return this.paused;
    }

    @SuppressLint("DefaultLocale")
    public String formatSecondsToString(long durationInSeconds){
        long minutes = durationInSeconds / 60;
        long seconds = durationInSeconds % 60;
        String timeString = "";

        // Pads single digits with a leading zero. For example, 125 seconds gives "02:05" and 3600
        // gives "60:00".
        if (minutes <= 9) {
            timeString = timeString + String.format(Locale.getDefault(), "0%d:", minutes);
        }  else {
            timeString = timeString + String.format(Locale.getDefault(),"%d:", minutes);
        }

        if (seconds <= 9) {
            timeString = timeString + String.format(Locale.getDefault(),"0%d", seconds);
        }  else {
            timeString = timeString + String.format(Locale.getDefault(),"%d", seconds);
        }

        return timeString;
    }

    public String getTimerText(){
        long durationLeft = (currentTime - startingTime);
        durationLeft = sessionDurationMs - durationLeft;
        // Integer division drops leftover milliseconds, so 59,999 ms left shows "00:59".
        long seconds = durationLeft / 1000;

        return formatSecondsToString(seconds);
    }

    public String getPausedTimerText(){
        // Measures to pausedTime instead of currentTime, so the text stays fixed while paused.
        long durationLeft = (pausedTime - startingTime);
        durationLeft = sessionDurationMs - durationLeft;
        long seconds = durationLeft / 1000;

        return formatSecondsToString(seconds);
    }

    public void setStartingTime(long startingTime) {
        this.startingTime = startingTime;
    }

    public void updateStartingTime() {
        // This is the time spent before the pause. Example: start 0, pause at 60000, resume at
        // 100000 sets startingTime to 40000, so 60000 ms still counts as spent.
        long pausedTimeLeft = (pausedTime - startingTime);
        startingTime = ((new Date().getTime()) - pausedTimeLeft);
    }

    public void updatePausedTime() {
        // Records only while not paused, so it must be called before setPaused(true). Calls made
        // while paused keep the first pause moment.
        if (!paused){
            pausedTime = now();
        }
    }

    public void updateCurrentTime() {
        currentTime = now();
    }

    public void setBreathInterval(int breathInterval) {
        this.breathInterval = breathInterval;
    }

    public void setSoundscapeAssetName(String soundscapeAssetName) {
        this.soundscapeAssetName = soundscapeAssetName;
    }

    public void setXPReward(int xpReward) {
        this.xpReward = xpReward;
    }

    public void setHeartReward(int heartReward) {
        this.heartReward = heartReward;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public static MeditationManager getInstance() {return MeditationManagerHolder.instance;}


    private long now() {
        return new Date().getTime();
    }

    /**
     * Retrieve the shortest duration of sessions from the config,
     * Uses the default of INT_MAX to make sorting easier.
     * @return -1 if no session duration exists, otherwise the duration of the shortest session.
     */
    public int getShortestDuration() {
        // Meditation
        JSONArray durations = GameHandler.sharedInstance().getConfig().meditationLengthConfig;

        int shortestDuration = Integer.MAX_VALUE;

        for (int i = 0; i < durations.length(); i++) {
            JSONObject duration = null;
            try {
                duration = durations.getJSONObject(i);
                // A missing sessionLength reads as 0 and therefore becomes the shortest duration.
                int sessionLength = JSONHelper.getIntWithJsonObjectOrDefaultValue(duration, "sessionLength", 0);
                shortestDuration = Math.min(sessionLength, shortestDuration);
            } catch (JSONException e) {
                // An entry that is not a JSON object is skipped after its stack trace is printed.
                e.printStackTrace();
            }

        }

        // Invalid value
        if (shortestDuration == Integer.MAX_VALUE) {
            // No minimum found, state an error through -1
            return -1;
        } else {
            return shortestDuration;
        }

    }

    /**
     * Sets the length, in milliseconds, that hasDurationPassed, checkRewardProgress and both timer
     * texts measure against.
     */
    public void setSessionDurationInMS(long sessionDurationMs) {
        this.sessionDurationMs = sessionDurationMs;
    }

    // Holder
    public static final class MeditationManagerHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance call.
         */
        public static final MeditationManager instance = new MeditationManager();
    }
}
