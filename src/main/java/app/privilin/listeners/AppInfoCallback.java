/*
 * Handles the app-info server reply. A successful, non-empty reply has its JSON copied onto the
 * Privilin singleton as company name, app name and store link. It then asks the server for chat
 * messages newer than the last stored one, and DownloadNewMessagesCallback gets the result with
 * the same activity. A failed or empty reply does nothing beyond the debug log.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.ServerApiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoCallback implements
        ServerApiHelper.ResultCallback {

    public final PrivilinActivity activity;

    public AppInfoCallback(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {
        Privilin.getInstance().debugLog("getAppInfo: isSuccess=" + isSuccess + ",data=" + data);

        // A failed, null or empty reply stops here, so no message download starts either.
        if (isSuccess && data != null && !data.isEmpty()) {
            Privilin privilin = Privilin.getInstance();
            // Set company name, app name and app store link.
            if (Privilin.initialized) {
                // companyName falls back to an empty string, but a missing appName or appStoreLink
                // throws. Fields set before the throw keep their new values, and the message fetch
                // below still runs.
                try {
                    JSONObject jsonData = new JSONObject(data);
                    privilin.companyName = jsonData.optString("companyName", "");
                    privilin.appName = jsonData.getString("appName");
                    privilin.appStoreLink = jsonData.getString("appStoreLink");
                } catch (JSONException e) {
                    privilin.logError("Privilin.setAppInfo: error=" + e);
                }
            }
            MessageManager messageManager = MessageManager.getInstance();

            // Get all chat history messages after the last stored message.
            long lastTimestamp = messageManager.getLastTimestamp();
            // Adding one leaves out the stored message itself; a last timestamp of 1000 asks for
            // messages from 1001.
            ServerApiHelper.getInstance().getNewMessages(
                    lastTimestamp + 1, // Look for messages after last saved message.
                    new DownloadNewMessagesCallback(
                            activity,
                            messageManager));
        }
    }
}
