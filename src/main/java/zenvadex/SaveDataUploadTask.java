package zenvadex;

import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationSaveData;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationSerializer;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes save metadata to JSON and hands it to the serializer's auth-data delegate.
 */
public final class SaveDataUploadTask implements Runnable {
    public final ServerAuthenticationSaveData saveData;
    public final ServerAuthenticationSerializer serializer;

    public SaveDataUploadTask(ServerAuthenticationSerializer serializer, ServerAuthenticationSaveData serverauthenticationsavedata) {
        this.serializer = serializer;
        saveData = serverauthenticationsavedata;
    }

    @Override
    public final void run() {
        ServerAuthenticationSerializer serializer1;
        JSONObject jsonobject;
        ServerAuthenticationSaveData saveData;
        serializer1 = serializer;
        saveData = this.saveData;
        jsonobject = new JSONObject();
        try {
            jsonobject.put("lastUploadTimestamp", saveData.lastUploadTimestamp);
            jsonobject.put("saveId", saveData.getSaveId());
            // Optional fields are written only when present, so readers must handle absent keys.
            if (saveData.getLinkedPlayer() != null) {
                jsonobject.put("linkedPlayer", saveData.getLinkedPlayer().jsonValue().toString());
            }
            String lastkaUserId = saveData.lastkaUserId;
            if (lastkaUserId != null) {
                jsonobject.put("lastKaUserId", lastkaUserId);
            }
            String lastUploadPacketVersionName = saveData.lastUploadPacketVersionName;
            if (lastUploadPacketVersionName != null) {
                jsonobject.put("lastUploadPacketVersionName", lastUploadPacketVersionName);
            }
            // Skipped if any put throws, since the catch jumps past it.
            serializer1.authDataDelegate.saveServerAuthData(jsonobject);

        } catch (JSONException e) {
            // A JSON failure is only logged; nothing is stored for this run.
            Log.printStackTrace(e);
        }
        // Runs whether or not the data was stored, always with false.
        serializer1.saved(false);
    }
}
