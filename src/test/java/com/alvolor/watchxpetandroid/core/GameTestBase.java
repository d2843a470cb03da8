package com.alvolor.watchxpetandroid.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.alvolor.sharedlibs.cloudtest.LoadingSyncHelper;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game with the steps the splash screen and Application.setup take, and waits until
 * the game handler has finished loading on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected Application app;
    protected GameHandler game;

    @Before
    public void startGame() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        // A device has an Android ID; Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Udid.init(app);
        GameHandler handler = GameHandler.sharedInstance();
        // An earlier test's start in this class loader left the ready and finished flags set; a new
        // process starts without them.
        handler.mainConfigReady = handler.independentManagersReady = handler.initializationStarted = false;
        LoadingSyncHelper.setsIsGameHandlerFinishedInitializing(false);
        handler.setContext(app);
        handler.initializeUtils();
        handler.getConfigHandler().initSmallConfig();
        AnalyticsManager.getInstance().setConfig(handler.getConfigHandler().getConfig());
        IAPHistory.getInstance().initialize(app);
        StoreManager.getInstance().initialize(app);
        // Application.setup would also register the messaging token, which needs the Firebase
        // project values that this build has not.
        GameLoader.loadGameOnBackground(() -> handler.init(app));
        waitFor(LoadingSyncHelper::isGameHandlerFinishedInitializing);
        game = GameHandler.sharedInstance();
    }

    /** A new player's egg (pet 2), adopted and selected as the first run does, with no level-up popup pending. */
    protected static Pet adoptEgg() {
        ActivePetManager.getInstance().resetActivePet();
        PetsManager.instance.softReset();
        Pet pet = PetsManager.instance.getPet("2");
        PetsManager.instance.adoptPet(pet);
        LevelUpPopupManager.sharedInstance().resetValues();
        PetsManager.instance.selectPet(pet, false);
        return pet;
    }

    protected interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
