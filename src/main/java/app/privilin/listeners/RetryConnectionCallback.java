package app.privilin.listeners;

import android.os.Handler;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.ServerApiHelper;

public final class RetryConnectionCallback implements ServerApiHelper.ResultCallback {
    public final PrivilinActivity activity;

    public RetryConnectionCallback(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {
        if (isSuccess) {
            activity.onConnectionRestored();
        } else {
            // No retry is scheduled once socketHasConnected is true. new Handler() needs a Looper on
            // the calling thread. The retry runs after 5000 ms.
            if (!activity.socketHasConnected) {
                final Handler handler = new Handler();
                handler.postDelayed(() -> ServerApiHelper.getInstance().logMetaData(true, new RetryConnectionCallback(activity)), 5000L);
                activity.pendingHandlers.add(handler);
            }
        }
    }
}
