package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Before;
import org.junit.Test;

/**
 * Pet levels raise the trainer level and unlock pets; in a process of its own, as the game's timers keep running.
 */
public class TrainerProgressionTest extends GameTestBase {
    private Pet pet;
    private User user;

    @Before
    public void newPlayer() {
        pet = adoptEgg();
        user = game.getUser();
    }

    @Test
    public void levelsRaiseTheTrainerAndUnlockPets() {
        int trainerLevel = user.getTrainerLevel();
        int coins = user.getCoins();
        // 100 + 200 + ... + 600 XP: six levels, 210 trainer XP; a new player's trainer level 1 needs 200.
        PetLevelManager.instance.addExperience(2100);
        assertEquals(6, pet.getLevel());
        assertEquals(trainerLevel + 1, user.getTrainerLevel());
        assertTrue(user.getCoins() > coins + 50);

        assertFalse(PetsManager.instance.getPet("4").isUnlocked());
        PetsManager.instance.updatePetUnlockProgress();
        assertTrue(PetsManager.instance.getPet("4").isUnlocked());
        assertFalse(PetsManager.instance.getPet("5").isUnlocked());
    }
}
