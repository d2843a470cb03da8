/*
 * Handles the server reply after a chat survey's new-conversation button is pressed. On success
 * the survey item is redrawn through the holder's activity and the method returns early. On
 * failure nothing is redrawn, and an error naming the survey's flags and the returned data is
 * logged instead.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.ServerApiHelper;

public final class ChatSurveyNewConversationListener implements ServerApiHelper.ResultCallback {
    public final MessageAdapter.SurveyViewHolder holder;
    public final Message chatSurvey;

    public ChatSurveyNewConversationListener(MessageAdapter.SurveyViewHolder holder, Message chatSurvey) {
        this.holder = holder;
        this.chatSurvey = chatSurvey;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {
        if (isSuccess) {
            holder.activity.notifyItemUpdated(chatSurvey);
            return;
        }
        StringBuilder sb = new StringBuilder("MessageListAdapter.ChatSurveyHolder: newConversationButtonListener failed! chatSurvey=");
        sb.append(chatSurvey.getFlags());
        sb.append(",data=");
        sb.append(data);
        Privilin.getInstance().logError(sb.toString());
    }
}
