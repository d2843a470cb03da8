package com.alvolor.sharedlibs.userConsent;

/**
 * A provider or analytics network that must follow the user's tracking consent.
 */
public interface KaUserConsent {
    void updateUserDidProvideConsent(boolean provideConsent);
}
