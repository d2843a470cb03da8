/*
 * Broadcast receiver that, on each connectivity broadcast, reads the currently active network from
 * ConnectivityManager and passes it to the one listener given at construction.
 */
package com.alvolor.sharedlibs.utils.networkutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * NetworkUtil builds its IntentFilter from this action, so only connectivity broadcasts reach
     * onReceive.
     */
    public final static String ACTION = ConnectivityManager.CONNECTIVITY_ACTION;
    public final NetworkChangeListener listener;

    public NetworkChangeReceiver(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The active network is null when nothing is connected, and it is forwarded as is.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With a null listener the broadcast is ignored.
        if (this.listener != null) {
            this.listener.onNetworkChanged(activeNetworkInfo);
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkInfo networkInfo);
    }
}
