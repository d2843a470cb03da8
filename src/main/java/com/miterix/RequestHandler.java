package com.miterix;

import com.miterix.interfaces.ResponseListener;

/**
 * One payload for EndPoints.executeRequest: the JSON text, whether it is a batch, and the listener
 * that hears the result.
 */
public class RequestHandler {
    public final String data;
    public final boolean batch;
    public ResponseListener listener;

    public RequestHandler(String data, boolean batch) {
        this.data = data;
        this.batch = batch;
    }

    public String getData() {
        return data;
    }

    public boolean isBatch() {
        return batch;
    }

    public ResponseListener getListener() {
        return listener;
    }
}
