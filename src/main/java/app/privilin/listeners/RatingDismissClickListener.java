/*
 * Handles skipping a chat survey. On an unflagged message it sets the skip flag and sends the
 * flags with the message's creation time. The reply goes to ChatSurveyNewConversationListener with
 * the same holder and message.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.ServerApiHelper;

public final class RatingDismissClickListener implements
        View.OnClickListener {

    public final MessageAdapter.SurveyViewHolder holder;
    public final Message message;

    public RatingDismissClickListener(MessageAdapter.SurveyViewHolder holder,
                                      Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Send to server if not flagged
        if (!message.isFlagged()) {
            // Set skip flag
            message.setSkipFlag();
            // Unlike a star rating, no row redraw is made here before the request is sent.
            ServerApiHelper server = ServerApiHelper.getInstance();
            server.ratingConversation(message.getFlags(),
                                      message.getCreatedAt(),
                                      new ChatSurveyNewConversationListener(holder, message));
        }
    }
}
