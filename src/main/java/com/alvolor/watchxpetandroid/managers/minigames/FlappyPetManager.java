/*
 * Runs one round of the flappy minigame. Movement, drawing and collision are handed to
 * `FlappyPetObjectManager`, which reports back through `objectListener`. This class tallies score,
 * coins and hearts, ends the round, and reports the rewards to a weakly held listener. The
 * expected order is: `updateWithConfig`, then `setupValues` and `startGame`, then `update` and
 * `onDraw` each frame with taps forwarded to `onTap`. `endGame` closes the round and is reached
 * after a cloud collision or by a direct call.
 */
package com.alvolor.watchxpetandroid.managers.minigames;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.utils.KaHandlerThreadManager;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.FlappyPetCollectable;
import com.alvolor.watchxpetandroid.ui.views.FlappyPetTextureView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class FlappyPetManager {
    public static final String TAG = "FlappyPetGameManager";
    /* Objects */
    public static FlappyPetManager instance;

    /*
     * Variables
     */
    public int score = 0;
    /**
     * Added to the final score in `endGame` when the round is won. The config default is 30.
     */
    public int winExpReward;
    /**
     * Added to the final score when the round is lost. The config default is 15.
     */
    public int loseExpReward;
    public int scoreNeededToWin = 10;
    /**
     * Not reset by `setupValues`, so it counts deaths across rounds for the interstitial rule.
     */
    public int deathCount = 0;
    /**
     * Used as the modulus in `hasEnoughDeathsForInterstitial`. It stays 0 until `updateWithConfig`
     * sets it, with a config default of 3.
     */
    public int deathsPerInterstitial = 0;
    public int coinCount = 0;
    public int heartCount = 0;

    public final long vibrateDuration = 100L;

    /* Booleans */
    public boolean gameOver = false;
    /**
     * Set from outside through `setHasTapped`. A round ended without a tap pays nothing.
     */
    public boolean hasTapped = false;
    /**
     * Once set, taps are ignored for the rest of the round. Only `setupValues` clears it.
     */
    public boolean hitByCloud = false;
    public boolean paused = false;

    @NonNull
    public final FlappyPetObjectManager objectManager;
    @NonNull
    public final PetMinigamesLoggingHelper loggingHelper;
    @NonNull
    public WeakReference<FlappyPetGameManagerListener> listenerRef = new WeakReference<>(null);

    public interface FlappyPetGameManagerListener {
        void didChangeScore();
        void didEndTheGame(int coins, int hearts, int expEarned, int score, boolean showInterstitial);
        void didTap();
        void shouldStopScroll();
    }

    /**
     * Registered with the object manager in `startGame`.
     */
    public final FlappyPetObjectManager.FlappyPetObjectManagerListener objectListener = new FlappyPetObjectManager.FlappyPetObjectManagerListener() {
        @Override
        public void onCollideCloud() {
            if (gameOver) {
                return;
            }

            hitByCloud = true;

            WatchPetSoundManager.getInstance().playHazardHit();

            FlappyPetGameManagerListener listener = listenerRef.get();

            if (listener != null) {
                listener.shouldStopScroll();
            }

            // The round ends 2.5 s after the hit, on a named handler thread, while scrolling is
            // already stopped. If several cloud hits schedule this, the `gameOver` guard in
            // `endGame` makes every call after the first do nothing.
            KaHandlerThreadManager.getInstance().getThread("FlappyPetManager")
                    .doRunnableDelayed(() -> endGame(), 2500L);

        }

        @Override
        public void onCollideCollectable(FlappyPetCollectable collectable) {
            if (gameOver) {
                return;
            }

            // Hearts are counted for everyone, but `endGame` pays them only when a subscription is
            // active.
            switch (collectable) {
                case COIN:
                    coinCount++;

                    break;
                case HEART:
                    heartCount++;

                    break;
            }

            WatchPetSoundManager.getInstance().playCoinsEarned();

            if (vibrateDuration > 0) {
                VibrateManager.getInstance().triggerVibrate(vibrateDuration);
            }
        }

        @Override
        public void onPlayerPass() {
            FlappyPetGameManagerListener listener = listenerRef.get();

            if (listener != null) {
                // Score is taken as the object manager's passed count, not incremented here. It is
                // refreshed only while a listener is attached.
                score = objectManager.getPassedObjectsCount();
                listener.didChangeScore();
            }
        }
    };

    /*
     * Initialization
     */

    public static FlappyPetManager getInstance() {
        if (instance == null) {
            instance = new FlappyPetManager();
        }

        return instance;
    }

    public FlappyPetManager() {
        new Handler(Looper.getMainLooper());
        objectManager = new FlappyPetObjectManager();
        loggingHelper = PetMinigamesLoggingHelper.getInstance();
    }

    /**
     * Does nothing while a round is still running.
     */
    public void cleanFlappyPetManager() {
        if (!gameOver) {
            return;
        }

        objectManager.cleanFlappyPetObjectManager();
    }

    /*
     * Methods
     */
    public void endGame() {

        // This guard makes `endGame` run once per round, whether reached from the delayed cloud
        // runnable or a direct call.
        if (gameOver) {
            return;
        }

        gameOver = true;
        paused = false;
        deathCount++;

        int currentScore = this.score;
        // The stored high score is raised before logging, so the log receives the updated best.
        int highScore = GameHandler.sharedInstance().getUser().getFlappyPetHiScore();

        if (currentScore > highScore) {
            highScore = currentScore;
            GameHandler.sharedInstance().getUser().setFlappyPetHiScore(this.score);
        }

        loggingHelper.onEndGame(PetMinigamesLoggingHelper.GameMode.FLAPPY_PET, true, currentScore, highScore);

        FlappyPetGameManagerListener listener = listenerRef.get();

        // Without a listener, the high score and death count are still updated, but no result is
        // reported.
        if (listener == null) {
            return;
        }

        // A round with no tap or no points reports all zeros. It still passes the interstitial
        // flag, so deaths here count toward ads.
        if (!hasTapped || score <= 0) {

            listener.didEndTheGame(0, 0, 0, 0, hasEnoughDeathsForInterstitial());

            return;
        }

        // Example: with a score of 12, a target of 10 and `winExpReward` of 30, experience is 42.
        // With a score of 7 and `loseExpReward` of 15, experience is 22. Coins are paid either
        // way, and hearts only to subscribers.
        if (score >= scoreNeededToWin) {
            listener.didEndTheGame(coinCount,
                    (SubscriptionManager.getInstance().hasActiveSubscription()) ? heartCount : 0,
                                    winExpReward + currentScore, currentScore, hasEnoughDeathsForInterstitial());
        } else {
            listener.didEndTheGame(coinCount,
                    (SubscriptionManager.getInstance().hasActiveSubscription()) ? heartCount : 0,
                                    loseExpReward + currentScore, currentScore, hasEnoughDeathsForInterstitial());
        }
    }

    public boolean getHasTapped() {
        return this.hasTapped;
    }

    public int getScore() {
        return score;
    }

    public int getScrollSpeed() {
        return objectManager.getScrollSpeed();
    }

    public boolean hasEnoughDeathsForInterstitial() {
        // Example: with `deathsPerInterstitial` at 3, deaths 3, 6 and 9 return true, and other
        // death counts return false.
        return (this.deathCount % this.deathsPerInterstitial == 0);
    }

    public void initializeBitmaps() {
        objectManager.initializeBitmaps();
    }

    public boolean isGamePaused() {
        return paused;
    }

    public void onDraw(@NonNull Canvas canvas) {
        // Nothing is drawn after the round ends.
        if (gameOver) {
            return;
        }

        objectManager.onDraw(canvas);
    }

    public void onTap() {
        // Taps after the round ends or after a cloud hit are ignored, so the pet cannot recover
        // during the 2.5 s delay.
        if (gameOver || hitByCloud) {
            return;
        }

        WatchPetSoundManager.getInstance().playGeneric();

        objectManager.onTap();

        FlappyPetGameManagerListener listener = listenerRef.get();

        if (listener != null) {
            listener.didTap();
        }
    }

    public void pauseGame() {
        // A finished round cannot be paused.
        if (gameOver) {
            return;
        }

        paused = true;
        objectManager.pauseGame();
        System.currentTimeMillis();
    }

    public void resumeGame() {
        paused = false;
        objectManager.resumeGame();
        System.currentTimeMillis();
    }

    public void setDeviceLowRAM(boolean value) {
        objectManager.setDeviceLowRAM(value);
    }

    public void setFlappyPetManagerListener(@NonNull FlappyPetGameManagerListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * The bounds are in window coordinates. The view should already be laid out, because width and
     * height are 0 before layout.
     */
    public void setFlappyPetView(@NonNull FlappyPetTextureView flappyPetTextureView) {

        int[] location = new int[2];
        flappyPetTextureView.getLocationInWindow(location);

        Rect screenBounds = new Rect(location[0], location[1], location[0] + flappyPetTextureView.getWidth(), location[1] + flappyPetTextureView.getHeight());

        objectManager.setGameScreenBounds(screenBounds);
        objectManager.setGameScreenSize(new Size(flappyPetTextureView.getWidth(), flappyPetTextureView.getHeight()));
    }

    public void setHasTapped(boolean hasTapped) {
        this.hasTapped = hasTapped;
    }

    public void setResources(@NonNull Resources resources) {
        objectManager.setResources(resources);
    }

    /**
     * Resets per-round state before each round. `deathCount` and the config values are kept.
     */
    public void setupValues() {

        score = 0;
        coinCount = 0;
        heartCount = 0;
        paused = false;
        gameOver = false;
        hasTapped = false;
        hitByCloud = false;

        objectManager.setupValues();
    }

    public void startGame() {
        System.currentTimeMillis();
        objectManager.startGame();
        // The collision listener is attached after the object manager starts.
        objectManager.setListener(objectListener);
        loggingHelper.onStartGame(PetMinigamesLoggingHelper.GameMode.FLAPPY_PET);
    }

    public void update() {
        // Movement is frozen while paused or after the round ends.
        if (gameOver || paused) {
            return;
        }

        objectManager.update();

    }

    public void updateWithConfig(@NonNull Config config) {

        JSONObject data = config.flappyPetConfig;

        // Missing keys fall back to the defaults shown. The same config object is then passed to
        // the object manager.
        winExpReward = JSONGetterHelper.getInt(data, "winExpReward", 30);
        loseExpReward = JSONGetterHelper.getInt(data, "loseExpReward", 15);
        scoreNeededToWin = JSONGetterHelper.getInt(data, "scoreNeededToWin", 10);
        deathsPerInterstitial = JSONGetterHelper.getInt(data, "deathsPerInterstitial", 3);

        objectManager.updateWithConfig(data);
    }


}
