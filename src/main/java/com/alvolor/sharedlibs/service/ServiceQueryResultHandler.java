/*
 * Receives a Service's parsed result, or the error from building, sending or parsing the query.
 */
package com.alvolor.sharedlibs.service;

import androidx.annotation.NonNull;

public interface ServiceQueryResultHandler<T> {
    void onComplete(@NonNull QueryResult<T> result);

    void onError(@NonNull Throwable error);
}
