package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageManager;

import io.socket.client.Ack;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResendMessageAck implements Ack {
    public final PrivilinActivity activity;
    public final Message message;

    public ResendMessageAck(PrivilinActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void call(Object[] args) {
        // The first ack argument must be a JSONObject. A missing or differently typed argument
        // throws here.
        JSONObject data = (JSONObject) args[0];
        MessageManager messageManager = MessageManager.getInstance();
        try {
            // A missing timestamp is only logged. The next pending message is sent only after a
            // successful update, which changes the shown list on the UI thread, as the adapter
            // reads it there.
            long timestamp = data.getLong("timestamp");
            activity.runOnUiThread(() -> {
                messageManager.updateSentMessage(message, timestamp);
                activity.sendPendingMessage();
            });
        } catch (JSONException e) {
            Privilin.getInstance().logError("PrivilinActivity.onResendMessage: error=" + e);
        }
    }
}
