package com.alvolor.sharedlibs;

import com.alvolor.sharedlibs.kaAnalytics.KaAnalytics;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;

import java.util.HashMap;

/**
 * @Description: Example to log specific error from parameters of 'logError'
 * KaAppseeAndKaErrorLogHelper.logError("GoogleEvent","LeaderBoards: Submit score haven't been done");
 */
public class KaAppseeAndKaErrorLogHelper
{
    /**
     * To log informations into Appsee
     * @param eventname event title which will be identified in Appsee's Log Event section
     * @param eventInfo extra comments from why the logs has been started
     */
    public static void logToAppsee(String eventname, String eventInfo)
    {
        // The event carries eventInfo under the single metrics key "info"; nothing else is
        // attached.
        HashMap metricsInfo = new HashMap();
        metricsInfo.put("info",eventInfo);

        KaEvent event = new KaEvent();
        event.evntName = eventname;
        event.setMetricsData(metricsInfo);

        // Delivery is restricted to the Appsee network type, so the event goes to no other
        // analytics network.
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(event, KaAnalyticsNetworkType.ANALYTICS_NETWORK_APPSEE);
    }

    /**
     * To log error into Appsee and KaErrorLog
     * @param eventname event title which will be identified in Appsee's Log Event section and also KaErrorLog
     * @param eventInfo extra comments from why the logs has been started
     */
    public static void logError(String eventname, String eventInfo)
    {
        // The error log is written first, then the same name and info go to Appsee.
        KaErrorLog.getSharedInstance().logError(eventname, eventInfo);
        KaAppseeAndKaErrorLogHelper.logToAppsee(eventname, eventInfo);
    }

    /**
     * To log exception specific informations into Appsee and KaErrorLog
     * @param eventname event title which will be identified in Appsee's Log Event section and also KaErrorLog
     * @param eventInfo extra comments from why the logs has been started
     * @param exception The exception which will be parsed and reported into Appsee and also KaErrorLog server
     */
    public static void logExceptionStack(String eventname, String eventInfo, Exception exception)
    {
        // Only the error log receives the exception; the Appsee event gets just the name and info
        // text.
        KaErrorLog.getSharedInstance().logExceptionStack(eventname, eventInfo, exception);
        KaAppseeAndKaErrorLogHelper.logToAppsee(eventname, eventInfo);
    }
}
