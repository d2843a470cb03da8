/*
 * Shares a photo to Instagram by launching an ACTION_SEND intent pinned to the Instagram package.
 * The intent carries the image URI from getPhoto and the message as text, and is launched with
 * request code 3221. respondToActivityResult recognizes that same code when the activity returns
 * and reports the upload to the listener set through setListener.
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

public class KaSocialNetworkInstagramProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface, KaSocialNetworkActivityResultInterface {

    /**
     * Receives didUploadPhoto when the share activity returns, so it must be set before that
     * result is routed here.
     */
    public KaSocialNetworkActionResultInterfaceListener actionListener;

    @Override
    public String getProviderName() {
        return "Instagram";
    }

    @Override
    public boolean isAvailable() {
        return hasProviderInstalled(mContext, "com.instagram.android");
    }

    @Override
    public String providerUnavailableMessage() {
        return getUnavailableMessageFromResourceId(R.string.ka_socialnetwork_instagram_unavailable);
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

        try {
            // Any exception while building or launching the intent is caught below and turns into
            // a false return with no listener call, for example when no activity matches the
            // pinned package.
            Uri uri = getPhoto(parameters);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, message);
            // 3221 must match the code checked in respondToActivityResult, or the returning result
            // would not be recognized.
            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(getActivity(), share, 3221);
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

        // Success is reported for any resultCode, since neither resultCode nor data is read.
        // Returning true tells the caller this provider consumed the result.
        if (requestCode == 3221) {
            isValidRequestCode = true;
            actionListener.didUploadPhoto(this, true, "");
        }

        return isValidRequestCode;
    }

    /**
     * Logs the call at debug level and does nothing for a null intent; otherwise it starts the
     * activity for a result on the given activity.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        componentActivity.startActivityForResult(intent, requestCode);
    }
}
