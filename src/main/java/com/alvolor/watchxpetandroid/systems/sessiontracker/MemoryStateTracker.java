/*
 * Forwards system memory callbacks to the app's event dispatcher. Low-memory and trim callbacks
 * each dispatch an event, and the trim event carries this tracker and the trim level.
 * Configuration changes are ignored.
 */
package com.alvolor.watchxpetandroid.systems.sessiontracker;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.models.events.MemoryLowEvent;
import com.alvolor.watchxpetandroid.models.events.MemoryTrimEvent;

public class MemoryStateTracker  implements ComponentCallbacks2 {


    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static final MemoryStateTracker instance = new MemoryStateTracker();

    public static MemoryStateTracker getInstance() {
        return instance;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        EagerEventDispatcher.dispatch(new MemoryLowEvent());
    }

    @Override
    public void onTrimMemory(int level) {
        EagerEventDispatcher.dispatch(new MemoryTrimEvent(this, level));
    }
}
