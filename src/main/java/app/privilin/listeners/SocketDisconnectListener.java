/*
 * Reacts to the socket dropping. It logs the first argument, which must exist, and clears the
 * helper's connected flag. It then posts a ProgressAdsPetSoundTask built with the activity and 3
 * to the UI thread. Last, it logs metadata to the server, with a ConnectionCheckCallback taking
 * the reply.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.ServerApiHelper;
import com.alvolor.privilin.SocketIoHelper;

import io.socket.emitter.Emitter;

public final class SocketDisconnectListener implements Emitter.Listener {
    public final PrivilinActivity activity;

    public SocketDisconnectListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object[] args) {

        Privilin.getInstance().debugLog("socket onDisconnect: " + args[0]);
        SocketIoHelper.getInstance().isConnected = false;
        activity.runOnUiThread(new androidx.room.ProgressAdsPetSoundTask(activity, 3));
        ServerApiHelper.getInstance().logMetaData(false, new ConnectionCheckCallback(activity));
    }
}
