/*
 * Declares a Service subclass whose getPath, getQueryItems and synchronous getResultFromData all
 * return null. The listener form of getResultFromData and setAPIKey have empty bodies, so the
 * listener passed in is never called and the key is not kept.
 */
package com.alvolor.sharedlibs.generatedservices.logQueue;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.service.QueryItem;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.Service;

import java.util.ArrayList;

public class LogQueueService extends Service {
    @Override
    @NonNull
    public String getPath() {
        return null;
    }

    @Override
    @NonNull
    public QueryResult getResultFromData(@NonNull byte[] bytes) throws Throwable {
        return null;
    }

    @Override
    public void getResultFromData(@NonNull byte[] bytes, @NonNull CompletionListener completionListener) throws Throwable {
    }

    public void setAPIKey(String apiKey) {
    }

    @Override
    @NonNull
    public ArrayList<QueryItem> getQueryItems() {
        return null;
    }
}
