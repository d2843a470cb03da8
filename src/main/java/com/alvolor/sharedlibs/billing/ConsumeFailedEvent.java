package com.alvolor.sharedlibs.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

/**
 * A purchase could not be consumed; the tag is the billing response code.
 */
public class ConsumeFailedEvent extends Event<Integer, Object> {

    public ConsumeFailedEvent(int errorCode, @Nullable Object data) {
        super(errorCode, data);
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_consume_failed;
    }
}
