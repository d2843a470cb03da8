/*
 * Stand-in for SafeDK's com.safedk.android.utils.Logger (SafeDK is not served). Its build plugin
 * put these calls before each startActivity; here they only write to the log.
 */
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
