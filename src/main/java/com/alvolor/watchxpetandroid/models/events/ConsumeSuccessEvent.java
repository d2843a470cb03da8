/*
 * Event whose payload is a store Product passed, with an optional tag, to the Event constructor;
 * it holds no field of its own, and getId returns the event_consume_success resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.managers.store.Product;

public class ConsumeSuccessEvent  extends Event<Object, Product> {
    public ConsumeSuccessEvent(@Nullable Object tag, Product product) {
        super(tag, product);
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_consume_success;
    }
}
