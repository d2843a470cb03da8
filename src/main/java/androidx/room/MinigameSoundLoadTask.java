/*
 * Loads the sounds a minigame needs into fields of the WatchPetSoundManager in target. A treat
 * catcher game adds the treat eat sound and a slap n chase game adds the toy catch sound; every
 * type then gets the coin and hazard sounds. Each field keeps the handle that loadSound returns,
 * and ContextXpSoundUnloadTask passes those same fields to unloadSound.
 */
package androidx.room;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.MinigameType;

/**
 * Runs the action chosen by kind on target, with argument as its argument: a minigame sound load
 * (the build tool's library cases are cut).
 */
public final class MinigameSoundLoadTask implements Runnable {
    /**
     * kind is stored, but every value takes the same branch in run.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public MinigameSoundLoadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
                MinigameType minigameType = (MinigameType) this.argument;
                try {
                    // A null minigameType throws here and is caught below, so nothing is loaded.
                    switch (minigameType) {
                        case TREAT_CATCHER:
                            watchPetSoundManager.treatEatSound = watchPetSoundManager.soundManager.loadSound(R.raw.treat_eat, 1);
                            break;
                        case SLAP_N_CHASE:
                            watchPetSoundManager.toyCatchSound = watchPetSoundManager.soundManager.loadSound(R.raw.toy_catch, 1);
                            break;
                        default:
                            break;
                    }
                    // If the per-game load throws, these two loads are skipped and their fields
                    // keep their earlier values.
                    watchPetSoundManager.coinsEarnedSound = watchPetSoundManager.soundManager.loadSound(R.raw.ui_coins_earned, 1);
                    watchPetSoundManager.hazardHitSound = watchPetSoundManager.soundManager.loadSound(R.raw.hazard_hit, 1);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
