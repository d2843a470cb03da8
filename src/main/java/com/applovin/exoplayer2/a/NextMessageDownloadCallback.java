/*
 * Chains downloads over a JSON array of messages. When one entry finishes, it asks the activity to
 * download the entry after index, passing on the same array and the same final callback.
 */
package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
import app.callback.ImageCallback;

import org.json.JSONArray;

public final class NextMessageDownloadCallback implements ImageCallback {
    public final Object target;
    public final int index;
    public final Object messages;
    public final Object callback;

    /**
     * The fields are typed Object, so these parameter types are the only check; onComplete casts
     * the fields back.
     */
    public NextMessageDownloadCallback(PrivilinActivity target, JSONArray messages, int index, ImageCallback callback) {
        this.target = target;
        this.messages = messages;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        // Continues with the next entry of the array.
        ((PrivilinActivity) this.target).downloadMessage((JSONArray) this.messages, this.index + 1, (ImageCallback) this.callback);
    }
}
