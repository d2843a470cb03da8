/*
 * Image completion callback that posts a ListRefreshRunnable to the activity's UI thread, passing
 * the manager and the from and to bounds given at construction.
 */
package app.privilin.listeners;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;

import app.callback.ImageCallback;

public final class UiThreadCallback implements ImageCallback {

    public final PrivilinActivity activity;
    public final MessageManager manager;
    /**
     * from and to are passed on unchanged; this class does not check their order or range.
     */
    public final int from, to;

    public UiThreadCallback(PrivilinActivity activity, MessageManager manager, int from, int to) {
        this.activity = activity;
        this.manager = manager;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onComplete() {
        // Refresh the list on the UI thread.
        activity.runOnUiThread(new ListRefreshRunnable(activity, manager, from, to));
    }
}
