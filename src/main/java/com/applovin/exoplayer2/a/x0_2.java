package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.android.volley.Response;
import com.applovin.exoplayer2.an;
import com.applovin.impl.mediation.debugger.ui.a.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.alvolor.privilin.ServerApiHelper;

/**
 * Each interface method casts the two object fields to its own types, so only the method matching
 * the constructor arguments works.
 */
public final class x0_2 implements com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2,
        Response.Listener {
    public final int c;
    public final Object d;
    public final Object e;

    public x0_2(int index, Object target, Object extra) {
        this.c = index;
        this.d = target;
        this.e = extra;
    }

    @Override
    public void invoke(Object result) {
        int index = this.c;
        Object extra = this.e;
        Object target = this.d;
        // The index picks which of the two collector callbacks is dispatched.
        switch (index) {
            // With index 0, extra must be an Exception. With any other index it must be an an.a_2,
            // and a mismatch throws ClassCastException.
            case 0:
                a_2.T((b_2.a_2) target, (Exception) extra, (b_2) result);
                break;
            default:
                a_2.u((b_2.a_2) target, (an.a_2) extra, (b_2) result);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) d, (com.applovin.impl.sdk.o_2) e, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public void onResponse(Object response) {
        ServerApiHelper helper = (ServerApiHelper) d;
        ServerApiHelper.Callback2 callback = (ServerApiHelper.Callback2) e;
        String responseString = (String) response;
        // The flag is set before the null check, so the response counts as received even when no
        // callback was given.
        helper.responseReceived = true;
        // A null callback is allowed; the response string is then discarded.
        if (callback != null) {
            callback.onResult(true, responseString);
        }
    }
}
