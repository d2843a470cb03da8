/*
 * Event announcing a purchase restore attempt; its boolean data marks a retry, and extra details
 * such as the purchase type are attached.
 */
package com.alvolor.sharedlibs.billing;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.Event;

public class RestorePurchaseAttemptEvent extends Event<Object, Boolean> {

    public ExtraDetails details;

    public RestorePurchaseAttemptEvent(Object caller, boolean isRetry, ExtraDetails details) {
        super(caller, isRetry);
        this.details = details;
    }

    @NonNull
    @Override
    public int getId() {
        return R.string.event_restore_purchase_attempt;
    }
}
