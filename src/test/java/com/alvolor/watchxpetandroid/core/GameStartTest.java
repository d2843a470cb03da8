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
}
