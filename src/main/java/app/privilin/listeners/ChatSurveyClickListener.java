/*
 * Opens the app store page from a chat survey message, first tagging the default rating event
 * unless the message already has a flag. Unlike the ask-rating listener it neither changes nor
 * saves the message. Repeated clicks on an unflagged message therefore tag the event each time. An
 * empty store link only logs an error.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.ServerApiHelper;
import com.safedk.android.utils.Logger;

public final class ChatSurveyClickListener implements
        View.OnClickListener {

    public final MessageAdapter.SurveyViewHolder holder;
    public final Message message;

    public ChatSurveyClickListener(MessageAdapter.SurveyViewHolder holder,
                                   Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Get the app store page link
        String appStoreLink = Privilin.getInstance().getAppStoreLink();
        // An empty link skips both the event tag and the launch.
        if (appStoreLink.isEmpty()) {
            Privilin.getInstance().logError("MessageListAdapter.ChatSurveyHolder: Open app store error! appStoreLink=" + null);
        }
        else {
            // Tag the rating event if not flagged yet
            if (!message.isFlagged()) {
                ServerApiHelper.getInstance().tagEvent("_default_rating", "{}");
            }

            // Go to app store
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreLink));
            // The adapter supplies the Context; the intent built above is never null, so the null
            // guard in safeStartActivity does not fire for this caller.
            safeStartActivity(MessageAdapter.getContext(holder.messageAdapter), intent);
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
