package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.Message2;

import app.callback.NamedFlagListener;
import privilin.PrivilinErrorLogger;

import java.util.HashMap;

public final class x implements NamedFlagListener, Response.ErrorListener {
    public final Object c;
    public final Object d;

    public x(Object target, Object dataRef) {
        this.c = target;
        this.d = dataRef;
    }

    @Override
    public void onNamedResult(String action, boolean success) {
        PrivilinActivity activity = (PrivilinActivity) c;
        Message2 message = (Message2) d;

        // The action is set before the adapter is updated, so the adapter sees the message with
        // its new action.
        message.setProgressText(action);
        activity.adapter.updateMessage(message, success);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((PrivilinErrorLogger) c).onLogRequestFailed((HashMap) d, -1);
    }
}
