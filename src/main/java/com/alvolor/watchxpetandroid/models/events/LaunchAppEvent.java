/*
 * Event carrying a HashMap of launch data, which is passed to the Event constructor and also
 * stored in launchDetail for getLaunchDetail to return.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

import java.util.HashMap;

public class LaunchAppEvent extends Event<Object, HashMap> {

    /**
     * The constructor overwrites this initial empty map, so after construction the field refers to
     * the caller's map itself rather than a copy of it.
     */
    public HashMap launchDetail = new HashMap();

    public LaunchAppEvent(@Nullable Object tag, @NonNull HashMap launchData) {
        super(tag, launchData);
        launchDetail = launchData;
    }

    public HashMap getLaunchDetail() {
        return launchDetail;
    }


    @Override
    @NonNull
    public int getId() {
        return R.string.event_launch_app;
    }
}
