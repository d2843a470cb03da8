package com.alvolor.sharedlibs.service;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.CompletionListener;
import com.alvolor.sharedlibs.networking.HttpRequest;
import com.alvolor.sharedlibs.networking.HttpResponse;
import com.alvolor.sharedlibs.networking.HttpResponseHandler;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.ArrayList;

/**
 * A query to one of the game's servers: subclasses give the path, the parameters and the parsing of
 * the answer; the result or error goes to resultHandler.
 */
public abstract class Service<T> {
    @Nullable
    public ServiceQueryResultHandler<T> resultHandler;
    public boolean mIsBusy;

    @NonNull
    public abstract String getPath();

    @NonNull
    public abstract ArrayList<QueryItem> getQueryItems();

    @NonNull
    public abstract QueryResult<T> getResultFromData(@NonNull byte[] data) throws Throwable;

    public abstract void getResultFromData(@NonNull byte[] data, @NonNull CompletionListener<QueryResult<T>> listener) throws Throwable;

    @NonNull
    public ServiceConfig getConfig() {
        return ServiceConfig.defaultConfig;
    }

    @NonNull
    public Query getQuery() {
        return new Query(getPath(), getQueryItems());
    }

    public boolean isBusy() {
        return mIsBusy;
    }

    /** Sends the query from the default background thread. */
    public void execute() {
        KaHandlerThread.getDefaultThread().doRunnable(this::executeOnBackground);
    }

    /** Sends the query from the current thread; the answer is parsed and handed on as it arrives. */
    public void executeOnBackground() {
        Uri uri;
        try {
            uri = new UriBuilder(getConfig(), getQuery()).build();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        HttpRequest.post(uri, new HttpResponseHandler() {
            @Override
            public void onSuccess(@NonNull HttpResponse response) {
                QueryResult<T> result;
                try {
                    result = getResultFromData(response.responseData);
                } catch (Throwable th) {
                    notifyError(th);
                    return;
                }
                if (resultHandler != null) {
                    resultHandler.onComplete(result);
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse response, Throwable exception) {
                notifyError(exception);
            }
        });
    }

    private void notifyError(Throwable error) {
        if (resultHandler != null) {
            resultHandler.onError(error);
        }
    }
}
