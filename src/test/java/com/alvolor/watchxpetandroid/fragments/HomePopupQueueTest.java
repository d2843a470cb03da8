/*
 * Raises both the pet and the trainer level-up flags, opens Home, and inspects the PopupQueuer's
 * list. The level-up dialog must sit ahead of the trainer level-up dialog. Each popup before the
 * trainer one must be the only one added, and dismissing it must bring up the next one. In the end
 * the trainer dialog is shown and heads the live queue.
 */
package com.alvolor.watchxpetandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.dialogs.LevelUpDialogAlt;
import com.alvolor.watchxpetandroid.dialogs.QueuedPopup;
import com.alvolor.watchxpetandroid.dialogs.TrainerLevelUpDialog;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.models.User;

import org.junit.Test;

import java.util.List;

/** The popups Home queues on entry, one after another. */
public class HomePopupQueueTest extends ScreenTestBase {

    @Test
    public void queuedPopupsShowOneAfterAnother() throws Exception {
        startGameWithPet();
        // Onboarding and notification setup are marked as done, and both level-up flags are
        // raised, so that Home's entry has the two level-up popups to queue.
        User.instance.setDidDisplayOnboarding(true);
        User.instance.setDidSetNotifications(true);
        LevelUpPopupManager.sharedInstance().setLeveledUp(true);
        TrainerLevelManager.getInstance().setTrainerLeveledUp(true);
        BaseActivity activity = show(BaseActivity.class, new Intent().putExtra("petShopSelectedTab", 1));
        home(activity);

        PopupQueuer queuer = GameHandler.sharedInstance().getPopupQueuer();
        // This is a snapshot: its indices stay fixed while the live queue shrinks as popups are
        // dismissed.
        List<QueuedPopup> queue = queuer.getPopupListCopy();
        // The level-up is queued before the trainer level-up.
        int levelUp = -1;
        int trainer = -1;
        // For each popup type the loop keeps its last index in the snapshot.
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i) instanceof LevelUpDialogAlt) levelUp = i;
            if (queue.get(i) instanceof TrainerLevelUpDialog) trainer = i;
        }
        // trainer > levelUp also forces trainer to be at least 1, so the dismissal loop below runs
        // at least once.
        assertTrue(levelUp >= 0 && trainer > levelUp);
        // Closing each popup brings up the next one in order; only the head shows.
        for (int i = 0; i < trainer; i++) {
            DialogFragment shownPopup = (DialogFragment) queue.get(i);
            assertTrue(shownPopup.isAdded());
            assertFalse(((DialogFragment) queue.get(i + 1)).isAdded());
            shownPopup.dismiss();
            // The dismissal's effects on the queue happen on the main looper, so it is idled
            // before the next popup is checked.
            idle();
        }
        assertTrue(((DialogFragment) queue.get(trainer)).isAdded());
        // The live queue is read fresh here: its head being the trainer dialog shows that the
        // dismissed popups were removed from it.
        assertTrue(queuer.getPopupListCopy().get(0) instanceof TrainerLevelUpDialog);
    }
}
