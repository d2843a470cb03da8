/*
 * Builds a customer-support email pre-filled with diagnostic details and hands it to KaEmail,
 * which sends it through a chooser titled from resources. sendEmail gathers the device identifier,
 * app build version, OS version, device model and the default locale's country, then formats them
 * into the localized body template.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.app.Activity;

import com.alvolor.sharedlibs.KaEmail;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.watchxpetandroid.R;

import java.util.Locale;

public class AlvoLorSupport
{
    public static void sendEmail(Activity activity)
    {
        String deviceId = EagerPlayerSettings.getUniqueDeviceIdentifier();
        String appVersion = AppInfo.getBuildVersion();
        String deviceOSVersion = DeviceInfoHelper.getOSVersion();
        String deviceName = DeviceInfoHelper.getDeviceModel();
        // The country comes from the default locale, so it is an empty string when that locale has
        // no region, e.g. plain "en".
        String countryCode = Locale.getDefault().getCountry();

        KaEmail kaEmail = new KaEmail(activity);

        kaEmail.recipient = "customer_care@support.example";
        kaEmail.subject = activity.getResources().getString(R.string.ka_support_email_subject);
        // Arguments are passed by position in the order id, version, model, OS version, country,
        // so the body resource's placeholders must follow that order.
        kaEmail.messageBody = String.format(activity.getResources().getString(R.string.ka_support_email_body), deviceId, appVersion, deviceName, deviceOSVersion, countryCode);
        kaEmail.chooserTitle = activity.getResources().getString(R.string.ka_support_email_chooser_title);

        kaEmail.sendEmail();
    }
}
