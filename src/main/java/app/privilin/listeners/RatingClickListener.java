/*
 * Records a star rating from a chat survey. A click on an unflagged message stores the clicked
 * position as its flags and redraws that row. It then sends the flags with the message's creation
 * time, and ChatSurveyButtonStarCallback handles the reply.
 */
package app.privilin.listeners;

import android.view.View;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.ServerApiHelper;

public final class RatingClickListener implements
        View.OnClickListener {

    public final MessageAdapter.SurveyViewHolder holder;
    public final Message message;
    public final int position;

    public RatingClickListener(MessageAdapter.SurveyViewHolder holder,
                               Message message,
                               int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Send to server if not flagged
        if (!message.isFlagged()) {
            // Set flag value
            message.setFlags(position);
            // The row is redrawn before the network call, so the choice shows without waiting for
            // the server.
            holder.activity.notifyItemUpdated(message);
            ServerApiHelper server = ServerApiHelper.getInstance();
            server.ratingConversation(message.getFlags(),
                                      message.getCreatedAt(),
                                      new ChatSurveyButtonStarCallback(message));
        }
    }
}
