package androidx.room;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivityListener;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

/**
 * Runs the action chosen by c on d. Codes 2 and 3 have their own case (the build tool's library
 * cases and an unselected case are cut); any other code reloads only the hazard hit sound.
 */
public final class k_2 implements Runnable {
    public final int c;
    public final Object d;

    public k_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 2:
                PrivilinActivity privilinActivity = (PrivilinActivity) obj;
                // The list is refreshed before scrolling so the newest row is in place when the
                // scroll happens.
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.scrollToLatest();
                return;
            case 3:
                WildpawGameActivity wildpawGameActivity = ((WildpawGameActivityListener) obj).gameActivity;
                // Hiding comes first, then progress for step 4 and from step 6 on (6 shows 7, 7
                // shows 8). The index is checked again after that, so a progress that moves it past
                // 8 completes the tutorial in the same pass.
                if (wildpawGameActivity.mTutorialEnabled) {
                    wildpawGameActivity.hideTutorial();
                    int i2 = wildpawGameActivity.mCurrentTutorialIndex;
                    if (i2 == 4 || i2 >= 6) {
                        wildpawGameActivity.didProgressTutorial();
                    }
                    if (wildpawGameActivity.mCurrentTutorialIndex > 8) {
                        wildpawGameActivity.completeTutorial();
                    }
                }
                // The game views refresh on every run, whether or not the tutorial is on.
                wildpawGameActivity.updateSkipButton();
                wildpawGameActivity.updateActivePlayer();
                wildpawGameActivity.updateCardDeck();
                wildpawGameActivity.updatePlayableCards(true);
                return;
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) obj;
                try {
                    watchPetSoundManager.hazardHitSound = watchPetSoundManager.soundManager.loadSound(R.raw.hazard_hit, 1);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
