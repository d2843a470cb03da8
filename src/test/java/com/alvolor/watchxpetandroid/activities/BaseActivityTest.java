package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.fragments.ActionBarBaseFragment;
import com.alvolor.watchxpetandroid.fragments.ActivityListFragment;
import com.alvolor.watchxpetandroid.fragments.CoinTabFragment;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.fragments.OnboardingScreenFragment;
import com.alvolor.watchxpetandroid.fragments.PetTabFragment;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.junit.Test;

/** Home with its onboarding overlay and action bar, and the menu bar's tabs. */
public class BaseActivityTest extends ScreenTestBase {

    private static void waitOutTabDebounce() throws InterruptedException {
        Thread.sleep(460);
    }

    @Test
    public void homeOnboardingAndLoveActionThenMenuBarTabs() throws Exception {
        BaseActivity home = open(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 1));
        MainPetTabFragment petTab = shown(home, MainPetTabFragment.class);
        assertNotNull(petTab);

        OnboardingScreenFragment onboarding = shown(petTab, OnboardingScreenFragment.class);
        assertNotNull(onboarding);
        tap(onboarding.requireView().findViewById(R.id.onboardingButton1));
        assertTrue(User.instance.didDisplayOnboarding());
        assertNull(shown(petTab, OnboardingScreenFragment.class));

        // A newly adopted pet is an egg, so the action bar offers love.
        ActionBarBaseFragment actionBar = shown(petTab, ActionBarBaseFragment.class);
        int charges = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_LOVE);
        float love = ActivePetManager.getInstance().getActivePet().getLoveValue();
        tap(actionBar.requireView().findViewById(R.id.loveActionLayout));
        assertEquals(charges - 1, PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_LOVE));
        assertTrue(ActivePetManager.getInstance().getActivePet().getLoveValue() > love);

        waitOutTabDebounce();
        tap(home, R.id.menuBarPlayIcon);
        assertNotNull(shown(home, ActivityListFragment.class));
        waitOutTabDebounce();
        tap(home, R.id.menuBarPetsIcon);
        assertNotNull(shown(home, PetTabFragment.class));
        waitOutTabDebounce();
        tap(home, R.id.menuBarStoreIcon);
        assertNotNull(shown(home, CoinTabFragment.class));
    }
}
