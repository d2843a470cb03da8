/*
 * Callback contract for a config download: it receives either the parsed JSON result or the
 * failure's throwable.
 */
package com.alvolor.watchxpetandroid.config;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface ConfigDownloaderListener {
    public void onComplete(@NonNull JSONObject jsonObject);
    public void onFail(@NonNull Throwable error);
}
