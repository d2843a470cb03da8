/*
 * Day-tracking counter for coins, stored under "total_coins". The constructor subscribes to
 * coin-updated events, and each event's amount is added to the saved total through onDataUpdated.
 * The listener passed in must therefore be able to answer getSavedValue before the first event
 * arrives.
 */
package com.alvolor.watchxpetandroid.models.daytracking;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.models.events.CoinsUpdatedEvent;

public class CoinsDayData extends DayTrackableData {
    public static final String KEY = "total_coins";

    public CoinsDayData(DayTrackableDataListener listener) {
        super(listener);

        EagerEventDispatcher.addListener(R.string.event_coins_updated, new EventListener() {
            @Override
            public void onEvent(@NonNull Event event) {
                // The cast assumes every event dispatched under this id is a CoinsUpdatedEvent.
                CoinsUpdatedEvent coinsUpdatedEvent = (CoinsUpdatedEvent) event;
                long amount = coinsUpdatedEvent.getAmount();
                onDataUpdated(amount);
            }
        });
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
