/*
 * Builds the request URI from the base address, the path and the parameters, and fails when no
 * address is set.
 */
package com.alvolor.sharedlibs.service;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Joins a config's base URL, the query's path and its parameters into one URI.
 */
public class UriBuilder {
    @NonNull
    public final ServiceConfig config;
    @NonNull
    public final Query query;

    public UriBuilder(@NonNull ServiceConfig config, @NonNull Query query) {
        this.config = config;
        this.query = query;
    }

    @NonNull
    public Uri build() {
        // Service catches this exception and passes it to the handler's onError, so no request is
        // sent.
        if (config.baseUrl == null) {
            throw new IllegalStateException("No server address for " + query.path);
        }
        Uri.Builder builder = Uri.parse(config.baseUrl).buildUpon().appendEncodedPath(query.path);
        for (QueryItem item : query.items) {
            builder.appendQueryParameter(item.name, item.value);
        }
        return builder.build();
    }
}
