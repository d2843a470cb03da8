/*
 * Relays process-wide lifecycle events from ProcessLifecycleOwner to a SmurfApplication and
 * reports resumes that follow a real trip to the background. initialize must run before any
 * callback arrives, since every callback uses the stored application. It registers the inner
 * observer and subscribes to background-trigger events.
 */
package com.alvolor.sharedlibs.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.core.events.EventTriggerBackground;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.utils.Log;

public class AppLifeCycleObserver implements LifecycleObserver, EventListener<EventTriggerBackground> {
    private static final String TAG = "AppLifeCycleObserver";

    private SmurfApplication mSmurfApplication;
    private boolean mIsFromTrueBackground = false;

    private final LifecycleObserver mLifeCycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResumeApp() {
            mSmurfApplication.onAppResume();
            if (mIsFromTrueBackground) {
                mSmurfApplication.onResumeFromTrueBackground();
            }
            // The flag starts false, so the first resume is never reported. After that, each
            // resume counts as true background unless a background-trigger event cleared the flag
            // in between.
            mIsFromTrueBackground = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            mSmurfApplication.onPause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            mSmurfApplication.onStart();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onExit() {
            mSmurfApplication.onStop();
        }
    };

    public void initialize(SmurfApplication smurfApplication) {
        mSmurfApplication = smurfApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifeCycleObserver);
        EagerEventDispatcher.addListener(R.string.event_trigger_background, this);
    }

    @Override
    public void onEvent(@NonNull EventTriggerBackground event) {
        Log.e(TAG, "on trigger background " + event.getTrigger());
        // Marks the next resume as not coming from true background.
        mIsFromTrueBackground = false;
    }
}
