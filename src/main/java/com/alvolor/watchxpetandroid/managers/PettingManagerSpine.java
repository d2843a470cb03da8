/*
 * Singleton that links PettingHelper's gesture callbacks to a SpinePetViewFragment and a
 * PettingManagerSpineListener. setup stores weak references to the fragment and activity and hands
 * the two touch views to PettingHelper, and update loads tuning values from the game config. Touch
 * events go in through handlePettingGesture. PettingHelper then calls back onStartPetting,
 * onPettingIntervalElapsed, onTap, onStopPetting and onPettingSuccess, which switch the fragment's
 * animation, play or cancel hearts, and grant rewards. onStopPetting posts a delayed end on a
 * main-thread handler that restores the resting animation. Both setup and update must run before
 * gestures do anything, since isPettingUnavailable is true until pettingEnabled is set and both
 * references are alive.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.room.StringHelpers;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.fragments.SpinePetViewFragment;
import com.alvolor.watchxpetandroid.helpers.CurrentDateHelper;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.PettingHelper;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Shared through the static instance, so all screens that call setup or setListener overwrite the
 * same fragment, activity and listener.
 */
public class PettingManagerSpine implements PettingHelper.PettingListener {
    // MARK: Interfaces

    public interface PettingManagerSpineListener {
        void onPettingStart();

        void onPettingEnd();

        void onTap();

        void onPettingSuccess();

        void playSpineHeartsAnimation();

        void cancelSpineHeartsAnimation();
    }

    // MARK: Constants

    public static final int UNASSIGNED_PET_ID = -1;

    /**
     * UNASSIGNED_PET_ID (-1) means the pet is taken from ActivePetManager's active pet; any other
     * value indexes PetDisplayManager's owned-pet list.
     */
    public int petIndex = UNASSIGNED_PET_ID; // default is active pet
    /**
     * Stays false until update runs with a non-null config and game config, so petting is
     * unavailable before that.
     */
    public boolean pettingEnabled;
    /**
     * Number of successful pettings per 24-hour window that still grant coins and experience; the
     * default is 5.
     */
    public int maxPettingForReward;
    public int coinRewardForPetting;
    public int expRewardForPetting;
    /**
     * Delay in milliseconds between a stop and the delayed end of the petting animation; the
     * default is 2000.
     */
    public long pettingAnimationDuration;
    /**
     * Refilled by update from a comma-separated config string; for example "a,b" gives two
     * entries.
     */
    public final ArrayList<String> pettingFileNames = new ArrayList<>();

    @Nullable
    public WeakReference<PettingManagerSpineListener> listener;

    public static PettingManagerSpine instance;

    public WeakReference<SpinePetViewFragment> petViewFragment;
    public WeakReference<Activity> activity;

    /**
     * The PettingHelper listener is registered only when the instance is first created, so
     * callbacks reach this object even before setup.
     */
    public static PettingManagerSpine getInstance() {
        if (instance == null) {
            instance = new PettingManagerSpine();
            PettingHelper.setListener(instance);
        }
        return instance;
    }

    public static void setup(
            SpinePetViewFragment petViewFragment,
            ImageView targetTouchAreaView,
            ImageView distanceToMoveFromView,
            Activity activity
    ) {
        // Each call replaces the previous references, so only the most recently set-up fragment
        // and activity are driven.
        getInstance().petViewFragment = new WeakReference<>(petViewFragment);
        getInstance().activity = new WeakReference<>(activity);
        PettingHelper.setDistanceToMoveFromView(distanceToMoveFromView);
        PettingHelper.setTargetTouchArea(targetTouchAreaView);

    }

    public static void setListener(PettingManagerSpineListener listener) {
        getInstance().listener = new WeakReference<>(listener);
    }

    public static void setPetIndex(int index) {
        getInstance().petIndex = index;
    }

    public static void handlePettingGesture(MotionEvent event) {
        PettingHelper.getInstance().handlePettingGesture(event);
    }

    /**
     * Pending end runnables are removed first so a delayed end cannot fire after this forced end.
     * Hearts are cancelled separately because endPettingAnimation returns early when the fragment
     * is not petting.
     */
    public static void cancelAnimation() {
        getInstance().handler.removeCallbacksAndMessages(null);
        getInstance().endPettingAnimation();
        getInstance().cancelHeartsAnimation();
    }


    /**
     * A null config or game config leaves all earlier values untouched; on a first call that means
     * petting stays disabled.
     */
    public static void update(@Nullable Config config) {
        if (config == null) {
            return;
        }
        if (config.gameConfig == null) {
            return;
        }

        PettingManagerSpine instance = getInstance();

        instance.pettingEnabled = FeatureManager.getInstance().isFeatureEnabled("petting");

        instance.maxPettingForReward = JSONHelper.getIntWithJsonObjectOrDefaultValue(config.gameConfig, "maxPettingForReward", 5);
        instance.coinRewardForPetting = JSONHelper.getIntWithJsonObjectOrDefaultValue(config.gameConfig, "coinRewardForPetting", 1);
        instance.expRewardForPetting = JSONHelper.getIntWithJsonObjectOrDefaultValue(config.gameConfig, "expRewardForPetting", 5);
        instance.pettingAnimationDuration = JSONHelper.getLongWithJsonObjectOrDefaultValue(config.gameConfig, "pettingAnimationDuration", 2000);

        String pettingFileNames = JSONHelper.getStringWithJsonObjectOrDefaultValue(config.gameConfig, "pettingFileNamesForEgg", "drinking");
        // Cleared before refilling so repeated updates do not pile up duplicate names.
        instance.pettingFileNames.clear();
        instance.pettingFileNames.addAll(Arrays.asList(pettingFileNames.split(",")));

        // Both intervals are in milliseconds, with defaults of 3000 and 500, and are stored in
        // PettingHelper rather than here.
        PettingHelper.setPettingInterval(JSONHelper.getLongWithJsonObjectOrDefaultValue(config.gameConfig, "pettingIntervalDuration", 3000));
        PettingHelper.setStartingPettingInterval(JSONHelper.getLongWithJsonObjectOrDefaultValue(config.gameConfig, "startingPettingIntervalDuration", 500));
    }

    // MARK: Hearts Animation
    public final void startHeartAnimation(int heartAnimationTier) {
        // The tier is only logged. Every tier leads to the same playSpineHeartsAnimation call.
        String tierName = StringHelpers.heartTierName(heartAnimationTier);

        Log.e("PettingManagerSpine", "HeartAnimationTier: " + tierName);

        if (listener == null || listener.get() == null) {
            return;
        }

        SpinePetViewFragment petFragment = petViewFragment == null ? null : petViewFragment.get();
        // A late interval or tap after petting has ended cancels hearts instead of starting them.
        if (petFragment == null || !petFragment.isPetting()) {
            cancelHeartsAnimation();
            return;
        }


        listener.get().playSpineHeartsAnimation();
    }

    /**
     * Uses tier 4, the same tier that onTap uses.
     */
    public void animateHearts() {
        startHeartAnimation(4);
    }

    public final void cancelHeartsAnimation() {
        if (listener != null && listener.get() != null) {
            listener.get().cancelSpineHeartsAnimation();
        }
    }

    // MARK: Helpers

    public final boolean isPettingUnavailable() {
        // Returns true if petting is disabled, if either weak reference was never set, or if
        // either has been cleared.
        if (!pettingEnabled) return true;
        if (petViewFragment == null) return true;
        if (activity == null) return true;
        if (activity.get() == null) return true;
        if (petViewFragment.get() == null) return true;

        return false;
    }

    public final void endPettingAnimation() {
        if (isPettingUnavailable()) return;

        SpinePetViewFragment petViewFragment = this.petViewFragment.get();
        // Does nothing unless the fragment is still in the petting state, so a repeated or late
        // end has no effect.
        if (!petViewFragment.isPetting()) return;

        Pet pet;
        if (petIndex == UNASSIGNED_PET_ID) pet = ActivePetManager.getInstance().getActivePet();
        else pet = PetDisplayManager.getInstance().getOwnedPet().get(petIndex);

        if (pet == null) return;

        // Eggs return to "crate" and other pets to "idle". After that the fragment, then the
        // listener, is told that petting ended, and hearts are cancelled.
        if (PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            petViewFragment.setAnimation("crate");
        } else {
            petViewFragment.setAnimation("idle");
        }
        petViewFragment.onPettingAnimationEnd();
        if (listener != null && listener.get() != null) {
            listener.get().onPettingEnd();
        }
        cancelHeartsAnimation();
    }

    // MARK: PettingHelper.PettingListener

    @Override
    public void onPettingIntervalElapsed() {
        startHeartAnimation(1);
    }

    /**
     * Bound to the main looper, so pettingEndRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pettingEndRunnable = () -> {
        Activity currentActivity = activity == null ? null : activity.get();
        // Skips the animation change when the activity is gone or closing.
        if (currentActivity == null || currentActivity.isFinishing()) return;

        endPettingAnimation();
    };


    @Override
    public void onStartPetting() {
        // A new petting cancels a pending end left by the previous stop, so the new animation is
        // not cut short.
        handler.removeCallbacksAndMessages(null);

        // The listener hears the start before any check, even when the fragment is already petting
        // or petting is unavailable.
        if (listener != null && listener.get() != null) listener.get().onPettingStart();
        SpinePetViewFragment petViewFragment = this.petViewFragment == null ? null : this.petViewFragment.get();
        // If the fragment is already petting, its current animation is kept.
        if (petViewFragment == null || petViewFragment.isPetting()) return;

        Pet pet;
        if (petIndex == UNASSIGNED_PET_ID) pet = ActivePetManager.getInstance().getActivePet();
        else pet = PetDisplayManager.getInstance().getOwnedPet().get(petIndex);

        if (pet == null) return;
        if (isPettingUnavailable()) return;

        petViewFragment.setDefaultEmoticonAnimation();

        String animationNameSuffix;
        // Eggs play "hatch"; other pets play a suffix chosen by the pet.
        if (PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            animationNameSuffix = "hatch";

        } else {
            animationNameSuffix = pet.getRandomPettingAnimationNameSuffix();
        }

        petViewFragment.setAnimation(animationNameSuffix);
    }

    @Override
    public void onStopPetting(int counts) {
        // The end is scheduled even when no listener is set. For example, with the default
        // duration the resting animation returns 2000 ms after the stop unless petting restarts.
        handler.postDelayed(pettingEndRunnable, pettingAnimationDuration);

        if (listener == null || listener.get() == null) return;

        // A single count is treated as a tap. For counts of 1 the listener gets onTap and then
        // onPettingEnd; for counts of 3 it gets only onPettingEnd.
        if (counts == 1) listener.get().onTap();
        listener.get().onPettingEnd();
        // Hearts are cut here only if the fragment is gone or has already left the petting state;
        // otherwise the delayed end cancels them.
        SpinePetViewFragment fragment = petViewFragment == null ? null : petViewFragment.get();
        if (fragment == null || !fragment.isPetting()) cancelHeartsAnimation();
    }

    @Override
    public void onTap() {
        // Hearts are attempted before the listener check, because startHeartAnimation does its own
        // null and state checks.
        startHeartAnimation(4);
        if (listener == null || listener.get() == null) {
            return;
        }

        listener.get().onTap();
    }

    @Override
    public void onPettingSuccess() {
        User user = User.instance;
        // Once the stored next-petting time has passed, the count resets to 0 and a new window
        // ends 24 hours from now.
        if (user.getNextPettingTime() <= CurrentDateHelper.getCurrentDateLong()) {
            long nextPettingTimestamp = CurrentDateHelper.getCurrentDateLong() + TimeUnit.HOURS.toMillis(24);
            user.setPettingData(0, nextPettingTimestamp);
        }

        // The count is incremented after the 24-hour window check above.
        user.setPettingCount(user.getPettingCount() + 1);

        // Example with maxPettingForReward 5: the first success in a new window makes the count 1
        // and is rewarded, while the sixth makes it 6 and gets nothing.
        if (user.getPettingCount() <= maxPettingForReward) {
            PetLevelManager.instance.addExperience(expRewardForPetting, UNASSIGNED_PET_ID);
            CoinsManager.addCoins(coinRewardForPetting);
        }

        // The listener is told of every success, rewarded or not.
        if (listener != null && listener.get() != null) {
            listener.get().onPettingSuccess();
        }

    }
}
