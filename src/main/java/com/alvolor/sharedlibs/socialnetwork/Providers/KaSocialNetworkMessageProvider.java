/*
 * Shares a photo and text through the device's default SMS app. Telephony.Sms.getDefaultSmsPackage
 * supplies that package both for the availability check and for pinning the ACTION_SEND intent.
 * The intent carries the image URI and an "sms_body" extra with the message and hashtag. It is
 * launched with request code 4221, which respondToActivityResult matches to report the upload to
 * the listener.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.provider.Telephony;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActionInterface;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActivityResultInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.alvolor.sharedlibs.utils.Log;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

/**
 * A provider which uses the native integration defined by the SMS application.
 */

public class KaSocialNetworkMessageProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface, KaSocialNetworkActivityResultInterface {

    public static final String SMS_DEFAULT_APPLICATION = "sms_default_application";

    public KaSocialNetworkActionResultInterfaceListener actionListener;

    @Override
    public String getProviderName() {
        return "Message";
    }

    @Override
    public boolean isAvailable() {
        // Availability follows whichever package the system currently names as the default SMS
        // app, so it can change if the user switches apps.
        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(mContext);
        return hasProviderInstalled(mContext, defaultApplication);
    }

    @Override
    public String providerUnavailableMessage() {
        return getUnavailableMessageFromResourceId(R.string.ka_socialnetwork_message_unavailable);
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public void updateStatus(HashMap parameters) {

    }

    @Override
    public void like(HashMap parameters) {

    }

    @Override
    public boolean uploadPhoto(ShareParameters parameters) {

        String smsName = Settings.Secure.getString(mContext.getContentResolver(), SMS_DEFAULT_APPLICATION);

        String messageString = parameters.getMessage();
        String hashTag = parameters.getHashTag();

        Uri uri = getPhoto(parameters);

        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(mContext);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The body is the two strings joined by one space. A null value is written out as "null",
        // so "Hi" with a null hashtag gives "Hi null".
        shareIntent.putExtra("sms_body", messageString + " " + hashTag);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without a default SMS package the intent is left unpinned, so the system resolves it
        // against any app that accepts the send.
        if (defaultApplication != null) {
            shareIntent.setPackage(defaultApplication);
        }
        try {
            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(getActivity(), shareIntent, 4221);
            return true;
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }

        return false;
    }

    @Override
    public void setListener(KaSocialNetworkActionResultInterfaceListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean respondToActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data) {

        boolean isValidRequestCode = false;

        // Success is reported for any resultCode, and setListener must have been called before the
        // result arrives.
        if (requestCode == 4221) {
            isValidRequestCode = true;
            actionListener.didUploadPhoto(this, true, "");
        }

        return isValidRequestCode;
    }

    /**
     * Logs the call at debug level and skips a null intent; otherwise it starts the activity for a
     * result with the given code.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        componentActivity.startActivityForResult(intent, requestCode);
    }
}
