package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.sharedlibs.core.Udid;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.SplashActivity;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.dialogs.MiniGameTutorialDialog;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.helpers.PettingHelper;

import org.junit.runner.RunWith;

import java.time.Duration;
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

    /**
     * Runs the main looper until the condition holds (at most 30 s), letting the main thread's
     * clock move on with real time so that delayed work runs.
     */
    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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
        // A device has an Android ID; Robolectric's settings start without one, so it is set and
        // read again as the application's start reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Udid.init(app);
        // Without the values a Firebase project config supplies, the application's start leaves
        // Firebase unset; a test project stands in for it.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("watchpet-test").setApiKey("test-key").build());
        }
        // An earlier test's start in this class loader left the ready flags set; a new process
        // starts without them.
        GameHandler game = GameHandler.sharedInstance();
        game.mainConfigReady = game.independentManagersReady = game.initializationStarted = false;
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitFor(() -> splash.get().isFinishing());
        assertTrue(GameHandler.isLoaded());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * On the first-run pet selection screen, taps the first pet and names it. Returns the screen,
     * which has started the next one.
     */
    protected PetSelectionActivity adoptFirstPet(Intent petSelection, String name) {
        PetSelectionActivity screen = Robolectric.buildActivity(PetSelectionActivity.class, petSelection).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.petSelectionListRecyclerView);
        tap(list.getChildAt(0));
        PetNameDialog nameDialog = shown(screen, PetNameDialog.class);
        assertNotNull(nameDialog);
        ((EditText) nameDialog.getDialog().findViewById(R.id.enterNameButtonText)).setText(name);
        tap(nameDialog.getDialog().findViewById(R.id.continueButton));
        return screen;
    }

    /**
     * Starts the game and adopts a pet if the game routes to the first-run pet selection (an
     * earlier test of the same class may have adopted one already).
     */
    protected void startGameWithPet() throws Exception {
        Intent first = launch();
        if (PetSelectionActivity.class.getName().equals(first.getComponent().getClassName())) {
            adoptFirstPet(first, "Rex");
        }
    }

    /**
     * Opens the given screen of the running game. Screens started before it are forgotten, so
     * that a test sees only what this screen starts.
     */
    protected <T extends Activity> T show(Class<T> screen, Intent intent) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop earlier starts
        }
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        idle();
        return activity;
    }

    /** Starts the game with an adopted pet and opens the given screen. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        startGameWithPet();
        return show(screen, intent);
    }

    protected static void tap(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Home's tab in the activity, once its petting area is set up (after the first layout pass). */
    protected static MainPetTabFragment home(BaseActivity activity) throws Exception {
        MainPetTabFragment petTab = shown(activity, MainPetTabFragment.class);
        waitFor(() -> PettingHelper.getInstance().targetRect != null && !PettingHelper.getInstance().targetRect.isEmpty());
        return petTab;
    }

    /** The first added fragment of the given type in the activity, nested ones included, or null. */
    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The first added fragment of the given type among the fragment's children, or null. */
    protected static <F extends Fragment> F shown(Fragment parent, Class<F> type) {
        return find(parent.getChildFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Closes a minigame's first-time tutorial, if it is showing, as a player does to start the game. */
    protected static void closeTutorial(FragmentActivity game) {
        MiniGameTutorialDialog tutorial = shown(game, MiniGameTutorialDialog.class);
        if (tutorial != null) {
            tap(tutorial.getDialog().findViewById(R.id.continueButton));
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until the given screen is started and returns its intent. Screens the game started
     * before it (such as Home after the pet selection) are passed over.
     */
    protected Intent started(Class<? extends Activity> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
