/*
 * Handles the reply to a request for older chat messages. A successful non-empty JSON array goes
 * to the activity's insertMessage with the index of its last element. A completion task then posts
 * a refresh runnable with action 2 to the UI thread. A failed, empty or unparsable reply instead
 * posts UiActionRunnable action 0, which stops the pull-to-refresh spinner.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.ServerApiHelper;

import org.json.JSONArray;
import org.json.JSONException;

public final class DownloadOldMessagesCallback implements
        ServerApiHelper.ResultCallback {

    public final PrivilinActivity activity;

    public DownloadOldMessagesCallback(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {
        try {
            Privilin.getInstance().debugLog("downloadOldMessages: isSuccess=" + isSuccess + ",data=" + data);

            if (isSuccess && data != null && !data.isEmpty()) {
                JSONArray jsonArray = new JSONArray(data);
                int length = jsonArray.length();
                // For an array of 5 messages this passes 4; an empty JSON array passes -1.
                final int to = length - 1;
                activity.insertMessage(
                        jsonArray,
                        to,
                        () -> activity.runOnUiThread(new com.applovin.exoplayer2.a.OldMessagesOrPetRefreshRunnable(activity, 2)));
            } else {
                // Request failed or returned no data
                activity.runOnUiThread(
                        new UiActionRunnable(activity, 0));
            }
        } catch (JSONException e) {
            // A parse error gets the same spinner reset as a failed request, so the refresh
            // indicator does not stay on.
            Privilin.getInstance().logError("PrivilinActivity.downloadOldMessages: error=" + e);
            activity.runOnUiThread(new UiActionRunnable(activity, 0));
        }
    }
}
