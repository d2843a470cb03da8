package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
import app.callback.ImageCallback;
import app.privilin.listeners.RefreshChatRunnable;

/**
 * The one field is the chat activity.
 */
public final class ReceivedMessageCallback implements ImageCallback {
    public final Object target;

    public ReceivedMessageCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete() {
        PrivilinActivity activity = (PrivilinActivity) this.target;
        // runOnUiThread makes the runnable run on the activity's UI thread, even when this
        // callback arrives on another thread. A received survey blocks the chat box.
        activity.runOnUiThread(() -> {
            activity.updateBlockedState();
            new RefreshChatRunnable(activity, 0).run();
        });
    }
}
