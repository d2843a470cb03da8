/*
 * Runs one of three actions on target, chosen by kind: show a progress bar, set up the ad managers
 * for GameHandler, or load the active pet's sounds into WatchPetSoundManager. The ad setup stores
 * each manager singleton on the handler, gives all of them the handler's one ad provider manager
 * and then reports completion with a string resource. The pet sound step builds a new sound map
 * before loading. A kind with no case does nothing.
 */
package androidx.room;

import android.os.Process;
import android.view.View;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.AdProviderHelper;
import com.alvolor.watchxpetandroid.helpers.RefreshAds;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.applovinmax.MaxApplovinManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.HashMap;

/**
 * Runs the action chosen by kind on target. Kinds 3 to 5 have their own case; the build tool's
 * library cases are cut.
 */
public final class ProgressAdsPetSoundTask implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressAdsPetSoundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                View progressBar = ((PrivilinActivity) this.target).progressBar;
                // A null progress bar is skipped.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                GameHandler gameHandler = (GameHandler) this.target;
                // A null target throws NullPointerException here, before the priority change.
                gameHandler.getClass();
                // This raises the setup thread above default priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
                gameHandler.interstitialManager = InterstitialManager.getInstance();
                gameHandler.videoAdManager = VideoAdManager.sharedInstance();
                gameHandler.bannerAdManager = BannerAdManager.getInstance();
                // This one provider instance is read once and passed to AdProviderHelper,
                // RefreshAds and both managers, so they all use the same object.
                MaxApplovinManager maxApplovinManager = gameHandler.applovinManager;
                AdProviderHelper.initialize(maxApplovinManager);
                gameHandler.refreshAds = new RefreshAds(maxApplovinManager);
                // The managers are stored on the handler first, so these calls set up the same
                // instances the handler keeps.
                gameHandler.interstitialManager.initializeManager(maxApplovinManager);
                gameHandler.videoAdManager.initializeManager(maxApplovinManager);
                gameHandler.bannerAdManager.initializeManagers();
                // Reported only after all managers are set up.
                gameHandler.onInitTaskFinished(R.string.ads_manager_initialization);
                return;
            case 5:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
                watchPetSoundManager.getClass();
                // A new map replaces any earlier one, so handles from a previous pet are no longer
                // held in it.
                watchPetSoundManager.petSounds = new HashMap<>();
                Pet activePet = ActivePetManager.getInstance().getActivePet();
                // With no active pet, the map stays empty.
                if (activePet != null) {
                    String petSoundName = activePet.getPetSoundName();
                    // Keys are the pet's sound name plus a suffix, e.g. "cat" gives
                    // "cat_breathing" and "cat_alarm"; the same string names the raw resource to
                    // load.
                    String breathingKey = petSoundName + "_breathing";
                    if (!watchPetSoundManager.petSounds.containsKey(breathingKey)) {
                        // loadSound is not inside a try here, so an exception leaves run and the
                        // alarm sound is not loaded.
                        watchPetSoundManager.petSounds.put(breathingKey, watchPetSoundManager.soundManager.loadSound(ResourceIDHelper.getRawResID(breathingKey), 1));
                    }
                    String alarmKey = petSoundName + "_alarm";
                    if (!watchPetSoundManager.petSounds.containsKey(alarmKey)) {
                        watchPetSoundManager.petSounds.put(alarmKey, watchPetSoundManager.soundManager.loadSound(ResourceIDHelper.getRawResID(alarmKey), 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
