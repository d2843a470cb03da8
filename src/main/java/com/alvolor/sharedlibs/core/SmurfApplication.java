/*
 * Application base that initializes preferences, the device id and player settings, then links
 * lifecycle and network events to the shared server-time handler. The lifecycle hooks other than
 * onStart are empty here, and subclasses may override them.
 */
package com.alvolor.sharedlibs.core;

import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.utils.networkutil.EventNetworkStateChanged;

public class SmurfApplication extends MultiDexApplication {
    private AppLifeCycleObserver mLifeCycleObserver;

    @Override
    public void onCreate() {
        super.onCreate();

        UserDefaults.init(this);
        Udid.init(this);
        EagerPlayerSettings.init(this);

        mLifeCycleObserver = new AppLifeCycleObserver();
        mLifeCycleObserver.initialize(this);

        // The listener field is assigned during construction, so it is non-null by the time
        // onCreate registers it.
        EagerEventDispatcher.addListener(R.string.event_network_state_changed, mNetworkEventStateListener);
    }

    EventListener<EventNetworkStateChanged> mNetworkEventStateListener = new EventListener<EventNetworkStateChanged>() {
        @Override
        public void onEvent(@NonNull EventNetworkStateChanged event) {
            if (event.getState() == NetworkInfo.State.CONNECTED)
                EagerServerTimeHandler.onNetworkConnected();
        }
    };

    public void onAppResume() {
    }

    public void onResumeFromTrueBackground() {
    }

    public void onPause() {
    }

    public void onStart() {
        // Called on each process ON_START, so returning to the foreground retries a missing
        // timestamp.
        EagerServerTimeHandler.onResume();
    }

    public void onStop() {
    }
}
