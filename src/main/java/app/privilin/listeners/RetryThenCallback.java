package app.privilin.listeners;

import app.callback.ImageCallback;

import com.alvolor.privilin.MessageManager;

public final class RetryThenCallback implements ImageCallback {
    public final MessageManager messageStore;
    public final int count;
    public final ImageCallback callback;

    public RetryThenCallback(MessageManager messageStore, int i, ImageCallback callback) {
        this.messageStore = messageStore;
        this.count = i;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        MessageManager messageManager = this.messageStore;
        int i = this.count;
        ImageCallback callback = this.callback;
        // A count above 0 sends another archived item. Zero or below ends the chain, and callback
        // must then be non-null.
        if (i > 0) {
            messageManager.sendNextArchived(i, callback);
        } else {
            callback.onComplete();
        }
    }
}
