/*
 * Connects the analytics layer to PhoenixCloud. The constructor configures and builds the
 * PhoenixCloud client even when the network is disabled, with push delivery off, static events on
 * and the device id overridden by the Android id. After that, logEvent and the application
 * resume/stop hooks forward to PhoenixCloud only when isNetworkEnabled is set, while onQuitting
 * always forwards. PhoenixCloud errors are passed to KaErrorLog when the config enables error
 * logging.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;
import android.content.Context;

import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.miterix.PhoenixCloud;
import com.miterix.PushDeliveryStyle;
import com.miterix.Schema;
import com.miterix.interfaces.PhoenixErrorListener;

public class KaPhoenixAnalyticsNetwork extends KaAnalyticsNetwork implements KaUserConsent, PhoenixErrorListener {
    @Override
    public void logEvent(KaEvent event) {
        if (isNetworkEnabled) {
            // Sends the event name together with its metrics map, unchanged.
            PhoenixCloud.logEvent(event.evntName, event.getMetricsData());
        }
    }

    @Override
    public void doSomethingWithEvent(KaEvent event) {

    }

    @Override
    public void logScreenDidAppear(String screenName) {

    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onLocationUpdated() {
    }

    public KaPhoenixAnalyticsNetwork(Context context, String appVersion, KaAnalyticsNetworkConfigData kaAnalyticsNetworkConfigData){
        isNetworkEnabled = kaAnalyticsNetworkConfigData.isNetworkEnabled;
        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_PHOENIX;


        if(kaAnalyticsNetworkConfigData.errorLogging){
            PhoenixCloud.setErrorListener(this);
        }

        String phoenixReleaseKey = kaAnalyticsNetworkConfigData.releaseKey;

        // The push preference is set before the client is built.
        PhoenixCloud.notifyPushPreference(PushDeliveryStyle.PUSH_DELIVERY_STYLE_DISABLED);

        // Only the release key is passed, and debug mode is always false here.
        PhoenixCloud.newBuilder()
                .setDebugMode(false)
                .setupStaticEvents(true)
                .overrideSchemaValue(Schema.Base.DEVICE_UUID, Udid.getAndroidId())
                .build(context, appVersion, phoenixReleaseKey);
    }

    @Override
    public void updateUserDidProvideConsent(boolean provideConsent) {

    }

    @Override
    public void onQuitting() {
        // The base class runs its own quitting step first, and then PhoenixCloud is told.
        super.onQuitting();
        PhoenixCloud.onQuitting();
    }

    @Override
    public void onApplicationResume() {
        if(isNetworkEnabled){
            // Application resume and stop are reported to PhoenixCloud as focus gained and focus
            // lost.
            PhoenixCloud.onFocusChanged(true);
        }
    }

    @Override
    public void onApplicationStop() {
        if(isNetworkEnabled){
            PhoenixCloud.onFocusChanged(false);
        }
    }

    @Override
    public void onError(String tag, String message, Exception cause) {
        // Passes the tag, message and exception through unchanged.
        KaErrorLog.getSharedInstance().logExceptionStack(tag,message,cause);
    }
}
