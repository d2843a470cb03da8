/*
 * Sends events to Localytics, gated by per-event rules and daily limits kept in
 * LocalyticsLoggingHelper. logEvent fetches the configs for the event's name. Each matching config
 * either lets the event pass, counts it, or blocks it, and only then is the event tagged, with a
 * customer value added when one above zero is attached. The class also serves as the Localytics
 * AnalyticsListener, registered in the constructor. It forwards session and tagging callbacks to
 * the delegate so the delegate can refresh metadata. Every send and every session-open hook
 * depends on KaLocalyticsManager being initialized.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;

import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.sharedlibs.kaAnalytics.LocalyticsEventConfig;
import com.alvolor.sharedlibs.kaAnalytics.LocalyticsLoggingHelper;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.localytics.androidx.AnalyticsListener;
import com.localytics.androidx.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KaLocalyticsAnalyticsNetwork extends KaAnalyticsNetwork implements AnalyticsListener, KaUserConsent {

    /**
     * Optional; each callback checks it for null before calling updateMetadata.
     */
    public KaLocalyticsAnalyticsNetworkDelegate delegate;

    /**
     * Key under which an event's other metrics may carry an int customer value.
     */
    public static final String KALOCALYTICS_CUSTOMER_VALUE_INCREASE_AMOUNT = "customerValueIncreaseAmount";

    public KaLocalyticsAnalyticsNetwork(KaAnalyticsNetworkConfigData configData){

        networkName = configData.networkName;
        isNetworkEnabled = configData.isNetworkEnabled;
        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS;

        // The manager receives the enabled flag even when the listener is not registered below.
        KaLocalyticsManager.getInstance().setIsLocalyticsAnalyticsEnabledInFlights(isNetworkEnabled);
        // isInitialized is set only here, so the listener is registered only if the manager was
        // already initialized when this constructor ran.
        if(!isInitialized && isNetworkEnabled &&  KaLocalyticsManager.getInstance().isInitialized()){
            try {
                // Any exception is swallowed, and isInitialized stays false.
                Localytics.setAnalyticsListener(this);
                isInitialized = true;
            }catch (Exception e){

            }
        }

    }

    @Override
    public void doSomethingWithEvent(KaEvent event) {

    }

    @Override
    public void logEvent(KaEvent event) {

        boolean isAbleToLog = KaLocalyticsManager.getInstance().isInitialized() && isNetworkEnabled;

        if(!isAbleToLog){
            return;
        }

        boolean isBlocked = false;

        HashMap<String, String> metricsData = event.getMetricsData();

        //Check if the event is blocked.
        ArrayList<LocalyticsEventConfig> eventConfigs = LocalyticsLoggingHelper.getInstance().getEventConfigsFor(event.evntName);

        // Configs are applied in list order. The first config that blocks ends the loop, and
        // counts already incremented for earlier configs stay incremented.
        for(LocalyticsEventConfig localyticsEventConfig : eventConfigs) {

            // A "-" attribute makes the config apply to every occurrence of the event, whatever
            // its attributes.
            if(localyticsEventConfig.getEventAttribute().equals("-")){

                if(localyticsEventConfig.isEnabled()){
                    // A limit of 0 or less means no limit: the config neither counts nor blocks
                    // the event.
                    if(localyticsEventConfig.getLimitPerDay() <= 0){
                        continue;
                    }
                    // Checking first also resets the count when a new day has begun; the increment
                    // then records this send. For example, with limit 2, the third send of the day
                    // sees count 2 and is blocked.
                    if(!LocalyticsLoggingHelper.getInstance().hasReachedLogLimitForToday(localyticsEventConfig)){
                        LocalyticsLoggingHelper.getInstance().incrementLogForToday(localyticsEventConfig);
                        continue;
                    }
                }
            }else{
                //skip configs whose attribute value does not match the event.
                if(!localyticsEventConfig.getAttributeValue().equals(metricsData.get(localyticsEventConfig.getEventAttribute()))){
                    continue;
                }

                // Matching configs follow the same rules as the "-" branch. An attribute absent
                // from metricsData gives null, which never equals the value, so such a config is
                // skipped.
                if(localyticsEventConfig.isEnabled()){
                    if(localyticsEventConfig.getLimitPerDay() <= 0){
                        continue;
                    }
                    if(!LocalyticsLoggingHelper.getInstance().hasReachedLogLimitForToday(localyticsEventConfig)){
                        LocalyticsLoggingHelper.getInstance().incrementLogForToday(localyticsEventConfig);
                        continue;
                    }
                }
            }
            //config is disabled or the daily limit was reached.
            isBlocked = true;
            break;
        }
        //skip logging the event.
        if(isBlocked){
            return;
        }

        int customerValue = 0;
        // The value is read twice and cast to int, so it must be stored as an Integer. A value of
        // 0 or less falls back to the plain tag call.
        if(event.getOtherMetricsData(KALOCALYTICS_CUSTOMER_VALUE_INCREASE_AMOUNT) != null){
            customerValue = (int)event.getOtherMetricsData(KALOCALYTICS_CUSTOMER_VALUE_INCREASE_AMOUNT);
        }

        if(customerValue > 0){
            Localytics.tagEvent(event.evntName, metricsData, customerValue);
        }else{
            Localytics.tagEvent(event.evntName, metricsData);
        }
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
    public void onLocationUpdated() {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void localyticsSessionWillOpen(boolean isFirstExecution, boolean isFirstSessionForEntryScreen,
                                          boolean isResumed) {

        // The session-open hooks ask the delegate to refresh metadata only if the manager is
        // initialized, this network is enabled and event logging is on.
        if(!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        if(!isNetworkEnabled){
            return;
        }

        if(!KaLocalyticsManager.getInstance().isLogEventsEnabled()){
            return;
        }

        boolean isAbleToLog = KaLocalyticsManager.getInstance().isInitialized() && isNetworkEnabled;

        if(isAbleToLog && delegate != null){
            delegate.updateMetadata();
        }
    }

    @Override
    public void localyticsSessionDidOpen(boolean isFirstExecution, boolean isFirstSessionForEntryScreen,
                                         boolean isResumed) {

        if(!KaLocalyticsManager.getInstance().isInitialized()){
            return;
        }

        if(!isNetworkEnabled){
            return;
        }

        if(!KaLocalyticsManager.getInstance().isLogEventsEnabled()){
            return;
        }

        boolean isAbleToLog = KaLocalyticsManager.getInstance().isInitialized() && isNetworkEnabled;

        if(isAbleToLog && delegate != null){
            delegate.updateMetadata();
        }

    }

    @Override
    public void localyticsSessionWillClose() {

        // Unlike the open callbacks, the close and tag callbacks reach the delegate without the
        // initialization and enabled checks.
        if(delegate != null){
            delegate.updateMetadata();
        }
    }

    @Override
    public void localyticsDidTagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
        if(delegate != null){
            delegate.updateMetadata();
        }
    }

    @Override
    public void updateUserDidProvideConsent(boolean provideConsent) {
        // Only false changes state, by opting the user out; true does not opt the user back in.
        if(!provideConsent){
            Localytics.setOptedOut(true);
        }
    }

}
