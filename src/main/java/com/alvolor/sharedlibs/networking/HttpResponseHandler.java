/*
 * Receives the outcome of an HttpRequest. The response passed to onFailure may hold an error body
 * or be empty.
 */
package com.alvolor.sharedlibs.networking;

import androidx.annotation.NonNull;

public interface HttpResponseHandler {
    void onSuccess(@NonNull HttpResponse response);

    void onFailure(@NonNull HttpResponse response, Throwable exception);
}
