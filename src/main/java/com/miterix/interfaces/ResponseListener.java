package com.miterix.interfaces;

import javax.annotation.Nullable;

/**
 * Hears what becomes of a request to the log server.
 */
public interface ResponseListener {
    void onQueued();

    void onSuccess(int code, @Nullable String content);

    void onFailure(int code, @Nullable String content, Throwable error);
}
