/*
 * Reports the current connection kind as a short string through the platform ConnectivityManager,
 * using the shared Schema context, which must be set before call runs.
 */
package com.miterix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

public final class NetworkTypeCallable implements Callable {
    @Override
    public final Object call() {
        ConnectivityManager cm = (ConnectivityManager)Schema.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String networkType = "none";
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the result stays none; wifi maps to wifi, mobile to cellular, and
        // any other type, such as ethernet, gives unknown.
        if(info != null) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = "wifi";
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    networkType = "cellular";
                    break;
                default:
                    networkType = "unknown";
                    break;
            }
        }
        return networkType;
    }
}
