/*
 * Changes the user's coins and trainer XP, waits for the save to finish, then starts the user
 * again and loads it, checking that both values come back from the save.
 */
package com.alvolor.watchxpetandroid.models;

import static org.junit.Assert.assertEquals;

import com.alvolor.watchxpetandroid.core.GameTestBase;

import org.junit.Test;

public class UserSaveTest extends GameTestBase {

    @Test
    public void theUsersStateIsSavedAndRestored() throws Exception {
        User user = game.getUser();
        user.addCoin(123);
        int coins = user.getCoins();
        user.setTrainerXP(77);
        // Loading before the save has finished could read the older data, so the test waits until
        // the save is done.
        waitFor(() -> !user.saveLoadManager.isSaving);

        // What the next start does: a fresh user read back from the save.
        user.initialize(app);
        // Both values are set to zero, so the asserts can pass only if loadData reads them back
        // from the save.
        user.coins = 0;
        user.trainerXP = 0;
        user.loadData();
        assertEquals(coins, user.getCoins());
        assertEquals(77, user.getTrainerXP());
    }
}
