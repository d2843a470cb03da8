/*
 * Single callback invoked once localized text sizing has completed.
 */
package com.alvolor.watchxpetandroid.interfaces;

public interface LocalizedTextSizeCompletionListener {
    public void onLocalizedTextSizeCompleted();
}
