/*
 * Event carrying an arbitrary data object along with an optional tag; the data goes to the Event
 * constructor and to the data field that getData returns.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class NotificationFirebaseTokenRegisteredEvent extends Event<Object, Object> {

    /**
     * The initial placeholder Object is replaced in the constructor, so after construction this
     * field refers to the caller's argument.
     */
    public Object data = new Object();

    public NotificationFirebaseTokenRegisteredEvent(@Nullable Object tag, @NonNull Object _data) {
        super(tag, _data);
        data = _data;
    }

    public Object getData() {
        return data;
    }


    @Override
    @NonNull
    public int getId() {
        return R.string.event_notification_firebase_token_registered;
    }
}
