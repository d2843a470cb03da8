/*
 * Runs one round of the toy-slapping minigame and turns its touches and timers into score, lives,
 * rewards and listener callbacks. A shared manager owns a ToySlapGameObjectManager: touches pass
 * through touchAtPoint to it, and it reports each object touched back through touchGameObject. The
 * update tick checks the time limit in regular mode, clears the stun and hit lockouts, then
 * advances the objects. A round ends exactly once, through checkTimeLimit (a loss) or winTheGame,
 * after which drawing, touches and updates stop. Call updateWithConfig before startGame, because
 * the limits, rewards and durations stay zero until it runs.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Size;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.models.minigames.MiniGameObject;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.CoinGameObject;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Hazard;
import com.alvolor.watchxpetandroid.models.minigames.toyslap.Toy;
import com.alvolor.watchxpetandroid.ui.views.ToySlapperGameTextureView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ToySlapGameManager implements ToySlapGameObjectManager.ToySlapGameObjectManagerListener
{
    /**
     * Fallback life count used only when the config has no endlessModeMaxLifeCount entry.
     */
    public static final int DEFAULT_ENDLESS_MODE_LIFE_COUNT = 3;

    public static final ToySlapGameManager instance = new ToySlapGameManager();

    /**
     * Held weakly so this long-lived shared manager does not keep the screen that listens to it
     * alive; every use reads get() and skips the callback when it returns null.
     */
    public @NonNull WeakReference<ToySlapGameManagerListener> listenerReference;

    /**
     * Reset on every start and resume, so it marks the beginning of the current unpaused stretch
     * rather than of the whole round.
     */
    public long gameStartedTimeMillis;
    /**
     * Despite its name, this adds up the time played before each pause. The time limit is measured
     * against it plus the current stretch.
     */
    public long pausedDurationMillis;
    public int timeLimitMillis;
    public int score;
    public int hazardsSlapped;
    public int hazardsToLose;
    public int coinsCollected;
    public int scoreNeeded;
    public int stunDurationMillis;
    public int hitDurationMillis;
    /**
     * While set, touchAtPoint ignores all touches. Slapping a hazard sets it, and
     * checkStunnedDuration clears it after stunDurationMillis.
     */
    public boolean stunned;
    /**
     * A shorter lockout of the same kind, set by slapping a toy or a coin and cleared after
     * hitDurationMillis.
     */
    public boolean hit;
    public long hitVibrateMillis;
    public long stunVibrateMillis;
    public long stunStartMillis;
    public long hitStartMillis;
    public int winHeartReward;
    public int toySlapperWinExperienceReward;
    public int toySlapperLoseExperienceReward;
    public int winCoinReward;
    public int loseCoinReward;
    public boolean ended;
    public boolean paused;
    public int waterMeterCost;

    public final @NonNull ToySlapGameObjectManager gameObjectManager;
    public final @NonNull PetMinigamesLoggingHelper loggingHelper;
    public int maxLife;

    public int endlessModeScorePerExperience;
    public int endlessModeScorePerExperienceBonus;


    public static ToySlapGameManager getInstance()
    {
        return instance;
    }

    public ToySlapGameManager()
    {
        // Starts with an empty reference, so callbacks are skipped until a listener is set. The
        // vibration lengths here last until updateWithConfig replaces them.
        this.listenerReference = new WeakReference<>(null);

        this.score = 0;
        this.hazardsSlapped = 0;
        this.coinsCollected = 0;
        this.hitVibrateMillis = 100;
        this.stunVibrateMillis = 100;

        this.ended = false;
        this.paused = false;

        this.gameObjectManager = new ToySlapGameObjectManager(this);
        this.loggingHelper = PetMinigamesLoggingHelper.getInstance();
    }

    /**
     * Polled once per update tick, so the lockout ends on the first tick at or after
     * hitStartMillis + hitDurationMillis, not at that exact moment.
     */
    public void checkHitDuration()
    {
        if (!this.hit)
        {
            return;
        }

        long timeSinceHitSet = System.currentTimeMillis() - this.hitStartMillis;

        if (timeSinceHitSet >= this.hitDurationMillis)
        {
            this.hit = false;
        }
    }

    public void checkStunnedDuration()
    {
        if (!this.stunned)
        {
            return;
        }

        long timeSinceStunnedSet = System.currentTimeMillis() - this.stunStartMillis;

        if (timeSinceStunnedSet >= this.stunDurationMillis)
        {
            this.stunned = false;
        }
    }

    /**
     * Both the countdown shown to the player and the loss check come from the same elapsed time.
     * Only update calls this, and only in regular mode.
     */
    public void checkTimeLimit()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSinceGameStarted = currentTimeMillis - this.gameStartedTimeMillis;

        // For example, with a 30000 ms limit and 10000 ms played before a pause, the current
        // stretch may last up to 20000 ms.
        long effectiveTimeLimit = this.timeLimitMillis - this.pausedDurationMillis;

        ToySlapGameManagerListener listener = this.listenerReference.get();
        if (listener != null)
        {
            // Integer division truncates toward zero, so 29500 ms left shows as 29, and a small
            // overrun such as -400 ms still shows 0.
            long currentTimeLeftMillis = this.timeLimitMillis - timeSinceGameStarted - this.pausedDurationMillis;
            listener.updateTimer((int)(currentTimeLeftMillis / 1000));
        }

        // Running out of time is a loss. Setting ended makes update return early from now on, so
        // this branch fires only once per round. The hi score is only logged here, never raised.
        if (timeSinceGameStarted >= effectiveTimeLimit)
        {
            this.ended = true;
            this.paused = false;

            int currentHiScore = GameHandler.sharedInstance().getUser().getToySlapperHiScore();
            this.loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.TOY_SLAPPER, false, this.score, currentHiScore);

            ToySlapGameManagerListener loseListener = this.listenerReference.get();
            if (loseListener != null)
            {
                // The coins picked up during play are added to the flat loss reward, so 2 coins
                // with a reward of 5 pay 7.
                int coinsEarned = this.coinsCollected + this.loseCoinReward;
                loseListener.didLoseTheGame(coinsEarned, this.toySlapperLoseExperienceReward);
            }
        }
    }

    /**
     * Clears the game objects only after the round has ended, so a call during play does nothing.
     */
    public void cleanToySlapGameManager()
    {
        if (!this.ended)
        {
            return;
        }

        this.gameObjectManager.cleanToySlapGameObjectManager();
    }

    public int getEndlessModeScorePerExperience()
    {
        return this.endlessModeScorePerExperience;
    }

    public int getEndlessModeScorePerExperienceBonus()
    {
        return this.endlessModeScorePerExperienceBonus;
    }

    public long getGameStartedTimeMillis()
    {
        return this.gameStartedTimeMillis;
    }

    /**
     * In regular mode hazardsSlapped stays 0, so this returns maxLife. In endless mode 3 lives
     * with one hazard slapped gives 2.
     */
    public int getLivesLeft()
    {
        // Uses maxLife, the same count that ends the game in endless mode.
        return this.maxLife - this.hazardsSlapped;
    }

    public int getMaxLife() { return this.maxLife; }

    /**
     * In endless mode the score is kept by the object manager, and the local score field is never
     * incremented there.
     */
    public int getScore()
    {
        if (this.isEndlessModeEnabled())
        {
            return this.gameObjectManager.getEndlessModeScore();
        }
        else
        {
            return this.score;
        }
    }

    public int getScoreNeeded()
    {
        return this.scoreNeeded;
    }

    public int getToySlapperLoseExperienceReward()
    {
        return this.toySlapperLoseExperienceReward;
    }

    public int getToySlapperWinExperienceReward()
    {
        return this.toySlapperWinExperienceReward;
    }

    public int getWaterMeterCost()
    {
        return this.waterMeterCost;
    }

    public boolean isEndlessModeEnabled()
    {
        return this.gameObjectManager.isEndlessModeEnabled();
    }

    public boolean isGamePaused()
    {
        return this.paused;
    }

    public void onDraw(@NonNull Canvas canvas)
    {
        if (this.ended)
        {
            return;
        }

        this.gameObjectManager.onDraw(canvas);
    }

    /**
     * Adds the length of the current stretch to the played-time total. resumeGame then starts a
     * new stretch from now, so the paused time itself never counts against the limit.
     */
    public void pauseGame()
    {
        if (this.ended)
        {
            return;
        }

        this.paused = true;

        long currentTimeMillis = System.currentTimeMillis();
        long timeSinceGameStarted = currentTimeMillis - this.gameStartedTimeMillis;
        this.pausedDurationMillis += timeSinceGameStarted;
    }

    /**
     * The object manager is reset first, then the counters. The stun and hit flags and their start
     * times are left as they are.
     */
    public void resetGame()
    {
        this.gameObjectManager.resetGame();

        this.score = 0;
        this.hazardsSlapped = 0;
        this.coinsCollected = 0;
        this.pausedDurationMillis = 0;
    }

    /**
     * Restarting the stretch clock here is what removes paused time from the countdown. It pairs
     * with the total kept by pauseGame.
     */
    public void resumeGame()
    {
        this.paused = false;
        this.gameStartedTimeMillis = System.currentTimeMillis();
    }

    public void setResources(@NonNull Resources resources)
    {
        this.gameObjectManager.setResources(resources);
    }

    public void setToySlapGameManagerListenerWeakReference(@NonNull WeakReference<ToySlapGameManagerListener> listenerReference)
    {
        this.listenerReference = listenerReference;
    }

    /**
     * The size is read at the time of the call, and an Android view reports 0 for both dimensions
     * until it has been laid out.
     */
    public void setToySlapView(@NonNull ToySlapperGameTextureView view)
    {
        Size size = new Size(view.getWidth(), view.getHeight());

        this.gameObjectManager.setGameScreenSize(size);
    }

    /**
     * Clears the old state before spawning, so the new starting objects are not wiped. The clock
     * starts just before the objects appear.
     */
    public void startGame()
    {
        this.resetGame();

        this.paused = false;
        this.ended = false;
        this.gameStartedTimeMillis = System.currentTimeMillis();
        this.gameObjectManager.spawnStartingGameObjects();

        this.loggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.TOY_SLAPPER);
    }

    /**
     * Touches are dropped after the round ends and during either lockout, which keeps rapid taps
     * from scoring several times.
     */
    public void touchAtPoint(@NonNull Point point)
    {
        if (this.ended)
        {
            return;
        }

        if (this.stunned)
        {
            return;
        }

        if (this.hit)
        {
            return;
        }

        this.gameObjectManager.touchAtPoint(point);
    }

    /**
     * Called back by the object manager for each object touched. Each kind starts its own lockout
     * and vibration, and a zero or negative vibration length skips the vibration. The end check
     * then runs after every touch, whatever the object kind.
     */
    @Override
    public void touchGameObject(@NonNull MiniGameObject gameObject)
    {
        if (this.ended)
        {
            return;
        }

        if (gameObject instanceof Toy)
        {
            this.hit = true;
            this.hitStartMillis = System.currentTimeMillis();

            if (this.hitVibrateMillis > 0)
            {
                VibrateManager.getInstance().triggerVibrate(this.hitVibrateMillis);
            }

            // Toys raise the local score only in regular mode, but the listener is told to refresh
            // the score in both modes.
            if (!this.gameObjectManager.isEndlessModeEnabled())
            {
                this.score++;
            }

            ToySlapGameManagerListener listener = this.listenerReference.get();
            if (listener != null)
            {
                listener.didChangeScore();
            }
        }
        else if (gameObject instanceof Hazard)
        {
            this.stunned = true;
            this.stunStartMillis = System.currentTimeMillis();

            if (this.stunVibrateMillis > 0)
            {
                VibrateManager.getInstance().triggerVibrate(this.stunVibrateMillis);
            }

            // Hazards cost lives only in endless mode. In regular mode they only stun.
            if (this.gameObjectManager.isEndlessModeEnabled())
            {
                this.hazardsSlapped++;

                ToySlapGameManagerListener listener = this.listenerReference.get();
                if (listener != null)
                {
                    listener.didChangeLife(getLivesLeft());
                }
            }
        }
        else if (gameObject instanceof CoinGameObject)
        {
            this.hit = true;
            this.hitStartMillis = System.currentTimeMillis();

            if (this.hitVibrateMillis > 0)
            {
                VibrateManager.getInstance().triggerVibrate(this.hitVibrateMillis);
            }

            // Coins add nothing to the score. They are paid out with the end-of-round reward.
            this.coinsCollected++;
        }

        boolean isInfiniteMode = this.gameObjectManager.isEndlessModeEnabled();

        // Endless mode ends once all lives are used up; the regular mode ends when enough toys are slapped
        if (isInfiniteMode)
        {
            if (this.hazardsSlapped >= this.maxLife)
            {
                this.winTheGame();
            }
        }
        else
        {
            if (this.score >= this.scoreNeeded)
            {
                this.winTheGame();
            }
        }
    }

    /**
     * Nothing advances while the round is ended or paused, so objects freeze and the lockout
     * timers stop being checked.
     */
    public void update()
    {
        if (this.ended)
        {
            return;
        }

        if (this.paused)
        {
            return;
        }

        // Endless mode has no clock and ends only through lives.
        if (!this.isEndlessModeEnabled())
        {
            this.checkTimeLimit();
        }

        this.checkStunnedDuration();
        this.checkHitDuration();

        this.gameObjectManager.update();
    }

    @Override
    public void updateComboLabel(boolean comboHit, long comboStartTimeV1Millis, long comboEndTimeV1Millis, int comboCount, int comboScoreReward, int comboToyReward)
    {
        ToySlapGameManagerListener listener = this.listenerReference.get();
        if (listener != null)
        {
            listener.didChangeCombo(comboHit, comboStartTimeV1Millis, comboEndTimeV1Millis, comboCount, comboScoreReward, comboToyReward);
        }
    }

    /**
     * Each value falls back to its default when the key is missing. The fallback for the stun
     * vibration (600 ms) differs from the constructor's 100 ms.
     */
    public void updateWithConfig(@NonNull Config config)
    {
        JSONObject configJSON = config.toySlapperConfig;

        this.scoreNeeded = JSONGetterHelper.getInt(configJSON, "toySlapperToysNeededToWin", 25);
        this.hazardsToLose = JSONGetterHelper.getInt(configJSON, "toySlapperHazardsSlappedToLose", 3);
        this.timeLimitMillis = JSONGetterHelper.getInt(configJSON, "toySlapperTimeLimitMillis", 30000);
        this.stunDurationMillis = JSONGetterHelper.getInt(configJSON, "toySlapperStunDurationMillis", 1000);
        this.hitDurationMillis = JSONGetterHelper.getInt(configJSON, "toySlapperHitDurationMillis", 300);
        JSONGetterHelper.getInt(configJSON, "toySlapperMaxItemCount", 6);
        this.winHeartReward = JSONGetterHelper.getInt(configJSON, "toySlapperWinHeartReward", 1);
        this.toySlapperWinExperienceReward = JSONGetterHelper.getInt(configJSON, "toySlapperWinExperienceReward", 30);
        this.toySlapperLoseExperienceReward = JSONGetterHelper.getInt(configJSON, "toySlapperLoseExperienceReward", 15);
        this.winCoinReward = JSONGetterHelper.getInt(configJSON, "toySlapperWinCoinReward", 10);
        this.loseCoinReward = JSONGetterHelper.getInt(configJSON, "toySlapperLoseCoinReward", 5);
        JSONGetterHelper.getInt(configJSON, "toySlapperCoinSpawnLimitPerGame", 5);
        this.hitVibrateMillis = JSONGetterHelper.getLong(configJSON, "toySlapperHitVibrateMillis", 100);
        this.stunVibrateMillis = JSONGetterHelper.getLong(configJSON, "toySlapperStunVibrateMillis", 600);
        this.waterMeterCost = JSONGetterHelper.getInt(configJSON, "waterMeterCost", 20);

        this.gameObjectManager.updateWithConfig(configJSON);

        this.maxLife = JSONGetterHelper.getInt(configJSON, "endlessModeMaxLifeCount", DEFAULT_ENDLESS_MODE_LIFE_COUNT);

        this.endlessModeScorePerExperience = JSONGetterHelper.getInt(configJSON, "endlessModeScorePerExperience", 66);
        this.endlessModeScorePerExperienceBonus = JSONGetterHelper.getInt(configJSON, "endlessModeScorePerExperienceBonus", 33);
    }

    /**
     * The single way to end a round with rewards. The ended guard makes repeated calls, such as
     * another touch in the same tick, pay out only once.
     */
    public void winTheGame()
    {
        if (this.ended)
        {
            return;
        }

        this.ended = true;
        this.paused = false;

        int currentHiScore = GameHandler.sharedInstance().getUser().getToySlapperHiScore();

        // Goes through getScore, so endless mode compares the object manager's score against the
        // hi score.
        int finalScore = this.getScore();

        // The stored hi score only rises. The logged hi score is the updated value, so it equals
        // finalScore on a new record.
        if (finalScore > currentHiScore)
        {
            currentHiScore = finalScore;
            GameHandler.sharedInstance().getUser().setToySlapperHiScore(currentHiScore);
        }

        this.loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.TOY_SLAPPER, true, finalScore, currentHiScore);

        ToySlapGameManagerListener listener = this.listenerReference.get();
        if (listener != null)
        {
            // Hearts are only granted to premium subscribers. Everyone else receives 0 hearts, but
            // the same coins and experience.
            boolean hasPremiumSubscription = SubscriptionManager.getInstance().hasPremiumSubscription();
            int premiumHeartRewards = 0;
            if (hasPremiumSubscription)
            {
                premiumHeartRewards = this.winHeartReward;
            }

            // For example, 3 coins collected plus a win reward of 10 pays 13.
            int coinsEarned = this.coinsCollected + this.winCoinReward;
            listener.didWinTheGame(coinsEarned, premiumHeartRewards, this.toySlapperWinExperienceReward, finalScore);
        }
    }

    /**
     * Implemented by the game screen. Every call comes from the manager's game and touch paths,
     * and each one is skipped once the weak reference has been cleared.
     */
    public interface ToySlapGameManagerListener
    {
        void didChangeCombo(boolean didCombo, long comboStartTimeMillisV1, long comboEndTimeMillisV1, int comboCount, int comboScoreReward, int comboToyReward);
        void didChangeLife(int lifeLeft);
        void didChangeScore();
        void didLoseTheGame(int coinsEarned, int experienceEarned);
        void didWinTheGame(int coinsEarned, int heartsEarned, int experienceEarned, int score);
        void updateTimer(int secondsLeft);
    }
}
