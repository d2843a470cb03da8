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

/**
 * Opens an email composer prefilled with app and device details for support.
 */
public final class EmailSupportClickListener implements DialogInterface.OnClickListener {
    public final Utilities utilities;

    public EmailSupportClickListener(Utilities u) {
        this.utilities = u;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Utilities utilities;
        utilities = this.utilities;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("plain/text");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
            intent.putExtra("android.intent.extra.SUBJECT", utilities.getString(R.string.hc_system_error_email_subject));
            String s = Privilin.getUDID();
            String s1 = Build.MODEL;
            // Converts the SDK level to text, for example 33 becomes "33".
            String s2 = Build.VERSION.SDK_INT + "";
            // Throws NameNotFoundException if the package is not found; then no email is opened.
            PackageInfo packageinfo = utilities.context.getPackageManager().getPackageInfo(utilities.context.getPackageName(), 0);
            String s3;
            String s4;
            String s6;
            // When package info is null, the name, package and version are all written as the text
            // "null".
            if (packageinfo != null) {
                s3 = packageinfo.applicationInfo.loadLabel(utilities.context.getPackageManager()).toString();
                s6 = packageinfo.packageName;
                s4 = packageinfo.versionName;
            } else {
                s3 = "null";
                s4 = "null";
                s6 = "null";
            }
            intent.putExtra("android.intent.extra.TEXT", "App Name: " + s3 + "(" + s6 + ")\nUDID: " + s + "\nTechnical: " + s4 + "/20.0.3.7/" + s1 + "/" + s2 + "\n\n(" + utilities.getString(R.string.hc_system_error_email_description) + ")");
            startActivitySafely(utilities.context, intent);
            return;
        } catch (PackageManager.NameNotFoundException namenotfoundexception) {
            // The error is only printed; the user gets no feedback.
            namenotfoundexception.printStackTrace();
            return;
        }
    }

    /* safedk: source=Context.startActivity */
    public static void startActivitySafely(Context context, Intent intent) {
        // Logs every call, even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than started.
        if (intent == null) {
            return;
        } else {
            context.startActivity(intent);
        }
    }
}
