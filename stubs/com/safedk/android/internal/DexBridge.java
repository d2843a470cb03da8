/*
 * Stand-in for SafeDK's com.safedk.android.internal.DexBridge (SafeDK is not served). Its build
 * plugin put this call at the start of the Application's onCreate; here it only passes through.
 */
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
