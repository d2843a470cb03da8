/*
 * Shares to Twitter and signs in through the KaTwitterBridge singleton. startProvider registers
 * this object with the EventCenter for the login event. login starts the bridge's sign-in and
 * keeps the caller's callback, and onEvent invokes that callback when the event arrives.
 * removeListeners undoes the registration, and activity results with request code 140 are handed
 * to the bridge. getPhoto is overridden to write the bitmap to a cache JPEG, which uploadPhoto
 * posts with the tweet text.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.oldEvent.Event;
import com.alvolor.sharedlibs.oldEvent.EventCenter;
import com.alvolor.sharedlibs.oldEvent.EventListener;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActionInterface;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActivityResultInterface;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkProviderInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.alvolor.sharedlibs.twitterutil.KaTwitterBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Provider for twitter.
 */
public class KaSocialNetworkTwitterProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface, KaSocialNetworkActivityResultInterface, EventListener {

    public static final String KEY = "KaSocialNetworkTwitterProvider";

    public KaSocialNetworkActionResultInterfaceListener actionListener;
    /**
     * Stored by login and invoked from onEvent. It stays null until login runs, so a login event
     * arriving earlier reaches no callback.
     */
    public KaSocialNetworkProviderInterface.KaSocialNetworkProviderLoginResult loginListener;

    @Override
    public String getProviderName() {
        return "Twitter";
    }

    @Override
    public boolean isAvailable() {
        return hasProviderInstalled(mContext, "com.twitter.android");
    }

    @Override
    public String providerUnavailableMessage() {
        return getUnavailableMessageFromResourceId(R.string.ka_socialnetwork_twitter_unavailable);
    }

    @Override
    public boolean isLoggedIn() {
        // Sign-in state is held by the bridge, not by this provider.
        return KaTwitterBridge.defaultBridge().isLoggedIn();
    }

    @Override
    public void updateStatus(HashMap parameters) {

    }

    @Override
    public void like(HashMap parameters) {

    }

    @Override
    public boolean uploadPhoto(ShareParameters parameters) {
        Uri uri = getPhoto(parameters);
        if (uri == null) {
            return false;
        }
        String appStoreLink = parameters.getAppStoreLink();
        // The tweet text comes from twitterDownloadMessage rather than from the general share
        // message.
        String message = parameters.twitterDownloadMessage;
        KaTwitterBridge.defaultBridge().postTweet(getActivity(),
                message,
                uri);
        // Success is reported right after postTweet is called, without waiting for the bridge to
        // finish posting.
        if (actionListener != null) {
            actionListener.didUploadPhoto(this, true, "");
        }
        return true;
    }

    @Override
    public void setListener(KaSocialNetworkActionResultInterfaceListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void login(KaSocialNetworkProviderInterface.KaSocialNetworkProviderLoginResult listener) {
        KaTwitterBridge.defaultBridge().login(getActivity());
        loginListener = listener;
    }

    @Override
    public boolean respondToActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data) {

        boolean isValidRequestCode = false;

        // Only 140 is forwarded, with the raw resultCode and data, so the bridge can complete its
        // own flow. The action listener is not called here.
        if (requestCode == 140) {
            isValidRequestCode = true;
            KaTwitterBridge.defaultBridge().setActivityResult(requestCode, resultCode, data);
        }

        return isValidRequestCode;
    }

    /**
     * Pairs with startProvider. Without this call, the EventCenter keeps this provider registered
     * for the login event.
     */
    public void removeListeners() {
        EventCenter.defaultCenter().removeListener("com.alvolor.pictoword.event.twitter.login", this);
    }

    @Override
    public KaSocialNetworkProvider startProvider(Context context, HashMap parameters) {
        // The base provider is started first, then the login listener is registered, and this same
        // instance is returned.
        super.startProvider(context, parameters);
        EventCenter.defaultCenter().addListener("com.alvolor.pictoword.event.twitter.login", this);
        return this;
    }

    @Override
    public void onEvent(Event e) {
        // The name is checked because onEvent is the single entry point for events. The login is
        // reported as successful with a null error.
        if (e.getName().equals("com.alvolor.pictoword.event.twitter.login")) {
            if (loginListener != null) {
                loginListener.kaSocialNetworkProviderLoginResult(this, true, null);
            }
        }
    }

    @Nullable
    @Override
    public Uri getPhoto(@NonNull ShareParameters sharedParameters) {
        Bitmap bitmap = sharedParameters.getBitmap();
        File file;
        FileOutputStream fos = null;
        Uri uri = null;
        try {
            // The prefix is the current time in milliseconds, and createTempFile adds its own
            // unique part to the name inside the cache directory.
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", mContext.getCacheDir());
            fos = new FileOutputStream(file);

            // 100 is the highest JPEG quality. The URI is set only when compress reports success,
            // so a failed encode returns null.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            if (success) {
                uri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return uri;
    }

}
