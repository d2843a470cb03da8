package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Swiping on the pet's touch area with two owned pets (PettingStartTest swipes with one: nothing to switch to). */
public class HomeGesturesTest extends ScreenTestBase {

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipingSwitchesToTheNextOwnedPet() throws Exception {
        startGameWithPet();
        // A basic pass (set here by the tests alone) lets the player keep several pets.
        User.instance.setSubscription(SubscriptionManager.SubscriptionType.SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS,
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
        Pet first = ActivePetManager.getInstance().getActivePet();
        for (Pet other : PetsManager.instance.getAllPets()) {
            if (other != first && other.isEnabled() && !other.isOwned()) {
                // Adopted and named, as the pet selection does.
                PetsManager.instance.adoptPet(other);
                other.setGivenName("Max");
                break;
            }
        }
        BaseActivity activity = show(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 1));
        View area = home(activity).requireView().findViewById(R.id.petSwipeTouchArea);
        assertTrue(PetsManager.instance.getAllOwnedPets().size() >= 2);

        // The pet's greeting on opening Home blocks switching until it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // A quick horizontal fling across the pet.
        float y = area.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(area, down, MotionEvent.ACTION_DOWN, area.getWidth() * 0.2f, y);
        SystemClock.sleep(20);
        touch(area, down, MotionEvent.ACTION_MOVE, area.getWidth() * 0.5f, y);
        SystemClock.sleep(20);
        touch(area, down, MotionEvent.ACTION_UP, area.getWidth() * 0.8f, y);
        idle();

        assertNotEquals(first.getIdentifier(), ActivePetManager.getInstance().getActivePet().getIdentifier());
    }
}
