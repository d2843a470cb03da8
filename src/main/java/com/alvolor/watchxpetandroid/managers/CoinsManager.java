/*
 * Static helpers that read and change the coin balance kept on User.instance. Every write saves
 * the user, and useCoins and addCoins also dispatch a CoinsUpdatedEvent with the signed change.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.CoinsUpdatedEvent;

public class CoinsManager {
    public static boolean hasRewardedInitialCoins () {
        return User.instance.hasRewardedInitialCoins ();
    }

    /**
     * The flag is set first so the save inside addCoins stores it along with the coins.
     */
    public static void rewardInitialCoins (int numCoins) {
        User.instance.setHasRewardedInitialCoins(true);
        addCoins (numCoins);
    }

    public static int getCurrentCoinCount () {
        return User.instance.getCoins ();
    }

    /**
     * Subtracts without any balance check; hasEnoughCoins is a separate check. The event carries
     * the negative delta, so spending 30 dispatches -30.
     */
    public static void useCoins (int numCoins) {
        int deltaCoins = -numCoins;
        User.instance.addCoin(deltaCoins);
        User.instance.saveData();
        EagerEventDispatcher.dispatch(new CoinsUpdatedEvent(null, deltaCoins));
    }

    /**
     * Also adds to the pending total, so startPendingCoinCollectAnimation later counts up to these
     * coins.
     */
    public static void addCoins (int deltaCoins) {
        User.instance.addCoin(deltaCoins);
        User.instance.addPendingCoins(deltaCoins);
        User.instance.saveData();

        EagerEventDispatcher.dispatch(new CoinsUpdatedEvent(null, deltaCoins));
    }

    public static void addPendingCoins (int deltaCoins) {
        User.instance.addPendingCoins(deltaCoins);
        User.instance.saveData();
    }

    public static boolean hasEnoughCoins (int cost) {
        return getCurrentCoinCount() >= cost;
    }
}
