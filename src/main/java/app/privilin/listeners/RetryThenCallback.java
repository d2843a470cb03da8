/*
 * Runs after a step finishes. If count is positive, it sends the next archived messages. If count
 * is zero or negative, it ends the chain at once by calling the wrapped callback. Example: count 0
 * skips sendNextArchived entirely.
 */
package app.privilin.listeners;

import app.callback.ImageCallback;

import com.alvolor.privilin.MessageManager;

public final class RetryThenCallback implements ImageCallback {
    public final MessageManager messageStore;
    public final int count;
    public final ImageCallback callback;

    public RetryThenCallback(MessageManager messageStore, int count, ImageCallback callback) {
        this.messageStore = messageStore;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (count > 0) {
            messageStore.sendNextArchived(count, callback);
        } else {
            callback.onComplete();
        }
    }
}
