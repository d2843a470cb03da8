/*
 * Event whose String tag and RedeemCreditResult payload go straight to the Event constructor; it
 * keeps no field of its own, and getId returns event_redeem_credits_success.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditResult;
import com.alvolor.watchxpetandroid.R;

public class RedeemSuccessEvent extends Event<String, RedeemCreditResult> {

    public RedeemSuccessEvent(String tag, RedeemCreditResult data) {
        super(tag, data);
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_redeem_credits_success;
    }
}
