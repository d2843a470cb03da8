/*
 * Receives the server's reply to a chat survey's star-button request. A success is ignored. A
 * failure is logged as an error naming the survey's flags and the returned data, and nothing is
 * retried.
 */
package app.privilin.listeners;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.ServerApiHelper;

public final class ChatSurveyButtonStarCallback implements ServerApiHelper.ResultCallback {
    public final Message chatSurvey;

    public ChatSurveyButtonStarCallback(Message chatSurvey) {
        this.chatSurvey = chatSurvey;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {
        if (!isSuccess) {
            Privilin.getInstance().logError("MessageListAdapter.ChatSurveyHolder: buttonStarListener failed! chatSurvey=" + this.chatSurvey.getFlags() + ",data=" + data);
        }
    }
}
