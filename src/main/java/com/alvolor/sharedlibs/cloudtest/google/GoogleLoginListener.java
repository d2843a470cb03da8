/*
 * Receives each account check result; data is null when no check could run.
 */
package com.alvolor.sharedlibs.cloudtest.google;

public interface GoogleLoginListener {
    void onGoogleAccountDataFetched(boolean canceled, boolean isLoggedIn, GoogleAccountData data);
}
