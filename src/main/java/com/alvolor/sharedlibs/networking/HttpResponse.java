package com.alvolor.sharedlibs.networking;

import androidx.annotation.NonNull;

/**
 * Status code and body of an HTTP answer; the body is empty when none came.
 */
public class HttpResponse {
    public final int statusCode;
    @NonNull
    public final byte[] responseData;

    public HttpResponse(int statusCode, @NonNull byte[] responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }
}
