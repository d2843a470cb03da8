/*
 * Event carrying the throwable from a failed config download and an optional sender. It is
 * identified by the download-failed string resource id.
 */
package com.alvolor.watchxpetandroid.config;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class ConfigUpdateFailedEvent extends Event<Object, Throwable> {
    public ConfigUpdateFailedEvent() {
        
    }

    public ConfigUpdateFailedEvent(@Nullable Object _sender, @Nullable Throwable _data) {
        super(_sender, _data);
    }

    @Override
    public int getId() {
        return R.string.event_config_download_failed;
    }
}
