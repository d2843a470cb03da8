/*
 * Event carrying the downloaded config JSON and an optional sender. It is identified by the string
 * resource id for a completed config download.
 */
package com.alvolor.watchxpetandroid.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

import org.json.JSONObject;

public class ConfigUpdateCompleteEvent extends Event<Object, JSONObject> {

    public ConfigUpdateCompleteEvent() {}

    public ConfigUpdateCompleteEvent(@Nullable Object _sender, @Nullable JSONObject _data) {
       super(_sender, _data);
    }
    
    @Override
    @NonNull
    public int getId() {
        return R.string.event_config_download_complete;
    }
}
