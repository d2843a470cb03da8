package com.miterix.interfaces;

/**
 * Hears the errors the library reports.
 */
public interface PhoenixErrorListener {
    void onError(String tag, String message, Exception cause);
}
