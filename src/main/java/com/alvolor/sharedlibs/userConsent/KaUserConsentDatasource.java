package com.alvolor.sharedlibs.userConsent;

/**
 * Where a provider reads whether the user consents to tracking.
 */
public interface KaUserConsentDatasource {
    boolean getUserConsent();
}
