package com.alvolor.sharedlibs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;

import java.util.List;

/**
 * Simple strutcture to provide ability to send emails.
 *
 * @property isHTML To support sending an email containing HTML code. This is set to false by default.
 * @property chooserTitle Send email chooser title that user sees on their device when tapping on "send email".
 */
public class KaEmail
{
    public final Activity activity;

    public String recipient;
    public String bcc;
    public String cc;
    public String subject;
    public String messageBody;
    public String attachment;

    public boolean isHTML = false;
    public String chooserTitle = "";

    /**
     * Initializes the email form for the given activity.
     */
    public KaEmail(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Simple method that is used to launch send email dialog.
     */
    public void send(final EventListener event)
    {
        String uriText = "mailto:" + (recipient != null ? recipient : "");

        // ACTION_SENDTO with a mailto URI narrows the candidates to apps that handle mailto.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));

        PackageManager packageManager = activity.getPackageManager() ;
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0) ;

        boolean isIntentSafe = (activities != null && !activities.isEmpty());
        if(!isIntentSafe)
        {
            // Falls back to a generic send typed message/rfc822 when nothing handles mailto.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");

            activities = packageManager.queryIntentActivities(intent, 0);
            isIntentSafe = !activities.isEmpty();
            // With neither intent resolvable, onFail is the only signal and no activity is
            // started.
            if(!isIntentSafe)
            {
                if(event != null)
                {
                    event.onFail();
                }
                return;
            }
        }

        if(recipient != null)
        {
            // The recipient goes in as a one-element array, in addition to the mailto URI.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
        }
        if(cc != null)
        {
            intent.putExtra(Intent.EXTRA_CC, new String[] { cc });
        }
        if(bcc != null)
        {
            intent.putExtra(Intent.EXTRA_BCC, new String[] { bcc });
        }
        if(subject != null)
        {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if(messageBody != null)
        {
            CharSequence charText = messageBody;
            if(isHTML)
            {
                // With isHTML set, the body is converted to styled text so the mail app gets
                // formatting rather than raw tags.
                charText = Html.fromHtml(messageBody);
            }
            intent.putExtra(Intent.EXTRA_TEXT, charText);
        }
        if(attachment != null)
        {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(attachment));
        }
        // A chooser is always shown, even with a single matching app; chooserTitle defaults to the
        // empty string.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Simple method that is used to launch send email dialog.
     */
    public void sendEmail()
    {
        send(null);
    }

    /**
     * Listener notified when no email app is available.
     */
    public interface EventListener
    {
        void onFail();
    }
}
