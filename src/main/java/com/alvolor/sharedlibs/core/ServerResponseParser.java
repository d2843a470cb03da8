package com.alvolor.sharedlibs.core;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;

import org.json.JSONObject;

/**
 * Parses the raw body of a server answer, at once or through a listener.
 */
public abstract class ServerResponseParser<T> {
    public final byte[] data;

    public ServerResponseParser(byte[] data) {
        this.data = data;
    }

    public abstract T getResponse() throws Throwable;

    public abstract void getResponse(@NonNull CompletionListener<JSONObject> listener) throws Throwable;
}
