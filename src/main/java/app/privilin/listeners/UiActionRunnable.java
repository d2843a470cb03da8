/*
 * Runnable whose action code picks a UI step, taking the target as any KeyEvent.Callback such as
 * an Activity.
 */
package app.privilin.listeners;

import android.view.KeyEvent;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;

public final class UiActionRunnable implements Runnable
{
    public final int action;
    public final KeyEvent.Callback target;

    public UiActionRunnable(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // Action 0 needs a PrivilinActivity and stops its refresh spinner, 1 needs a
        // WatchPetActivity; any other value does nothing.
        switch (action) {
        case 0:
            // A target of the wrong type for the action throws ClassCastException when the task
            // runs, not when it is built.
            final PrivilinActivity activity = (PrivilinActivity)target;
            // DownloadOldMessagesCallback posts this on a failed, empty or unparsable reply, so
            // the spinner stops.
            activity.swipeRefresh.setRefreshing(false);
            break;
        case 1:
            WatchPetActivity.runBringToFrontBannerAdFragment((WatchPetActivity)target);
            return;
        }
    }
}
