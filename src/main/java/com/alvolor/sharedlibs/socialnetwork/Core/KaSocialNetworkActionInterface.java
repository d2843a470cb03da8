/*
 * Actions a share provider offers. The outcome of a photo upload is reported through the listener
 * given to setListener, which names the provider.
 */
package com.alvolor.sharedlibs.socialnetwork.Core;

import com.alvolor.sharedlibs.socialnetwork.Providers.KaSocialNetworkProvider;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;

import java.util.HashMap;

/**
 * What a provider can post. uploadPhoto returns whether the share was handed off.
 */
public interface KaSocialNetworkActionInterface {

    interface KaSocialNetworkActionResultInterfaceListener {
        void didUploadPhoto(KaSocialNetworkProvider provider, boolean success, String error);
    }

    /**
     * Parameters are an untyped map whose keys each provider reads for itself.
     */
    void updateStatus(HashMap parameters);

    void like(HashMap parameters);

    boolean uploadPhoto(ShareParameters parameters);

    void setListener(KaSocialNetworkActionResultInterfaceListener listener);
}
