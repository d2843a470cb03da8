/*
 * Throwable that carries an integer code with its message; toString gives, for example, "Error
 * 404: not found", with Locale.ENGLISH keeping the digits ASCII.
 */
package com.alvolor.sharedlibs.core;

import androidx.annotation.NonNull;

import java.util.Locale;

public class Error extends Throwable {
    public final int errorCode;

    public Error(int errorCode, @NonNull String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "Error %d: %s", getErrorCode(), getMessage());
    }
}
