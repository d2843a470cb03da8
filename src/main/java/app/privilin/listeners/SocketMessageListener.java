/*
 * Passes each incoming socket message, the JSON object in the first argument, to the message
 * manager along with a ReceivedMessageCallback for the activity. If a typing timer is set, the
 * typing indicator is then stopped on the UI thread.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.MessageManager;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class SocketMessageListener implements Emitter.Listener {
    public final PrivilinActivity activity;

    public SocketMessageListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object[] args) {
        Privilin.getInstance().debugLog("socket onMessage: " + args[0]);
        MessageManager.getInstance().addReceivedMessage((JSONObject) args[0], new com.applovin.exoplayer2.a.ReceivedMessageCallback(activity));
        if (activity.typingTimer != null) {
            activity.runOnUiThread(activity::stopTypingIndicator);
        }
    }
}
