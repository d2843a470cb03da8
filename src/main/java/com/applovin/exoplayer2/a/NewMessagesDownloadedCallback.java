package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import app.callback.ImageCallback;
import app.privilin.listeners.RefreshChatRunnable;

public final class NewMessagesDownloadedCallback implements ImageCallback {
    public final Object target;
    public final Object messageManager;

    public NewMessagesDownloadedCallback(Object target, Object messageManager) {
        this.target = target;
        this.messageManager = messageManager;
    }

    @Override
    public void onComplete() {
        PrivilinActivity activity = (PrivilinActivity) this.target;
        MessageManager manager = (MessageManager) this.messageManager;

        // The support greeting is added only to an empty chat, with nothing in the list and
        // nothing archived.
        if (manager.getMessageCount() == 0 && manager.getArchivedCount() == 0) {
            manager.addSupportGreeting(activity);
        }
        // The chat refresh is posted on every completion, whether or not the greeting was added.
        activity.runOnUiThread(new RefreshChatRunnable(activity, 1));
    }
}
