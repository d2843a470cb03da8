package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkProviderInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.alvolor.sharedlibs.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Base of the share providers. startProvider gives it the context (the sharing activity), and
 * getPhoto writes the shared picture to the cache for the share intent.
 */
public abstract class KaSocialNetworkProvider implements KaSocialNetworkProviderInterface {

    public Context mContext;

    @Override
    public KaSocialNetworkProvider startProvider(Context context, HashMap parameters) {
        mContext = context;
        return this;
    }

    /**
     * The activity that started the provider, or null when it was started with another context.
     */
    @Nullable
    public FragmentActivity getActivity() {
        return mContext instanceof FragmentActivity ? (FragmentActivity) mContext : null;
    }

    @Override
    public String providerUnavailableMessage() {
        return "";
    }

    /**
     * Providers that share through another app need no login of their own.
     */
    @Override
    public void login(KaSocialNetworkProviderLoginResult listener) {
        listener.kaSocialNetworkProviderLoginResult(this, isLoggedIn(), null);
    }

    public static boolean hasProviderInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getUnavailableMessageFromResourceId(int resourceId) {
        return mContext.getResources().getString(resourceId);
    }

    /**
     * Writes the picture as a PNG to the cache folder; null if it cannot be written.
     */
    @Nullable
    public Uri getPhoto(@NonNull ShareParameters sharedParameters) {
        Bitmap bitmap = sharedParameters.getBitmap();
        if (bitmap == null) {
            return null;
        }
        File file = new File(mContext.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                return Uri.fromFile(file);
            }
        } catch (IOException e) {
            Log.e("KaSocialNetwork", "getPhoto " + e.getMessage(), e);
        }
        return null;
    }
}
