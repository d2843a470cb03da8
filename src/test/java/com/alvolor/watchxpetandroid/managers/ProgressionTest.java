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
 * Experience, pet levels, evolution and the level rewards.
 */
public class ProgressionTest extends GameTestBase {
    private Pet pet;
    private User user;

    @Before
    public void newPlayer() {
        pet = adoptEgg();
        user = game.getUser();
    }

    @Test
    public void experienceHatchesTheEggAndPaysTheLevelReward() {
        assertTrue(PetEvolutionManager.getInstance().isPetAnEgg(pet));
        int coins = user.getCoins();
        PetLevelManager.instance.addExperience(100);
        assertEquals(1, pet.getLevel());
        assertFalse(PetEvolutionManager.getInstance().isPetAnEgg(pet));
        assertTrue(PetEvolutionManager.getInstance().isPetEvolved(pet, 0, 1));
        assertEquals("ragdoll", PetEvolutionManager.getInstance().getPetAssetName(pet));
        assertEquals(coins + 10, user.getCoins());
    }
}
