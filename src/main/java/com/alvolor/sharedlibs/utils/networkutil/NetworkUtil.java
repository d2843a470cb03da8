/*
 * Keeps one process-wide instance that listens for connectivity broadcasts and reports whether a
 * network is connected. initialize stores the context, creates a receiver with this instance as
 * its listener and registers it. Each broadcast then becomes an EventNetworkStateChanged sent
 * through EagerEventDispatcher. The no-argument isNetworkAvailable reads the stored context, so
 * initialize must run first.
 */
package com.alvolor.sharedlibs.utils.networkutil;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.utils.Log;

public class NetworkUtil implements NetworkChangeReceiver.NetworkChangeListener {
    public static NetworkUtil instance;
    public Context context;
    public NetworkChangeReceiver receiver;
    public boolean registered = false;

    public static NetworkUtil getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        // Only the first call takes effect, and contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new NetworkUtil();
            instance.context = context;
            instance.receiver = new NetworkChangeReceiver(instance);
            instance.register();
        }
    }

    public static boolean isNetworkAvailable() {
        // Requires initialize to have run, because instance is dereferenced directly.
        if (instance.context == null) {
            Log.e("NETWORKUTIL", "TOPOD OOD NULL CONTEXT");
            return false;
        }
        return isNetworkAvailable(instance.context);
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
        // A null network, meaning no active connection, is reported as disconnected.
        EagerEventDispatcher.dispatch(new EventNetworkStateChanged(null,
                networkInfo == null ? NetworkInfo.State.DISCONNECTED : networkInfo.getState()));
    }

    public void register() {
        // The flag keeps register and unregister from acting twice. Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        if (!this.registered) {
            IntentFilter intentFilter = new IntentFilter(NetworkChangeReceiver.ACTION);
            this.context.registerReceiver(this.receiver, intentFilter);
            this.registered = true;
        }
    }

    public void unregister() {
        if (this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only for a network that is connected, not one still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
