/*
 * Handles push-token refreshes for Localytics: it fetches the current Firebase Instance ID token,
 * makes sure Localytics is integrated with the application context, and registers the token.
 */
package com.localytics.androidx;

import com.google.firebase.iid.FirebaseInstanceId;

import d.g.d.w.BasePushService;

@SDK(5.0)
public class FirebaseTokenService extends BasePushService{

    public MarketingLogger logger = MarketingLogger.get(LocalyticsManager.getInstance());

    @Override
    public void onTokenRefresh() {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            logger.log(Logger.LogLevel.INFO, "FirebaseTokenService got new push token.");
            Localytics.integrate(getApplicationContext());
            Localytics.setPushRegistrationId(token);
        } catch (Throwable e) {
            logger.log(Logger.LogLevel.ERROR, "FirebaseTokenService failed to retrieve push token.", e);
        }
    }
}
