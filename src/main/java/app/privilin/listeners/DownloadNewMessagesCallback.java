/*
 * Turns the server's reply into a JSON array of new messages and hands it to the activity for
 * insertion, starting at index 0. A NewMessagesDownloadedCallback holding the same activity and
 * message store runs next. Every reply is debug-logged first. A failed or null reply stops there.
 * A body that is not a JSON array is logged as an error, and nothing is shown.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.ServerApiHelper;

import org.json.JSONArray;
import org.json.JSONException;

public final class DownloadNewMessagesCallback implements ServerApiHelper.ResultCallback {
    public final PrivilinActivity activity;
    public final MessageManager messageStore;

    public DownloadNewMessagesCallback(PrivilinActivity activity, MessageManager messageStore) {
        this.activity = activity;
        this.messageStore = messageStore;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {

        try {
            Privilin.getInstance().debugLog("downloadNewMessages: isSuccess=" + isSuccess + ",data=" + data);
            if (isSuccess && data != null) {
                JSONArray messages = new JSONArray(data);
                // The shown list changes on the UI thread, as the adapter reads it there.
                activity.runOnUiThread(() -> activity.downloadMessage(messages, 0, new com.applovin.exoplayer2.a.NewMessagesDownloadedCallback(activity, messageStore)));
            }
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("PrivilinActivity.downloadNewMessages: error=");
            sb.append(e);
            Privilin.getInstance().logError(sb.toString());
        }
    }
}
