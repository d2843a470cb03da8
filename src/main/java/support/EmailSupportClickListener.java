/*
 * Dialog click handler that opens an email composer addressed to support, with a localized subject
 * and a body that describes the app and the device. It reads the app label, package name and
 * version from PackageManager, the UDID from getUDID, and the model and SDK level from Build. It
 * then starts the send intent through a static wrapper that calls Logger.d before startActivity. A
 * NameNotFoundException for the app's own package is caught and printed, and no email is started.
 */
package support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.R;
import com.safedk.android.utils.Logger;

import privilin.image.Utilities;

public final class EmailSupportClickListener implements DialogInterface.OnClickListener {
    public final Utilities utilities;

    public EmailSupportClickListener(Utilities utilities) {
        this.utilities = utilities;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, utilities.getString(R.string.hc_system_error_email_subject));
            String udid = Privilin.getUDID();
            String model = Build.MODEL;
            String sdkVersion = Build.VERSION.SDK_INT + "";
            // Looks up the app's own package with no flags. If this throws, control jumps to the
            // catch and the intent is never launched.
            PackageInfo packageInfo = utilities.context.getPackageManager().getPackageInfo(utilities.context.getPackageName(), 0);
            String appName;
            String versionName;
            String packageName;
            if (packageInfo != null) {
                appName = packageInfo.applicationInfo.loadLabel(utilities.context.getPackageManager()).toString();
                packageName = packageInfo.packageName;
                versionName = packageInfo.versionName;
            } else {
                // Each of the three values falls back to the literal text "null" so the body is
                // still built.
                appName = "null";
                versionName = "null";
                packageName = "null";
            }
            intent.putExtra(Intent.EXTRA_TEXT, "App Name: " + appName + "(" + packageName + ")\nUDID: " + udid + "\nTechnical: " + versionName + "/20.0.3.7/" + model + "/" + sdkVersion + "\n\n(" + utilities.getString(R.string.hc_system_error_email_description) + ")");
            startActivitySafely(utilities.context, intent);
            return;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
    }

    /* safedk: source=Context.startActivity */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without calling startActivity.
        if (intent == null) {
            return;
        } else {
            context.startActivity(intent);
        }
    }
}
