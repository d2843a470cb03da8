/*
 * Runs one of three actions on target, chosen by kind: hand a Context to a view limit tracker,
 * show an XP gain label and animate it, or release minigame sounds. Target and argument are cast
 * to the types the chosen kind expects, so a mismatched pair fails with ClassCastException only
 * when run is called. The unload branch mirrors MinigameSoundLoadTask, releasing the same per-game
 * sound and the two sounds loaded for every minigame.
 */
package androidx.room;

import android.content.Context;

import com.solrino.core.SolriNoManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.events.XPGainedEvent;

import java.util.Locale;

/**
 * Runs the action chosen by kind on target, with argument as its argument: 4 and 5 have their own
 * cases; any other kind unloads minigame sounds. The build tool's library cases are cut.
 */
public final class ContextXpSoundUnloadTask implements Runnable {
    /**
     * kind selects the branch in run; target and argument are kept untyped and cast there.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContextXpSoundUnloadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                ((SolriNoManager) this.target).viewLimitTracker.setContext((Context) this.argument);
                return;
            case 5:
                MainPetTabFragment mainPetTabFragment = (MainPetTabFragment) this.target;
                // The value from getUserInfo fills the %d slot, so 25 gives "+25 XP", with digits
                // in the device default locale.
                mainPetTabFragment.mBinding.xpGainText.setText(String.format(Locale.getDefault(), "+%d XP", ((XPGainedEvent) this.argument).getUserInfo()));
                // The text is set first, so the animation runs with the new amount already in the
                // label.
                mainPetTabFragment.animateXPGainText();
                return;
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
                MinigameType minigameType = (MinigameType) this.argument;
                // A null target throws NullPointerException here, outside the try, so it is not
                // logged.
                watchPetSoundManager.getClass();
                try {
                    // A null minigameType throws inside the try, so the error is logged and no
                    // sound is unloaded.
                    switch (minigameType) {
                        case TREAT_CATCHER:
                            watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.treatEatSound);
                            break;
                        case SLAP_N_CHASE:
                            watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.toyCatchSound);
                            break;
                        // Other minigame types have no sound of their own, only the shared pair
                        // below.
                        default:
                            break;
                    }
                    // An exception in any unload skips the rest, so if this one fails,
                    // hazardHitSound stays loaded.
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.coinsEarnedSound);
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.hazardHitSound);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
