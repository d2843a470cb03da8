/*
 * Starts the AppLovin SDK once through a lazily created shared instance. initializeAppLovin sets
 * creative debugging, the MAX mediation provider and a device-based user id, then initializes the
 * SDK. When that finishes, it applies the stored user consent and passes the reported country code
 * to the listener. The initializing flag, together with the SDK's own isInitialized, keeps another
 * call from starting a second initialization while one is pending or done.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;

import java.util.Arrays;
import java.util.List;

public class AppLovinInitializeHelper {

    // Attributes
    public static AppLovinInitializeHelper instance;
    public final List<String> sdkKeys = Arrays.asList(
            "00000000-0000-0000-0000-000000000000"
    );
    public boolean initializing;

    /**
     * Created on first call and reused after that.
     */
    public static AppLovinInitializeHelper sharedInstance() {
        if (instance == null) {
            instance = new AppLovinInitializeHelper();
        }

        return instance;
    }

    // Public Methods
    public void initializeAppLovin(Context context, AppLovinInitializeHelperListener helperListener) {
        // A call made while initializing, or after success, does nothing and its listener is never
        // called; only the first caller hears the result.
        if (!initializing && !isInitialized(context)) {
            initializing = true;

            // Enable the creative debugger for debuggable builds
            AppLovinSdk.getInstance(context).getSettings().setCreativeDebuggerEnabled(AppInfo.debuggable());
            AppLovinSdk.getInstance(context).setMediationProvider("max");

            // Set user identifier
            AppLovinSdk.getInstance(context).setUserIdentifier(Udid.getAndroidId());

            // Initialize the AppLovin SDK
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    initializing = false;
                    // Consent is applied once the SDK reports ready, before the listener runs.
                    AppLovinPrivacySettings.setHasUserConsent(KaUserConsentManager.getSharedInstance().getUserConsent(), context);
                    helperListener.onApplovinInitialized(configuration.getCountryCode());
                }
            });
        }
    }

    public boolean isInitialized(Context context) {
        if (context != null) {
            return AppLovinSdk.getInstance(context).isInitialized();
        } else {
            return false;
        }
    }

    public static int getMaxRetrySec() {
        return 64;
    }

    // Interfaces
    public interface AppLovinInitializeHelperListener {
        void onApplovinInitialized(String countryCode);
    }
}
