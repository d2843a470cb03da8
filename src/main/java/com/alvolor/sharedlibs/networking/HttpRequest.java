/*
 * Sends GET or form POST requests over HttpURLConnection and reports the outcome to exactly one
 * handler callback. Both public entry points go through send; a null form body makes the request a
 * GET.
 */
package com.alvolor.sharedlibs.networking;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP requests: call from a background thread. A 2xx answer goes to onSuccess, anything
 * else (or no answer) to onFailure.
 */
public class HttpRequest {
    /**
     * Applies to connecting and to each read separately, so a slow answer can take longer than 60
     * seconds in total.
     */
    public static final int TIMEOUT_MS = 60000;

    public static void get(@NonNull String url, @NonNull HttpResponseHandler handler) {
        send(url, null, handler);
    }

    /** Posts the URI's query parameters as a form body to the URI's address. */
    public static void post(@NonNull Uri uri, @NonNull HttpResponseHandler handler) {
        // A URI without a query still goes as a POST, with an empty body.
        String query = uri.getEncodedQuery();
        send(uri.buildUpon().clearQuery().build().toString(), query == null ? "" : query, handler);
    }

    private static void send(@NonNull String url, String formBody, @NonNull HttpResponseHandler handler) {
        // Stays 0 when no response code was read.
        int status = 0;
        HttpResponse response = null;
        Throwable error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (formBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formBody.getBytes("UTF-8"));
                }
            }
            status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            // Failure statuses carry their body on the error stream, which can be null. readAll
            // turns null into an empty array.
            response = new HttpResponse(readAll(ok ? connection.getInputStream() : connection.getErrorStream()));
            if (!ok) {
                error = new IOException("HTTP " + status);
            }
        } catch (IOException | RuntimeException e) {
            // The handler always gets a non-null response, even when no connection was made.
            // RuntimeException covers cases such as a non-HTTP URL failing the cast.
            response = new HttpResponse(new byte[0]);
            error = e;
        } finally {
            // The connection is closed before the handler runs.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The handler is called outside the try, so an exception thrown by the handler reaches the
        // caller instead of becoming onFailure.
        if (error == null) {
            handler.onSuccess(response);
        } else {
            handler.onFailure(response, error);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
