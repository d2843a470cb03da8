/*
 * Callback pair reporting success or an error, carrying no error details.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface InitializeListener {
    public void onInitialized();
    public void onError();
}
