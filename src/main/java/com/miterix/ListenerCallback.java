/*
 * Adapts an OkHttp callback to ResponseListener. A transport failure reports -1; an HTTP response
 * reports success for a 2xx status and failure otherwise, passing the status code.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.cynovik.Konsole;
import com.miterix.interfaces.ResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ListenerCallback implements Callback {
    public final ResponseListener listener;

    public ListenerCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // -1 stands in for the missing HTTP status.
        listener.onFailure(-1, null, e);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (PhoenixCloud.isDebug()) {
            // The body is read here before close below, so only debug mode consumes it.
            Konsole.debugResponse(
                    response.code(), response.body().bytes(), null);
        }
        response.close();
        if (response.isSuccessful()) {
            listener.onSuccess(response.code(), null);
        } else {
            listener.onFailure(response.code(), null, new Exception());
        }
    }
}
