/*
 * Collects load time, memory and frame-rate figures for one minigame session and sends them to the
 * analytics manager at start and at completion. The expected order is startLoadTime, then
 * onStartGame when play begins, then one onEndGame overload; each step reads fields the previous
 * step set on the shared instance. restoreLogInfoForNapActivity refills the start-side fields from
 * values the two getters expose.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.FPSManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.concurrent.TimeUnit;

public class PetMinigamesLoggingHelper {

    public enum GameMode{
        TREAT_CATCHER,TOY_SLAPPER, WILD_PAW,FLAPPY_PET, NAPPING,MEDITATION, WALKING, DEFAULT
    }

    /**
     * Lazily created shared instance; the public constructor still allows separate instances to be
     * made.
     */
    public static PetMinigamesLoggingHelper instance = null;

    public Context context;
    public long mRamUsedStart, mRamUsedEnd;
    public long mGameStart;
    public long loadTime;
    public long startLoadTime;
    public GameMode gameMode;

    public static PetMinigamesLoggingHelper getInstance() {
        if (instance == null) {
            instance = new PetMinigamesLoggingHelper();
        }
        return instance;
    }

    public PetMinigamesLoggingHelper() {
    }

    public void onStartGame(GameMode gameMode) {
        // Load time is measured up to this point, so startLoadTime must run first. If it never
        // did, startLoadTime is 0 and loadTime becomes the whole epoch time.
        this.gameMode = gameMode;
        // GAME START
        onLoadTimeFinished();

        // ANALYTICS
        FPSManager.getInstance().startTracking();
        mRamUsedStart = RuntimeMemoryHelper.getUsedMB();

        mGameStart = System.currentTimeMillis();

        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // Logs "0" as the pet id when no pet is active.
        String petId = activePet != null ? activePet.getIdentifier() : "0";
        // toSeconds truncates, so 2900 ms is logged as 2.
        int loadTimeSeconds = (int)TimeUnit.MILLISECONDS.toSeconds(loadTime);
        GameHandler.sharedInstance().getAnalyticsManager().logMiniGameStart("0", this.gameMode.name(), petId, loadTimeSeconds, (int)mRamUsedStart);
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void startLoadTime(){
        startLoadTime = System.currentTimeMillis();
    }

    public void onLoadTimeFinished(){
        loadTime = System.currentTimeMillis() - startLoadTime;
    }

    public void onEndGame(@NonNull GameMode gameMode, boolean playerWon, int score, int bonusScore) {

        FPSManager.getInstance().stopTracking();
        mRamUsedEnd = RuntimeMemoryHelper.getUsedMB();

        VideoAdManager videoAdManager = GameHandler.sharedInstance().getVideoAdManager();
        logMinigameComplete(gameMode, playerWon, score, bonusScore, videoAdManager.canShowVideoAd(), videoAdManager.isMinigameCompleteScreenRVLimitReached());
    }

    /**
     * The logged score is coins times the reward multiplier, truncated by the int cast; for
     * example, 15 coins at a multiplier of 1.5 gives 22. The bonus score is always 0, and the
     * lifestyle view-limit check is used instead of the minigame one.
     */
    public void onEndGame(@NonNull GameMode gameMode, boolean playerWon, int coins, RewardType rewardType) {
        FPSManager.getInstance().stopTracking();
        mRamUsedEnd = RuntimeMemoryHelper.getUsedMB();

        int finalCoinReward = (int) (coins * LifestyleRewardsHelper.getMultiplier(rewardType));
        VideoAdManager videoAdManager = GameHandler.sharedInstance().getVideoAdManager();
        logMinigameComplete(gameMode, playerWon, finalCoinReward, 0, videoAdManager.canShowVideoAd(), videoAdManager.isLifestyleCompleteScreenRVLimitReached());
    }

    /**
     * Duration runs from mGameStart to now. The rewarded-ad string is "exempt" when ads are off,
     * "not met" when the view limit is reached, and otherwise "ready" or "no fill". The
     * interstitial string follows the same rule, with "not met" meaning the interval has not
     * elapsed.
     */
    public final void logMinigameComplete(@NonNull GameMode gameMode, boolean playerWon, int score, int bonusScore, boolean hasRewardedVideo, boolean isViewLimitReached) {
        this.gameMode = gameMode;

        // ANALYTICS
        int gameDuration = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mGameStart);
        int loadTimeSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(loadTime);
        int averageFPS = FPSManager.getInstance().getAverageFrames();
        // The cast applies to the sum before the division, and integer division drops any half, so
        // 100 MB and 151 MB average to 125.
        int averageRAM = (int)(mRamUsedStart + mRamUsedEnd) / 2;

        boolean hasInterstitialAd = InterstitialManager.getInstance().shouldShowInterstitialAdAfterMinigame();
        // Covers a null passed despite @NonNull, so the name() calls below do not throw.
        if(this.gameMode == null) {
            Log.e("PetMinigamesLoggingHelper", "GameMode is null");
            this.gameMode = GameMode.DEFAULT;
        }
        boolean hasElapsedTimeInterval = InterstitialManager.getInstance().hasInterstitialAdTimeIntervalElapsedForMinigame();
        GameHandler.sharedInstance().getAnalyticsManager().logMiniGameComplete("0", this.gameMode.name(), gameDuration, playerWon, loadTimeSeconds, averageFPS, averageRAM, score, bonusScore,
                AdAvailabilityHelper.isAdsEnabled() ? (isViewLimitReached ? "not met" : (hasRewardedVideo ? "ready" : "no fill")) : "exempt",
                isViewLimitReached,
                AdAvailabilityHelper.isAdsEnabled() ? (!hasElapsedTimeInterval ? "not met" : (hasInterstitialAd ? "ready" : "no fill")) : "exempt");
    }

    /**
     * The startLoadTime argument is stored in mGameStart, not in the startLoadTime field. loadTime
     * is left unchanged, so the completion log reuses whatever load time this instance last
     * measured.
     */
    public void restoreLogInfoForNapActivity(GameMode gameMode, long startMemory, long startLoadTime){
        this.gameMode = gameMode;
        this.mRamUsedStart = startMemory;
        this.mGameStart = startLoadTime;
    }

    public long getRamUsedStart(){
        return mRamUsedStart;
    }
    public long getmGameStart(){
        return mGameStart;
    }

}
