/*
 * Event that records, in the public hasData flag set by its only constructor, whether data was
 * found, and is identified by the event_cloud_data_loaded resource id.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class CloudDataLoadedEvent extends Event{
    public boolean hasData;

    public CloudDataLoadedEvent(boolean _hasData){
        hasData = _hasData;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_cloud_data_loaded;
    }
}
