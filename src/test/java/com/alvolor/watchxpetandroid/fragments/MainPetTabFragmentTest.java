package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.junit.Test;

/** Loving the egg hatches it; the hatched pet's action bar then feeds it. */
public class MainPetTabFragmentTest extends ScreenTestBase {

    @Test
    public void lovedEggHatchesAndTheFeedActionSpendsAChargeAndFillsHunger() throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 1));
        MainPetTabFragment petTab = shown(home, MainPetTabFragment.class);
        Pet pet = ActivePetManager.getInstance().getActivePet();
        assertEquals(0, pet.getLevel());

        // Each love action earns the configured action experience; the egg hatches at level 1.
        for (int i = 0; i < 2; i++) {
            tap(shown(petTab, ActionLoveBarFragment.class).requireView().findViewById(R.id.loveActionLayout));
        }
        assertTrue(pet.getLevel() >= 1);
        waitFor(() -> shown(petTab, ActionBarFragment.class) != null);

        ActionBarFragment actionBar = shown(petTab, ActionBarFragment.class);
        assertNotNull(actionBar);
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        float hunger = pet.getHungerValue();
        tap(actionBar.requireView().findViewById(R.id.feedActionLayout));
        assertEquals(charges - 1, PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER));
        assertTrue(pet.getHungerValue() > hunger);
    }
}
