/*
 * Opens the video viewer for a sent video message when it is tapped. The message reaches
 * VideoViewActivity through the static config field rather than through the Intent. That field is
 * set before the activity starts, so a later tap on another video replaces it.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.VideoViewActivity;
import com.safedk.android.utils.Logger;

public final class VideoClickListener implements View.OnClickListener {
    public final MessageAdapter.SentVideoViewHolder holder;
    public final Message chatSurvey;

    public VideoClickListener(MessageAdapter.SentVideoViewHolder holder, Message chatSurvey) {
        this.holder = holder;
        this.chatSurvey = chatSurvey;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MessageAdapter.getContext(holder.messageAdapter), VideoViewActivity.class);
        VideoViewActivity.config = this.chatSurvey;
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
