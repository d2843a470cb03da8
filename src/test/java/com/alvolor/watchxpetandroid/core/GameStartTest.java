/*
 * Runs on top of GameTestBase's start of the game. The first test checks that the handler reports
 * itself loaded, that the config initialized, that 9 pets exist and that a player exists. The
 * second test calls startInitializationIfReady again and checks that no init tasks are left
 * pending and that the pet count is still 9.
 */
package com.alvolor.watchxpetandroid.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.managers.PetsManager;

import org.junit.Test;

public class GameStartTest extends GameTestBase {

    @Test
    public void startLoadsConfigAndSavedUser() {
        assertTrue(GameHandler.isLoaded());
        assertTrue(game.getConfig().isInitializationSuccessful());
        assertEquals(9, PetsManager.instance.getAllPets().size());
        assertNotNull(game.getUser().getPlayer());
    }

    @Test
    public void secondReadyCallStartsNothing() {
        // both startup tasks that set the ready flags may find them set and call this
        game.startInitializationIfReady();
        // An empty pending list plus an unchanged count of 9 shows that the repeated call queued
        // no tasks and added no pets a second time.
        assertTrue(game.pendingInitTasks.isEmpty());
        assertEquals(9, PetsManager.instance.getAllPets().size());
    }
}
