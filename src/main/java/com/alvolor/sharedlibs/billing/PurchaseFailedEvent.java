/*
 * Event reporting a failed purchase: the exception is its data payload, the product SKU is kept
 * alongside, and a string resource ID identifies it.
 */
package com.alvolor.sharedlibs.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

public class PurchaseFailedEvent extends Event<Object, Exception>  {
    public final String sku;

    public PurchaseFailedEvent(@Nullable Object caller, @Nullable Exception data, String sku) {
        super(caller, data);
        this.sku = sku;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_purchase_failed;
    }

    public String getSku() {
        return this.sku;
    }
}
