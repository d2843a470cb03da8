package androidx.room;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivityListener;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

/**
 * Runs the action chosen by kind on target. Kinds 2 and 3 have their own case (the build tool's
 * library cases and an unselected case are cut); any other kind reloads only the hazard hit sound.
 */
public final class ChatScrollTurnSoundTask implements Runnable {
    public final int kind;
    public final Object target;

    public ChatScrollTurnSoundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                PrivilinActivity privilinActivity = (PrivilinActivity) this.target;
                // The list is refreshed before scrolling so the newest row is in place when the
                // scroll happens.
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.scrollToLatest();
                return;
            case 3:
                WildpawGameActivity wildpawGameActivity = ((WildpawGameActivityListener) this.target).gameActivity;
                // Hiding comes first, then progress for step 4 and from step 6 on (6 shows 7, 7
                // shows 8). The index is checked again after that, so a progress that moves it past
                // 8 completes the tutorial in the same pass.
                if (wildpawGameActivity.mTutorialEnabled) {
                    wildpawGameActivity.hideTutorial();
                    int tutorialIndex = wildpawGameActivity.mCurrentTutorialIndex;
                    if (tutorialIndex == 4 || tutorialIndex >= 6) {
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
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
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
