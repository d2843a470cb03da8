package app.privilin.listeners;

import android.os.Handler;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.Message;

/**
 * Refreshes the chat after a message change; only the last message schedules a follow-up task.
 */
public final class DelayedRefreshRunnable implements Runnable {

    public final PrivilinActivity activity;
    public final Message message;

    public DelayedRefreshRunnable(PrivilinActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Blocked state is updated before the adapter is notified, so the refresh reflects it.
        activity.updateBlockedState();

        activity.adapter.notifyDataSetChanged();
        // For the last message, run a follow-up task after a 100 ms delay
        // and keep its handler so it can be tracked by the activity.
        if (MessageManager.getInstance().isLastMessage(message)) {
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread.
            handler.postDelayed(
                    activity::scrollToLatest, 100);
            activity.pendingHandlers.add(handler);
        }
    }
}
