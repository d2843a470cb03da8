package com.applovin.exoplayer2.i;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.privilin.listeners.DownloadOldMessagesCallback;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.ServerApiHelper;

// Pull-to-refresh of the chat list: loads older messages from the server.
public final class OldMessagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The chat activity.
     */
    public final Object target;

    public OldMessagesRefreshListener(Object target) {
        this.target = target;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        PrivilinActivity activity = (PrivilinActivity) this.target;
        MessageManager messageManager = MessageManager.getInstance();
        // Stop the spinner right away when there are no messages or some are archived. Otherwise
        // it would keep spinning with no request started to finish it.
        if (messageManager.getMessageCount() == 0 || messageManager.getArchivedCount() > 0) {
            activity.swipeRefresh.setRefreshing(false);
            return;
        }
        // This is safe because the check above guarantees at least one message. The first
        // entry's time is the anchor sent with the request.
        long oldestTimestamp = messageManager.messages.get(0).getCreatedAt();
        ServerApiHelper.getInstance().getOldMessages(oldestTimestamp, new DownloadOldMessagesCallback(activity));
    }
}
