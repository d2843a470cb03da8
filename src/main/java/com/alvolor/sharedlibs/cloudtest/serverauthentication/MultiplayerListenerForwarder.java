/*
 * Wraps another KaMultiplayer.kaMultiplayerListener and passes every onFinish call to it with the
 * result, user global data and error unchanged.
 */
package com.alvolor.sharedlibs.cloudtest.serverauthentication;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;

import org.json.JSONObject;

public final class MultiplayerListenerForwarder implements KaMultiplayer.kaMultiplayerListener {

    /**
     * Receives each forwarded call; it is never checked for null.
     */
    public final KaMultiplayer.kaMultiplayerListener wrappedListener;

    public MultiplayerListenerForwarder(KaMultiplayer.kaMultiplayerListener wrappedListener) {
        this.wrappedListener = wrappedListener;
    }

    @Override
    public final void onFinish(JSONObject result, JSONObject userGlobalData, KaServerError error) {
        wrappedListener.onFinish(result, userGlobalData, error);
    }
}
