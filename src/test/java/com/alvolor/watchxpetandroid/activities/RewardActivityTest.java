/*
 * Shows RewardActivity for a nap reward of 5 experience with the full reward type, checks that the
 * active pet's experience rose by exactly 5, and checks that OK finishes the screen.
 */
package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.enums.RewardSource;
import com.alvolor.watchxpetandroid.enums.RewardType;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Test;

/** The lifestyle reward screen pays its experience and OK closes it. */
public class RewardActivityTest extends ScreenTestBase {

    @Test
    public void rewardScreenGivesTheExperienceAndOkCloses() throws Exception {
        // The three extras name the source (nap), the amount (5) and the reward type (full), each
        // passed as its enum's value.
        Intent reward = new Intent()
                .putExtra(RewardActivity.REWARD_SOURCE, RewardSource.REWARD_SOURCE_NAP.value)
                .putExtra(RewardActivity.XP_REWARD_AMOUNT, 5)
                .putExtra(RewardActivity.REWARD_TYPE, RewardType.REWARD_TYPE_FULL.value);
        // A pet has to be active before the screen opens, since the screen pays its experience to
        // the active pet.
        startGameWithPet();
        Pet pet = ActivePetManager.getInstance().getActivePet();
        // The experience is read before the screen is shown, so the check is a delta: for example,
        // 40 before must become 45 after.
        int experience = pet.getExperience();
        RewardActivity screen = show(RewardActivity.class, reward);
        assertEquals(experience + 5, pet.getExperience());
        tap(screen, R.id.okContainer);
        assertTrue(screen.isFinishing());
    }
}
