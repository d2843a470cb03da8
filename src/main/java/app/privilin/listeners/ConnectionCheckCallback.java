/*
 * Shows the no-internet label when a server call fails while ServerApiHelper reports no
 * connection; success, or failure while connected, leaves the UI alone.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.ServerApiHelper;

public final class ConnectionCheckCallback implements
        ServerApiHelper.ResultCallback {

    public final PrivilinActivity activity;

    public ConnectionCheckCallback(PrivilinActivity activity) {
        this.activity = activity;
    }

    /**
     * This only ever shows the label; RefreshChatRunnable's non-zero action is one place that
     * hides it.
     */
    @Override
    public void onResult(boolean isSuccess, String data) {
        // Request failed and not connected
        if (!isSuccess && !ServerApiHelper.getInstance().isConnected()) {
            // Network error
            activity.runOnUiThread(
                    () -> activity.noInternetText.setVisibility(View.VISIBLE));
        }
    }
}
