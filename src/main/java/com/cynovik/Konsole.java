package com.cynovik;

import android.util.Log;

import com.miterix.Debugger;
import com.miterix.PhoenixCloud;

/**
 * Console of the logging library: tagged lines go to the Android log. While debugging, the body of
 * each request and response also goes to the Debugger, which hands it to the debug listener.
 */
public class Konsole {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void debugLink(String url, Object entity) {
        if (PhoenixCloud.isDebug()) Debugger.log("request", url, entity);
    }

    public static void debugResponse(int code, Object body, Object data) {
        if (!PhoenixCloud.isDebug()) return;
        if (body instanceof byte[]) body = new String((byte[]) body, JsonAuthority.ENCODING);
        Debugger.log("response", String.valueOf(code), body);
    }
}
