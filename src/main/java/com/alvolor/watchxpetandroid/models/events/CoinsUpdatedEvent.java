/*
 * Event reporting a coin amount that may be null; the amount goes both to the Event constructor
 * and to a final field that getAmount reads safely.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class CoinsUpdatedEvent extends Event<Object, Integer> {

    public final Integer amount;

    public CoinsUpdatedEvent(@Nullable Object tag, @Nullable Integer _amount) {
        super(tag, _amount);
       amount = _amount;
    }

    /**
     * Unboxes the stored amount but returns 0 when it is null, so a null amount yields 0 and an
     * amount of 25 yields 25.
     */
    public int getAmount() {
        if(amount == null)
            return 0;
        return amount;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_coins_updated;
    }
}
