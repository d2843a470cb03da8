package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.exoplayer2.c.e_2;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.Message2;

import app.callback.NamedFlagListener;
import privilin.PrivilinErrorLogger;

import java.util.HashMap;

public final class x implements com.applovin.exoplayer2.l.p_2.a_2, NamedFlagListener, Response.ErrorListener {
    public final Object c;
    public final Object d;

    public x(Object target, Object dataRef) {
        this.c = target;
        this.d = dataRef;
    }

    @Override
    public void invoke(Object result) {
        a_2.G((b_2.a_2) c, (e_2) d, (b_2) result);
    }

    @Override
    public void onNamedResult(String action, boolean success) {
        PrivilinActivity activity = (PrivilinActivity) c;
        Message2 message = (Message2) d;

        // The action is set before the adapter is updated, so the adapter sees the message with
        // its new action.
        message.setAction(action);
        activity.adapter.updateMessage(message, success);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((PrivilinErrorLogger) c).onLogRequestFailed((HashMap) d, -1);
    }
}
