/*
 * Opens a photo viewer from a list tap, choosing its action by a type code fixed at construction.
 * The photo goes to PhotoViewActivity through its static pendingPhoto field, which is set just
 * before the viewer starts, so the viewer shows the message tapped last.
 */
package app.privilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvolor.privilin.Message;
import com.alvolor.privilin.MessageAdapter;
import com.alvolor.privilin.PhotoViewActivity;
import com.safedk.android.utils.Logger;

/**
 * Type 0 opens the photo of a sent image message (target a SentImageViewHolder, item its Message)
 * in the photo viewer; any other type does nothing.
 */
public final class PhotoOrBackgroundClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public PhotoOrBackgroundClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                // Both casts throw ClassCastException if target and item do not match type 0.
                // Nothing checks them at construction, only here at click time.
                MessageAdapter.SentImageViewHolder sentImageViewHolder = (MessageAdapter.SentImageViewHolder) this.target;
                Message message = (Message) this.item;
                Intent intent = new Intent(MessageAdapter.getContext(sentImageViewHolder.messageAdapter), PhotoViewActivity.class);
                PhotoViewActivity.pendingPhoto = message;
                safeStartActivity(MessageAdapter.getContext(sentImageViewHolder.messageAdapter), intent);
                return;
        }
    }

    /**
     * Logs a fixed debug line, then starts the activity unless the intent is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
