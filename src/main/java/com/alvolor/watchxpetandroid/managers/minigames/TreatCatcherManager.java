/*
 * Runs one round of the treat-catching minigame. It holds the score, time, lives, stun and reward
 * state, and passes drawing, input, pausing and config on to a TreatCatcherObjectManager that it
 * creates. That object manager calls back through collideTreat, collideHazard, collideCoin and
 * updateComboLabel. The host calls startGame, then update and onDraw on each frame. In timed mode
 * the round is won at scoreNeeded treats or lost when checkTimeLimit sees the limit pass; in
 * endless mode, losing every life ends it through winGame. Outcomes go to a weakly held listener,
 * and the hi score is kept on GameHandler's user.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.ui.views.TreatCatcherGameTextureView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class TreatCatcherManager implements TreatCatcherObjectManager.TreatCatcherObjectManagerListener, TreatCatcherObjectManager.TreatCatcherGameManagerDataSource {

    /**
     * Lives used in endless mode when the config has no "endlessModeMaxLifeCount".
     */
    public static final int DEFAULT_ENDLESS_MODE_LIFE_COUNT = 3;

    /**
     * Created on the first getInstance call; the constructor is public, so callers can also build
     * their own instances.
     */
    public static TreatCatcherManager instance = null;

    /**
     * Held weakly so this manager does not keep the listener alive; each callback calls get()
     * again and skips the call if it returns null.
     */
    public WeakReference<TreatCatcherGameManagerListener> listenerRef = new WeakReference<>(null);

    /**
     * Stays null until setTreatCatcherView measures the view.
     */
    @Nullable
    public Size gameScreenSize = null;

    public int scoreNeeded = 0;
    public int treatCount = 0;
    public int hazardHitCount = 0;
    public int timeLimitMillis = 0;
    public int coinCount = 0;

    /**
     * Wall-clock start of play; resumeGame moves it forward so that paused time is not counted
     * toward the limit.
     */
    public long startTimeMillis = 0;
    /**
     * Play time captured by pauseGame, used by resumeGame to rebuild startTimeMillis.
     */
    public long elapsedMillis;
    /**
     * Vibration length for treat and coin hits; zero or less turns that vibration off.
     */
    public long vibrateMillis = 100;

    public int winHeartReward;
    public int winExperienceReward;
    public int winCoinReward;

    public int loseExperienceReward;
    public int loseCoinReward;

    public int funMeterCost;

    public int maxLifeCount;
    /**
     * Endless scoring: each treat adds endlessBaseScore plus comboScoreBonus times comboCount, and
     * comboCount counts treats caught since the last hazard.
     */
    public int endlessBaseScore;
    public int comboScoreBonus;
    public int comboCount;
    public int endlessScore;
    public int endlessScorePerExperience;
    public int endlessScorePerExperienceBonus;

    /**
     * collideHazard sets stunned, and checkStunnedDuration clears it once stunDurationMillis have
     * passed since stunStartMillis.
     */
    public int stunDurationMillis;
    public long stunStartMillis;
    public boolean stunned;

    /**
     * Set by winGame, a timeout and cleanTreatCatcherManager, and cleared only by startGame; while
     * it is set, update, onDraw and the collision callbacks return early.
     */
    public boolean gameEnded = false;
    public boolean paused = false;

    @NonNull
    public final TreatCatcherObjectManager objectManager;

    @NonNull
    public final PetMinigamesLoggingHelper loggingHelper;

    public static TreatCatcherManager getInstance() {
        if(instance == null) {
            instance = new TreatCatcherManager();
        }
        return instance;
    }

    public TreatCatcherManager() {
        // The object manager gets this instance as both its event listener and its data source.
        this.objectManager = new TreatCatcherObjectManager(this, this);
        this.loggingHelper = PetMinigamesLoggingHelper.getInstance();
    }

    /**
     * Clears the stun on the first tick at or after the duration; a stun at 5000 ms with a
     * duration of 1000 ms ends on the first update at 6000 ms or later.
     */
    public void checkStunnedDuration() {
        if(!stunned) {
            return;
        }
        long currentMillis = System.currentTimeMillis();
        long elapsedTime = currentMillis - stunStartMillis;
        if(elapsedTime >= stunDurationMillis) {
            stunned = false;
        }
    }

    /**
     * Sends the timer text first, so the last tick before the end still updates the display.
     */
    public void checkTimeLimit() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime-startTimeMillis;
        long endTime = timeLimitMillis;

        // update the timer
        TreatCatcherGameManagerListener listener = listenerRef.get();
        if (listener != null) {
            // Integer division rounds down to whole seconds: 30000 ms limit and 12500 ms played
            // give 17.
            listener.updateTimer((int) ((timeLimitMillis-elapsedTime)/1000));
        }

        // A timeout is a loss: the hi score is not saved, and the coin reward is collected coins
        // plus loseCoinReward, so 4 coins and the default 5 give 9.
        if(elapsedTime >= endTime) {
            gameEnded = true;
            paused = false;

            // Logged unchanged because a timeout never records a new hi score.
            int previousHiScore = GameHandler.sharedInstance().getUser().getTreatCatcherHiScore();
            int currentScore = treatCount;
            loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.TREAT_CATCHER, false, currentScore, previousHiScore);

            TreatCatcherGameManagerListener loseListener = listenerRef.get();
            if(loseListener != null) {
                loseListener.didLoseTheGame(coinCount+loseCoinReward,loseExperienceReward);
            }
        }
    }

    /**
     * Ends the round so later ticks, draws and collisions are ignored, then clears the objects;
     * the counters keep their values until resetGame.
     */
    public void cleanTreatCatcherManager() {
        gameEnded = true;
        objectManager.cleanTreatCatcherObjectManager();
    }

    @Override
    public void collideCoin() {
        if(gameEnded) {
            return;
        }
        coinCount++;
        WatchPetSoundManager.getInstance().playCoinsEarned();
        if(vibrateMillis > 0) {
            VibrateManager.getInstance().triggerVibrate(vibrateMillis);
        }
    }

    @Override
    public void collideHazard() {
        if(gameEnded) {
            return;
        }
        // The stun applies in both modes; onMove and the swipe methods do nothing until it clears.
        stunned = true;
        stunStartMillis = System.currentTimeMillis();
        // The strong vibration lasts as long as the stun itself.
        if(stunDurationMillis > 0) {
            VibrateManager.getInstance().triggerVibrateStrong(stunDurationMillis);
        }
        WatchPetSoundManager.getInstance().playHazardHit();

        // Lives and combos exist only in endless mode, where a hit also breaks the combo.
        if(isEndlessModeEnabled()) {
            hazardHitCount++;
            comboCount = 0;

            TreatCatcherGameManagerListener listener = listenerRef.get();
            if (listener != null) {
                listener.didChangeLife(getLivesLeft());
            }

            // Losing the last life ends endless mode as a win, so the endless score goes through
            // the hi score check; with 3 lives, the third hit brings getLivesLeft to 0 and calls
            // winGame.
            if(hazardHitCount >= maxLifeCount) {
                winGame();
            }
        }
    }

    @Override
    public void collideTreat() {
        if(gameEnded) {
            return;
        }
        if(!isEndlessModeEnabled()) {
            treatCount++;
        } else {
            // With the defaults of 15 and 2, treats score 15, 17 and 19, for 51 in total, until a
            // hazard resets comboCount.
            int currentScore = endlessBaseScore + comboCount * comboScoreBonus;
            endlessScore += currentScore;
            comboCount++;
        }

        TreatCatcherGameManagerListener listener = listenerRef.get();
        if (listener != null) {
            listener.didChangeScore();
        }
        WatchPetSoundManager.getInstance().playTreatEat();
        if(vibrateMillis > 0) {
            VibrateManager.getInstance().triggerVibrate(vibrateMillis);
        }
        // Timed mode is won when treatCount reaches scoreNeeded, which is 25 by default.
        if(!isEndlessModeEnabled() && treatCount >= scoreNeeded) {
            winGame();
        }
    }

    public int getEndlessModeScorePerExperience() {
        return endlessScorePerExperience;
    }

    public int getEndlessModeScorePerExperienceBonus() {
        return endlessScorePerExperienceBonus;
    }

    public int getFunMeterCost() {
        return funMeterCost;
    }

    /**
     * With 3 lives and one hazard hit, this gives 2.
     */
    public int getLivesLeft() {
        return maxLifeCount - hazardHitCount;
    }

    public int getMaxLife() {
        return maxLifeCount;
    }

    /**
     * The endless score in endless mode, otherwise the number of treats caught.
     */
    public int getScore() {
        if(isEndlessModeEnabled()) {
            return endlessScore;
        } else {
            return treatCount;
        }
    }

    public int getScoreNeeded() {
        return scoreNeeded;
    }

    public void initializeBitmaps() {
        objectManager.initializeBitmaps();
    }

    public boolean isEndlessModeEnabled() {
        // The object manager owns the choice of mode.
        return objectManager.isEndlessModeEnabled();
    }

    public boolean isGamePaused() {
        return paused;
    }

    @Override
    public boolean isStunned() {
        return stunned;
    }

    public void onDraw(@NonNull Canvas canvas) {
        if(gameEnded) {
            return;
        }
        objectManager.onDraw(canvas);
    }

    /**
     * Movement is dropped while stunned, not queued.
     */
    public void onMove(@NonNull Point point) {
        if(stunned) {
            return;
        }
        objectManager.moveToPoint(point);
    }

    /**
     * Stores play time so far; a start at 10000 ms and a pause at 22000 ms give 12000.
     */
    public void pauseGame() {
        if(gameEnded) {
            return;
        }
        paused = true;
        objectManager.pauseGame();
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * Leaves gameEnded and startTimeMillis as they are; startGame sets both after calling this.
     */
    public void resetGame() {
        objectManager.resetGame();
        treatCount = 0;
        hazardHitCount = 0;
        coinCount = 0;
        elapsedMillis = 0;
        endlessScore = 0;
        comboCount = 0;
        paused = false;
    }

    public void resumeGame() {
        paused = false;
        objectManager.resumeGame();
        // Continuing the example, resuming at 50000 ms sets the start to 38000 ms, so the clock
        // picks up at 12000 ms.
        startTimeMillis = System.currentTimeMillis()-elapsedMillis;
    }

    public void setDeviceLowRAM(boolean deviceLowRAM) {
        objectManager.setDeviceLowRAM(deviceLowRAM);
    }

    public void setResources(@NonNull Resources resources) {
        objectManager.setResources(resources);
    }

    public void setTreatCatcherGameManagerListener(@NonNull TreatCatcherGameManagerListener listener) {
        // Replaces any earlier listener.
        this.listenerRef  = new WeakReference<>(listener);
    }

    /**
     * Bounds are in window coordinates, taken from the view's position and size; before layout,
     * Android reports a width and height of 0.
     */
    public void setTreatCatcherView(@NonNull TreatCatcherGameTextureView view) {
        int[] targetLocation = new int[2];
        view.getLocationInWindow(targetLocation);
        Rect containerBounds = new Rect(targetLocation[0], targetLocation[1], targetLocation[0] + view.getWidth(), targetLocation[1] + view.getHeight());
        gameScreenSize = new Size(view.getWidth(), view.getHeight());
        this.objectManager.setGameScreenBounds(containerBounds);
        this.objectManager.setGameScreenSize(gameScreenSize);
    }

    public void setupSpeed() {
        objectManager.setupSpeed();
    }

    public void startGame() {
        // Counters must be reset before the start time is stamped and the objects are spawned.
        resetGame();
        gameEnded = false;
        startTimeMillis = System.currentTimeMillis();
        objectManager.startGame();
        objectManager.spawnStartingGameObjects();
        loggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.TREAT_CATCHER);
    }

    @Override
    public long stunDuration() {
        return stunDurationMillis;
    }

    public void swipeLeft() {
        if(stunned) {
            return;
        }
        objectManager.swipeLeft();
    }

    public void swipeRight() {
        if(stunned) {
            return;
        }
        objectManager.swipeRight();
    }

    /**
     * Order per tick: timer check or item timing, then stun expiry, then objects; if the time
     * check ends the round, objectManager.update still runs once this tick.
     */
    public void update() {
        if(gameEnded) {
            return;
        }
        if(paused) {
            return;
        }
        if (!isEndlessModeEnabled()) {
            checkTimeLimit();
        } else {
            // Endless mode has no time limit; the elapsed play time is passed to the object
            // manager for its item timing.
            objectManager.updateItemTimeInterval(System.currentTimeMillis() - startTimeMillis);
        }
        checkStunnedDuration();
        objectManager.update();
    }

    @Override
    public void updateComboLabel(boolean pRelease, long pHideDelay, long pFadeOutDuration, int pFontSize, int pPositionY) {
        TreatCatcherGameManagerListener listener = listenerRef.get();
        if (listener != null) {
            listener.didChangeCombo(pRelease, pHideDelay, pFadeOutDuration, comboCount, pFontSize, pPositionY);
        }
    }

    /**
     * Each value falls back to the default shown when its key is missing.
     */
    public void updateWithConfig(@NonNull Config config) {
        JSONObject jsonObject = config.treatCatcherConfig;
        scoreNeeded = JSONGetterHelper.getInt(jsonObject, "treatCatcherTreatsRequiredToWin", 25);
        JSONGetterHelper.getInt(jsonObject, "hazardsRequiredToLose", 3);
        timeLimitMillis = JSONGetterHelper.getInt(jsonObject, "treatCatcherTimeLimitMillis", 30000);
        stunDurationMillis = JSONGetterHelper.getInt(jsonObject, "treatCatcherStunDurationMillis", 1000);
        // Read from "treatSlapperHitVibrateMillis" and used for treat and coin hits.
        vibrateMillis = JSONGetterHelper.getLong(jsonObject, "treatSlapperHitVibrateMillis", 100L);
        JSONGetterHelper.getLong(jsonObject, "treatSlapperStunVibrateMillis", 600L);

        winHeartReward = JSONGetterHelper.getInt(jsonObject, "winHeartReward", 1);
        winExperienceReward = JSONGetterHelper.getInt(jsonObject, "winExperienceReward", 30);
        loseExperienceReward = JSONGetterHelper.getInt(jsonObject, "loseExperienceReward", 15);

        winCoinReward = JSONGetterHelper.getInt(jsonObject, "winCoinReward", 10);
        loseCoinReward = JSONGetterHelper.getInt(jsonObject, "loseCoinReward", 5);

        funMeterCost = JSONGetterHelper.getInt(jsonObject, "funMeterCost", 20);

        maxLifeCount = JSONGetterHelper.getInt(jsonObject, "endlessModeMaxLifeCount", DEFAULT_ENDLESS_MODE_LIFE_COUNT);
        endlessBaseScore = JSONGetterHelper.getInt(jsonObject, "endlessModeBaseScore", 15);
        comboScoreBonus = JSONGetterHelper.getInt(jsonObject, "endlessModeComboScoreBonus", 2);

        endlessScorePerExperience = JSONGetterHelper.getInt(jsonObject, "endlessModeScorePerExperience", 66);
        endlessScorePerExperienceBonus = JSONGetterHelper.getInt(jsonObject, "endlessModeScorePerExperienceBonus", 33);

        // The object manager gets the same JSON for its own settings.
        objectManager.updateWithConfig(jsonObject);
    }

    /**
     * The gameEnded guard makes the result, logging and rewards happen once per round.
     */
    public void winGame() {
        if(gameEnded) {
            return;
        }

        gameEnded = true;
        paused = false;

        int previousHiScore = GameHandler.sharedInstance().getUser().getTreatCatcherHiScore();
        int currentScore = getScore();

        // Saved only when beaten, and updated before logging, so the logged hi score equals the
        // current score in that case.
        if(currentScore > previousHiScore) {
            GameHandler.sharedInstance().getUser().setTreatCatcherHiScore(currentScore);
            previousHiScore = currentScore;
        }

        loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.TREAT_CATCHER, true, currentScore, previousHiScore);

        TreatCatcherGameManagerListener listener = listenerRef.get();

        if(listener != null) {
            // Hearts go only to premium subscribers; the coin reward is collected coins plus
            // winCoinReward, so 3 coins and the default 10 give 13.
            int heartReward = 0;
            if(SubscriptionManager.getInstance().hasPremiumSubscription()) {
                heartReward = winHeartReward;
            }
            listener.didWinTheGame(coinCount+winCoinReward, heartReward, winExperienceReward, currentScore);
        }

    }

    /**
     * Callbacks that the host UI implements to show score, lives, combo, timer and the final
     * result.
     */
    public interface TreatCatcherGameManagerListener {
        void didChangeScore();
        void didChangeLife(int livesLeft);
        void didChangeCombo(boolean pRelease, long pHideDelay, long pFadeOutDuration, int pComboCount, int pFontSize, int pPositionY);
        void updateTimer(int pTime);
        void didWinTheGame(int coinReward, int heartReward, int experienceReward, int scoreReward);
        void didLoseTheGame(int coinReward, int experienceReward);
    }

}
