package com.alvolor.sharedlibs.networking;

import androidx.annotation.NonNull;

/**
 * Body of an HTTP answer; empty when none came.
 */
public class HttpResponse {
    @NonNull
    public final byte[] responseData;

    public HttpResponse(@NonNull byte[] responseData) {
        this.responseData = responseData;
    }
}
