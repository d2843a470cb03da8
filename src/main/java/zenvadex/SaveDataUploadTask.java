/*
 * Runnable that packs a save record's upload timestamp, save ID and any linked player, user ID and
 * packet version name into a JSONObject. It passes that object to the serializer's auth-data
 * delegate. A JSONException stops the remaining puts and the delegate call, and the exception is
 * logged. saved(false) runs after the try on both paths.
 */
package zenvadex;

import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationSaveData;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationSerializer;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class SaveDataUploadTask implements Runnable {
    public final ServerAuthenticationSaveData saveData;
    public final ServerAuthenticationSerializer serializer;

    public SaveDataUploadTask(ServerAuthenticationSerializer serializer, ServerAuthenticationSaveData saveData) {
        this.serializer = serializer;
        this.saveData = saveData;
    }

    @Override
    public final void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("lastUploadTimestamp", saveData.lastUploadTimestamp);
            json.put("saveId", saveData.getSaveId());
            if (saveData.getLinkedPlayer() != null) {
                // The linked player is stored as its JSON text, a string, not as a nested object.
                json.put("linkedPlayer", saveData.getLinkedPlayer().jsonValue().toString());
            }
            String lastkaUserId = saveData.lastkaUserId;
            // Null values are skipped because org.json's put with a null value removes the key
            // instead of storing it.
            if (lastkaUserId != null) {
                json.put("lastKaUserId", lastkaUserId);
            }
            String lastUploadPacketVersionName = saveData.lastUploadPacketVersionName;
            if (lastUploadPacketVersionName != null) {
                json.put("lastUploadPacketVersionName", lastUploadPacketVersionName);
            }
            serializer.authDataDelegate.saveServerAuthData(json);

        } catch (JSONException e) {
            Log.printStackTrace(e);
        }
        serializer.saved(false);
    }
}
