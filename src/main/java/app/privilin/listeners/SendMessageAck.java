/*
 * Socket acknowledgement for a sent chat message. It reads the server timestamp and optional video
 * value from the first ack argument, finishes the message on the UI thread, then posts a list
 * refresh. Afterwards it calls the optional completion callback and closes the optional
 * attachment, whether or not the reply parsed.
 */
package app.privilin.listeners;


import com.alvolor.privilin.Attachment;
import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageManager;

import app.callback.ImageCallback;

import io.socket.client.Ack;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendMessageAck implements
        Ack {

    public final PrivilinActivity activity;
    public final Message message;
    public final ImageCallback callback;
    public final Attachment listener;

    public SendMessageAck(PrivilinActivity activity,
                          Message message,
                          ImageCallback callback,
                          Attachment listener) {
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void call(Object ... args) {
        // Only the first argument is read, and it must be a JSONObject; an empty args array or
        // another type throws before any of the steps below run.
        JSONObject jsonObject = (JSONObject)args[0];

        MessageManager messageManager = MessageManager.getInstance();
        try {
            long timestamp = jsonObject.getLong("timestamp");
            // A missing video field becomes an empty string, while a missing timestamp throws and
            // skips finishing the message.
            String video = jsonObject.has("video") ? jsonObject.getString("video") : "";
            // The shown list changes on the UI thread, before the refresh below, as the adapter
            // reads it there.
            activity.runOnUiThread(() -> messageManager.finishEditedMessage(message, timestamp, video));
        } catch (JSONException e) {
            Privilin.getInstance().logError("PrivilinActivity.onEndSendMessage: error=" + e);
        }
        // Posted even when parsing failed, so the list still redraws. Being posted after the
        // finish task, it runs after it on the UI thread.
        activity.runOnUiThread(new RefreshChatRunnable(activity, 0));

        // The callback and attachment close run on the calling thread and may finish before the UI
        // tasks above have run.
        if (callback != null)
            callback.onComplete();

        if (listener != null)
            listener.close();
    }
}
