package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.activities.SplashActivity;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.PetListHelper;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Screen tests start the game from its launcher activity, as Android does, and then open and tap
 * screens with their real layouts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected Application app;

    protected interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the launcher activity and waits until the game has loaded and the splash screen has
     * routed on. Returns the intent of the screen it opened.
     */
    protected Intent launch() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitFor(() -> splash.get().isFinishing());
        assertTrue(GameHandler.isLoaded());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Adopts and selects the first starter pet, as the pet selection screen does on Continue. */
    protected Pet adoptFirstPet() {
        Pet pet = PetListHelper.getSortedStarterEnabledPets().get(0);
        pet.setGivenName("Rex");
        pet.setGender(PetGender.PET_GENDER_MALE);
        PetsManager.instance.adoptPet(pet);
        PetsManager.instance.selectPet(pet, false);
        return pet;
    }

    /** Starts the game with an adopted pet and opens the given screen. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        launch();
        adoptFirstPet();
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        idle();
        return activity;
    }

    protected static void tap(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The first shown fragment of the given type in the activity's fragment manager, or null. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (F) fragment;
            }
        }
        return null;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
