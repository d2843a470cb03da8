package messaging;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.PrivilinActivity;

import app.callback.NamedFlagListener;

/**
 * Upload progress of a message being sent: the progress text goes on the message and its row is
 * redrawn; the flag is true once the last chunk is out.
 */
public final class MessageSendCallback implements NamedFlagListener {
    public final PrivilinActivity activity;
    public final Message message;

    public MessageSendCallback(PrivilinActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onNamedResult(String progress, boolean done) {
        message.setProgressText(progress);
        activity.adapter.updateMessage(message, done);
    }
}
