/*
 * Continues inserting downloaded messages once one insertion completes. It calls insertMessage
 * with the previous index, so the array is walked from high to low indices. Example: a callback
 * built with index 3 asks for index 2 next.
 */
package app.privilin.listeners;

import app.callback.ImageCallback;

import com.alvolor.privilin.PrivilinActivity;

import org.json.JSONArray;

public final class RetryMessagesCallback implements ImageCallback {
    public final PrivilinActivity activity;
    public final JSONArray messages;
    public final int index;
    public final ImageCallback callback;

    public RetryMessagesCallback(PrivilinActivity activity, JSONArray messages, int index, ImageCallback callback) {
        this.activity = activity;
        this.messages = messages;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onComplete() {

        activity.insertMessage(this.messages, this.index - 1, this.callback);
    }
}
