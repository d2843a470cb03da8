/*
 * Opens the photo viewer for a received image message when it is tapped. The message reaches the
 * viewer through the static PhotoViewActivity.pendingPhoto field rather than through the Intent.
 * That field must be set before the activity starts, and any later image tap overwrites it.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.PhotoViewActivity;
import com.safedk.android.utils.Logger;

public final class ChatSurveyImageClickListener implements View.OnClickListener {
    public final MessageAdapter.ReceivedImageViewHolder holder;
    public final Message chatSurvey;

    public ChatSurveyImageClickListener(MessageAdapter.ReceivedImageViewHolder holder, Message chatSurvey) {
        this.holder = holder;
        this.chatSurvey = chatSurvey;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MessageAdapter.getContext(holder.messageAdapter), PhotoViewActivity.class);
        PhotoViewActivity.pendingPhoto = chatSurvey;
        safeStartActivity(MessageAdapter.getContext(holder.messageAdapter), intent);
    }

    /**
     * Logs a fixed debug line, then starts the activity. A null intent is skipped without starting
     * anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
