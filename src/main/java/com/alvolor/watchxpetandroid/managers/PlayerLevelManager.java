package com.alvolor.watchxpetandroid.managers;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.Player;

import java.lang.ref.WeakReference;

public class PlayerLevelManager {

    public Player player;

    public static final PlayerLevelManager instance = new PlayerLevelManager();

    public interface PlayerLevelManagerListener {
        void onPlayerGainedLevel();
    }

    public WeakReference<PlayerLevelManagerListener> listenerRef = new WeakReference<>(null);

    public void setConfig(Config config) {

    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setListener(PlayerLevelManagerListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Returns Integer.MAX_VALUE with no player so no level-up can happen.
     */
    public int getRequiredExperienceForNextLevel() {
        // If the player is null, the experience required for next level will be set to integer max so they won't level up.
        if (player == null) {
            return Integer.MAX_VALUE;
        }

        // This formula will return the amount of experience needed to reach the next level.
        double baseXP = 500;

        // This equals 500 * L * (L + 1) for level L: level 1 needs 1000, level 2 needs 3000, and
        // level 0 needs 0.
        int xpNeededForNextLevel = (int) (Math.pow(player.getLevel() + 1, 2) * baseXP) - (player.getLevel() + 1) * (int) baseXP;

        return xpNeededForNextLevel;
    }

    public void addExperience(int amount) {
        if (player == null) { return; }

        player.addExperience(amount);
        checkLevelUp();
    }

    /**
     * Stops at the trainer level cap. Leftover experience carries over and recurses, once per
     * level gained.
     */
    public final void checkLevelUp() {
        if (player == null) { return; }

        int maxTrainerLevel = TrainerLevelManager.getInstance().getMaxTrainerLevel();
        int xpRequiredForNextLevel = getRequiredExperienceForNextLevel();

        if (player.getExperience() >= xpRequiredForNextLevel && player.getLevel() < maxTrainerLevel) {
            // We leveled up
            player.levelUp();
            // Must be read before resetExperience() clears the experience.
            int remainingExperience = player.getExperience() - xpRequiredForNextLevel;
            player.resetExperience();

            GameHandler.sharedInstance().getAnalyticsManager().logPlayerLevelUp(player);

            PlayerLevelManagerListener listener = listenerRef.get();
            if (listener != null) {
                listener.onPlayerGainedLevel();
            }

            // Check if we need to level up again
            if (remainingExperience <= 0) {
                return;
            } else {
                player.addExperience(remainingExperience);
                checkLevelUp();
            }
        }
    }

}
