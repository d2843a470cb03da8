/*
 * Event with Object tag and payload types; its public product and isAlreadyAcknowledged fields
 * start as null and false because no constructor assigns them.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.managers.store.Product;

public class PurchaseSubscribedEvent extends Event<Object, Object>
{
    public Product product;
    public boolean isAlreadyAcknowledged;

    @Override
    @NonNull
    public int getId() {
        return R.string.event_on_purchase_subscribed;
    }

}
