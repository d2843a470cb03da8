/*
 * Follows a newly adopted egg as it gains experience, checking that the pet levels up, hatches,
 * takes its stage's asset and pays the level reward in coins. Evolution is checked both against
 * the shipped config and against a config loaded in the test that adds a later stage.
 */
package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.json.JSONArray;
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
        // Each test starts from a fresh egg that the shared test base adopts.
        pet = adoptEgg();
        user = game.getUser();
    }

    @Test
    public void experienceHatchesTheEggAndPaysTheLevelReward() {
        assertTrue(PetEvolutionManager.getInstance().isPetAnEgg(pet));
        int coins = user.getCoins();
        // 100 XP is enough for level 1. Reaching it hatches the egg, moves the pet from stage 0 to
        // stage 1, gives it the "ragdoll" asset and pays 10 coins.
        PetLevelManager.instance.addExperience(100);
        assertEquals(1, pet.getLevel());
        assertFalse(PetEvolutionManager.getInstance().isPetAnEgg(pet));
        assertTrue(PetEvolutionManager.getInstance().isPetEvolved(pet, 0, 1));
        assertEquals("ragdoll", PetEvolutionManager.getInstance().getPetAssetName(pet));
        assertEquals(coins + 10, user.getCoins());
    }

    @Test
    public void gainingSeveralLevelsPastAStageEvolves() throws Exception {
        // A second stage at level 5: a gain from 3 to 6 passes it, one from 5 to 7 starts past it.
        PetEvolutionManager.getInstance().onConfigUpdate(new JSONArray("[{\"petId\":\"2\",\"level\":0,\"asset\":\"egg_ragdoll\"},"
                + "{\"petId\":\"2\",\"level\":1,\"asset\":\"ragdoll\"},{\"petId\":\"2\",\"level\":5,\"asset\":\"ragdoll_adult\"}]"));
        // Going from level 4 to 5 lands on the new stage and counts as evolving.
        assertTrue(PetEvolutionManager.getInstance().isPetEvolved(pet, 4, 5));
        // Going from level 3 to 6 skips over level 5 but still counts as evolving.
        assertTrue(PetEvolutionManager.getInstance().isPetEvolved(pet, 3, 6));
        // At 5 the pet is already in the stage, so going from 5 to 7 crosses no stage boundary.
        assertFalse(PetEvolutionManager.getInstance().isPetEvolved(pet, 5, 7));
    }
}
