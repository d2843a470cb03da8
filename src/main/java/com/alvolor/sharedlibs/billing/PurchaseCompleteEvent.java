/*
 * Event reporting a finished purchase. It carries an optional message and whether the item was
 * already owned, and its identifier is a string resource ID.
 */
package com.alvolor.sharedlibs.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

public class PurchaseCompleteEvent extends Event<Object, String> {

    public final boolean alreadyOwned;

    public PurchaseCompleteEvent(@Nullable Object caller, @Nullable String message, boolean alreadyOwned) {
        super(caller, message);
        this.alreadyOwned = alreadyOwned;
    }

    @NonNull
    @Override
    public int getId() {
        return R.string.event_purchase_complete;
    }

    public boolean isAlreadyOwned() {
        return alreadyOwned;
    }
}
