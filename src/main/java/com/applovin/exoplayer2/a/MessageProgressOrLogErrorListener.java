/*
 * Routes one of two callbacks to a stored target. A named result sets a chat message's progress
 * text and redraws that message through the activity's adapter. A Volley error reports a failed
 * log request with the stored map and code -1. Which path works depends on the objects the
 * constructor received.
 */
package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.privilin.Message;

import app.callback.NamedFlagListener;
import privilin.PrivilinErrorLogger;

import java.util.HashMap;

public final class MessageProgressOrLogErrorListener implements NamedFlagListener, Response.ErrorListener {
    public final Object target;
    public final Object argument;

    public MessageProgressOrLogErrorListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onNamedResult(String action, boolean success) {
        Message message = (Message) this.argument;

        // The action is set before the adapter is updated, so the adapter sees the message with
        // its new action.
        message.setProgressText(action);
        ((PrivilinActivity) this.target).adapter.updateMessage(message, success);
    }

    /**
     * The -1 is fixed and not taken from the VolleyError, whose details are dropped.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((PrivilinErrorLogger) this.target).onLogRequestFailed((HashMap) this.argument, -1);
    }
}
