/*
 * UI-thread task that redraws the chat list and scrolls to the newest message. Action 0 stops
 * there. Any other value also hides the progress bar and no-internet label, then sends a pending
 * message.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.PrivilinActivity;

// The 'action' field selects which refresh variant runs
// within the 'run' method.

public final class RefreshChatRunnable implements Runnable {
    public final int action;
    public final PrivilinActivity activity;

    public RefreshChatRunnable(PrivilinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
        case 0:
            activity.adapter.notifyDataSetChanged();
            activity.scrollToLatest();
            break;
        default:
            activity.adapter.notifyDataSetChanged();
            activity.scrollToLatest();
            // Both views are hidden only when a progress bar exists, so a null progressBar also
            // leaves the no-internet label as it is.
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
                activity.noInternetText.setVisibility(View.GONE);
            }
            // This sits outside the null check, so the pending message is sent even without a
            // progress bar, after the list is redrawn.
            activity.sendPendingMessage();
            break;
        }
    }
}
