/*
 * Forwards analytics events, ad impressions and consent changes to the Tenjin SDK. The constructor
 * copies the name, enabled flag and release key from the config data, then connects only when the
 * network is enabled. onResume repeats that connection on each resume. Every later call fetches
 * the SDK instance again with the stored application context and release key, so both must be set
 * before anything is logged. logEvent turns purchase and subscription successes into transactions,
 * retention days into milestone event names, and any other event into a plain named event.
 */
package com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class KaTenjinAnalyticsNetwork extends KaAnalyticsNetwork implements KaUserConsent
{
    /**
     * Used for every SDK instance lookup and for reading the retention string resources.
     */
    public final Context appContext;

    public final static String TENJIN_EVENT_NAME_RETENTION = "Retention_Day";
    public final static String TENJIN_PARAMETER_RETENTION_DAY_IDENTIFIER = "retention_day_identifier";

    public final static String TENJIN_EVENT_SUBSCRIPTION_ATTEMPT      = "subscription_attempt";
    public final static String TENJIN_EVENT_SUBSCRIPTION_SUCCESS      = "subscription_success";

    public final static String TENJIN_EVENT_PURCHASE_ATTEMPT = "purchase_attempt";
    public final static String TENJIN_EVENT_PURCHASE_SUCCESS = "purchase_success";

    /**
     * Passed to optInParams on each connection, always before connect() is called.
     */
    public final static String[] OPT_IN_PARAMS =
    {
        "ip_address",
        "advertising_id",
        "developer_device_id",
        "limit_ad_tracking",
        "referrer",
        "platform",
        "os_version",
        "device_model",
        "device_brand",
        "connection_type",
    };

    /**
     * The fields are assigned before the enabled check because initTenjin reads releaseApiKey when
     * it fetches the SDK instance.
     */
    public KaTenjinAnalyticsNetwork(KaAnalyticsNetworkConfigData configData, Context appContext, Activity context)
    {
        networkName      = configData.networkName;
        isNetworkEnabled = configData.isNetworkEnabled;
        releaseApiKey = configData.releaseKey;

        networkType = KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN;
        this.appContext = appContext;

        if(isNetworkEnabled)
            initTenjin(appContext, context);
    }

    /**
     * Does nothing when the application context is unavailable or the activity is null or
     * destroyed. Otherwise it gets the SDK instance, registers the opt-in parameters and connects,
     * returning early if no instance comes back.
     */
    public final void initTenjin(Context appContext, Activity context)
    {
        if(appContext == null || appContext.getApplicationContext() == null)
        {

        }
        else if(context == null || context.isDestroyed())
        {

        }
        else
        {
            Handler handler = new Handler(Looper.getMainLooper());
            TenjinSDK tenjin = TenjinSDK.getInstance(appContext, releaseApiKey);

            if(tenjin == null)
                return;

            tenjin.optInParams(OPT_IN_PARAMS);

            tenjin.connect();
        }
    }

    @Override
    public void onDestroy(Activity context)
    {

    }

    @Override
    public void onCreate(Activity context)
    {

    }

    @Override
    public void onPause(Activity context)
    {

    }

    @Override
    public void onResume(Activity context)
    {
        // The activity is passed as both arguments; as a Context it satisfies the
        // application-context check, so each resume reconnects while the network is enabled.
        if(isNetworkEnabled)
        {
            initTenjin(context, context);
        }
    }

    @Override
    public void onLocationUpdated()
    {

    }

    @Override
    public void updateUserDidProvideConsent(boolean canUserBeTracked)
    {
        // There is no enabled check here, so consent reaches the SDK even when the network is
        // disabled: true calls optIn and false calls optOut.
        TenjinSDK tenjin = TenjinSDK.getInstance(appContext, releaseApiKey);

        if(canUserBeTracked)
        {
            tenjin.optIn();
        }
        else
        {
            tenjin.optOut();
        }
    }

    @Override
    public void logEvent(KaEvent event)
    {
        HashMap<String, String> customValues = event.getMetricsData();

        String eventIdentifier = event.evntName;

        // The switch compares the event name to the constants above; a null name throws
        // NullPointerException.
        switch(eventIdentifier)
        {
            case TENJIN_EVENT_PURCHASE_SUCCESS:
            case TENJIN_EVENT_SUBSCRIPTION_SUCCESS:
            {
                // Every key must be present and numeric where parsed: quantity "2" and unit_price
                // "0.99" become 2 and 0.99, while a missing or malformed value throws before the
                // transaction is sent.
                String productID = customValues.get("product_id");
                String currency = customValues.get("currency");
                int quantity= Integer.parseInt(customValues.get("quantity"));
                double unitPrice = Double.parseDouble(customValues.get("unit_price"));
                String productData= customValues.get("purchase_data");
                String productSignature= customValues.get("data_signature");

                TenjinSDK.getInstance(appContext, releaseApiKey).transaction(productID,
                        currency,
                        quantity,
                        unitPrice,
                        productData,
                        productSignature);
                break;
            }
            case TENJIN_EVENT_NAME_RETENTION:
                {
                // The identifier must parse as an integer. Day 1 uses its own string resource; any
                // other day, such as "7", is formatted into the generic milestone resource as 7,
                // and Locale.ENGLISH keeps the digits in ASCII.
                String retentionDay = customValues.get(TENJIN_PARAMETER_RETENTION_DAY_IDENTIFIER);
                int retentionDayInt = Integer.parseInt(retentionDay);

                String fixedRetentionEvent = "";
                if (retentionDayInt == 1)
                    fixedRetentionEvent = appContext.getResources().getString(R.string.event_retention_milestone_tenjin_1_day);
                else
                    fixedRetentionEvent = String.format(Locale.ENGLISH, appContext.getResources().getString(R.string.event_retention_milestone_firebase), retentionDayInt);

                TenjinSDK.getInstance(appContext, releaseApiKey).eventWithName(fixedRetentionEvent);
                break;
            }
            default:
            {
                String evntName = event.evntName;
                // The name is forwarded unchanged, and the event's metrics data is not sent.
                TenjinSDK.getInstance(appContext, releaseApiKey).eventWithName(evntName);
            }
        }
    }

    @Override
    public void logScreenDidAppear(String screenName)
    {

    }

    @Override
    public void doSomethingWithEvent(KaEvent event)
    {

    }

    /**
     * Passes an impression object through to the SDK as is; the overload below sends the network
     * name with a JSON payload.
     */
    public void logImpression(Object impression)
    {
        TenjinSDK.getInstance(appContext, releaseApiKey).eventAdImpressionAppLovin(impression);
    }

    public void logImpression(String networkName, JSONObject impression)
    {
        TenjinSDK.getInstance(appContext, releaseApiKey).eventAdImpression(networkName, impression);
    }
}
