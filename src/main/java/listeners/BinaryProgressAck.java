package listeners;

import com.alvolor.privilin.Attachment;
import com.alvolor.privilin.SocketIoHelper;

import org.json.JSONObject;

import app.callback.NamedFlagListener;
import io.socket.client.Ack;

/**
 * The server's ack of one uploaded chunk: after the last chunk the caller's ack gets the reply,
 * otherwise the next chunk goes out.
 */
public final class BinaryProgressAck implements Ack {
    public final SocketIoHelper helper;
    public final JSONObject payload;
    public final Attachment attachment;
    public final NamedFlagListener progressListener;
    public final Ack callback;

    public BinaryProgressAck(SocketIoHelper helper, JSONObject payload, Attachment attachment, NamedFlagListener progressListener, Ack callback) {
        this.helper = helper;
        this.payload = payload;
        this.attachment = attachment;
        this.progressListener = progressListener;
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {
        if (attachment.stage == 3) {
            if (callback != null) {
                callback.call(args);
            }
        } else {
            helper.sendBinaryDataByProgress(payload, attachment, progressListener, callback);
        }
    }
}
