/*
 * Redraws the message list after its data changed and re-enables swipe-to-refresh once no archived
 * messages remain. It then scrolls to the row just after lastPosition.
 */
package app.privilin.listeners;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;

public final class ListRefreshRunnable implements Runnable {
    public final PrivilinActivity activity;
    public final MessageManager messages;
    public final int targetPosition;
    public final int lastPosition;

    public ListRefreshRunnable(PrivilinActivity activity, MessageManager messages, int targetPosition, int lastPosition) {
        this.activity = activity;
        this.messages = messages;
        this.targetPosition = targetPosition;
        this.lastPosition = lastPosition;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
        if (this.messages.getArchivedCount() == 0) {
            activity.swipeRefresh.setEnabled(true);
        }
        // targetPosition only gates the scroll, and -1 means no scroll. Example: lastPosition 4
        // with 10 items puts row 5 at the top. With 5 items, 5 < 5 fails and nothing scrolls.
        if (this.targetPosition != -1 && this.lastPosition + 1 < activity.layoutManager.getItemCount()) {
            activity.layoutManager.scrollToPositionWithOffset(this.lastPosition + 1, 0);
        }
    }
}
