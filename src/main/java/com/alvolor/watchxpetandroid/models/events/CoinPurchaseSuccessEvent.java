/*
 * Event whose payload is the CoinPurchasableProduct passed, with an optional tag, to the Event
 * constructor; it keeps no field of its own, and getId returns the event_coin_purchase_success
 * resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.managers.store.CoinPurchasableProduct;

public class CoinPurchaseSuccessEvent extends Event<Object,CoinPurchasableProduct>  {

    public CoinPurchaseSuccessEvent(@Nullable Object tag, CoinPurchasableProduct coinProduct) {
        super(tag, coinProduct);
    }

    @Override
    public int getId() {
        return R.string.event_coin_purchase_success;
    }
}
