/*
 * Shares a photo with text to WhatsApp by launching an ACTION_SEND intent pinned to the WhatsApp
 * package. The intent carries the image URI from getPhoto and the message joined with the hashtag,
 * and is launched with request code 7221. respondToActivityResult matches that code when the
 * activity returns and reports the upload through the listener set by setListener. Availability
 * depends on whether the package is installed, and no sign-in step exists.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActionInterface;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActivityResultInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

/**
 * Provider to use WhatsApp native integration.
 */
public class KaSocialNetworkWhatsappProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface, KaSocialNetworkActivityResultInterface {

    /**
     * Used for the availability check. uploadPhoto pins its intent to the same package using a
     * literal string.
     */
    public static final String PACKAGE_NAME = "com.whatsapp";

    public KaSocialNetworkActionResultInterfaceListener actionListener;

    @Override
    public String getProviderName() {
        return "WhatsApp";
    }

    @Override
    public boolean isAvailable() {
        return hasProviderInstalled(mContext, PACKAGE_NAME);
    }

    @Override
    public String providerUnavailableMessage() {
        return getUnavailableMessageFromResourceId(R.string.ka_socialnetwork_whatsapp_unavailable);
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

        String message = parameters.getMessage();
        String hashTag = parameters.getHashTag();

        try {
            // Any exception while building or launching the intent, such as no activity in the
            // pinned package, is caught below. It turns into false with no listener call.
            Uri uri = getPhoto(parameters);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The text is the two strings joined by one space, so "Play" and "#fun" become "Play
            // #fun". A null value appears as "null".
            share.putExtra(Intent.EXTRA_TEXT, message + " " + hashTag);
            // 7221 must equal the code tested in respondToActivityResult, or the returning result
            // would not reach the listener.
            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(getActivity(), share, 7221);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public void setListener(KaSocialNetworkActionResultInterfaceListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean respondToActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data) {

        boolean isValidRequestCode = false;

        // Success is reported whatever the resultCode, since resultCode and data are not read. The
        // listener must be set before this runs.
        if (7221 == requestCode) {
            isValidRequestCode = true;
            actionListener.didUploadPhoto(this, true, "");
        }

        return isValidRequestCode;
    }

    /**
     * Logs the call at debug level and does nothing for a null intent; otherwise it starts the
     * activity for a result with the given code.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        componentActivity.startActivityForResult(intent, requestCode);
    }
}
