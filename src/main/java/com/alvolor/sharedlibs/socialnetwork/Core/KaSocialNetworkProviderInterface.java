/*
 * Contract for a share provider. It reports availability, login state and login results, and
 * startProvider hands it the context it works in.
 */
package com.alvolor.sharedlibs.socialnetwork.Core;

import android.content.Context;

import com.alvolor.sharedlibs.socialnetwork.Providers.KaSocialNetworkProvider;

import java.util.HashMap;

/**
 * A social network the user can share to.
 */
public interface KaSocialNetworkProviderInterface {

    interface KaSocialNetworkProviderLoginResult {
        void kaSocialNetworkProviderLoginResult(KaSocialNetworkProvider provider, boolean success, String error);
    }

    String getProviderName();

    boolean isAvailable();

    String providerUnavailableMessage();

    boolean isLoggedIn();

    /**
     * The base provider calls the listener at once with isLoggedIn() and a null error.
     */
    void login(KaSocialNetworkProviderLoginResult listener);

    /**
     * The base provider stores the context and returns itself, so a call can follow on the same
     * line.
     */
    KaSocialNetworkProvider startProvider(Context context, HashMap parameters);
}
