/*
 * Event reporting a config change: the sender slot holds the changed key and the data slot holds
 * the new value.
 */
package com.alvolor.watchxpetandroid.config;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class ConfigUpdatedEvent extends Event<String, Object> {
    public ConfigUpdatedEvent(String configChangedKey, Object newData) {
        super(configChangedKey, newData);
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_config_udpate_complete;
    }
}
