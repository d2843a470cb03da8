/*
 * Opens the app store page from a rating-request chat message. It tags the rating event only while
 * the message is in ask-rating state 1, then moves it to state 2, saves it and redraws the list
 * before launching the store. An empty store link only logs an error and changes nothing.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.MessageManager;
import com.alvolor.privilin.ServerApiHelper;
import com.safedk.android.utils.Logger;

public final class AppRatingClickListener implements
        View.OnClickListener {

    public final MessageAdapter.AskRatingViewHolder holder;
    public final Message message;

    public AppRatingClickListener(MessageAdapter.AskRatingViewHolder holder,
                                  Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Get the app store page link
        String appStoreLink = Privilin.getInstance().getAppStoreLink();
        // With no link the message keeps its current ask-rating state, so a later click can still
        // tag the event.
        if (appStoreLink.isEmpty()) {
            Privilin.getInstance().logError("MessageListAdapter.AskRatingMessageHolder: Open app store error! appStoreLink=" + null);
        }
        else {
            // State 1 tags the event; after setAskRating(2), a repeat click on the same message no
            // longer tags it from here.
            if (message.getAskRating() == 1) {
                ServerApiHelper.getInstance().tagEvent("_default_rating", "{}");
            }
            message.setAskRating(2);
            // The new state is saved and the adapter notified before the store opens, so the list
            // already reflects it when the user comes back.
            MessageManager.getInstance().persistMessage(message);
            MessageAdapter messageAdapter = holder.messageAdapter;
            messageAdapter.notifyDataSetChanged();
            // Go to app store
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreLink));
            safeStartActivity(MessageAdapter.getContext(messageAdapter), intent);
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
