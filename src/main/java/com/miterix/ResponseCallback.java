/*
 * Adapts OkHttp's Callback to a ResponseListener. Transport failures become onFailure with code
 * -1. Every HTTP response, whatever its status, goes to onSuccess with its code and the body as
 * UTF-8 text.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.cynovik.Konsole;
import com.miterix.interfaces.ResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback {
    public final ResponseListener listener;

    /**
     * Accepts a BirthDateListener and stores it as a ResponseListener.
     */
    public ResponseCallback(BirthDateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        listener.onFailure(-1, null, e);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        String body = null;
        try {
            // If the body cannot be read or decoded, body stays null and onSuccess still runs.
            body = new String(response.body().bytes(), "UTF-8");
        } catch (Exception ignored) {
            // body stays null
        }

        if (PhoenixCloud.isDebug()) Konsole.debugResponse(response.code(), body, null);
        listener.onSuccess(response.code(), body);
    }
}
