/*
 * Static hub for Play Games sign-in: it keeps a weak reference to the current activity, asks the
 * Play Games sign-in client whether the player is authenticated, and stores the account data that
 * results. PlayGamesSdk is initialized in onApplicationOnCreate, and setActivity must run before
 * fetchCurrentPlayer or refreshAuthCode can do more than report not logged in. handleAuthResult
 * stores the account and answers either the caller's listener or, for a listener-less check, every
 * registered one.
 */
package com.alvolor.sharedlibs.cloudtest.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.alvolor.sharedlibs.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import googlesignin.AuthenticatedCompleteListener;
import googlesignin.GoogleSignInResult;

public class GoogleManagerV2 {
    /**
     * Weak, so a destroyed activity can be collected; each read is checked with
     * isActivityUnusable.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Only checks started without a listener, such as the one setActivity starts, report to these.
     */
    public static final ArrayList<GoogleLoginListener> listeners;
    /**
     * Set on the first setActivity and never reset here, so at most one automatic check runs per
     * process.
     */
    public static boolean authCheckStarted;
    /**
     * Null until handleAuthResult sees both steps complete.
     */
    public static GoogleAccountData accountData;

    static {
        activityRef = new WeakReference<>(null);
        listeners = new ArrayList<>();
        authCheckStarted = false;
    }

    public static void addListener(GoogleLoginListener listener) {
        listeners.add(listener);
    }

    /**
     * Same path as refreshAuthCode: with no usable activity it answers not logged in at once,
     * otherwise it starts a fresh check for this listener, which must be non-null.
     */
    public static void fetchCurrentPlayer(GoogleLoginListener listener) {
        Activity activity = activityRef.get();
        if (isActivityUnusable(activity)) {
            listener.onGoogleAccountDataFetched(false, false, null);
        } else {
            checkAuthentication(activity, listener);
        }
    }

    public static GoogleAccountData getCurrentAccountData() {
        return accountData;
    }

    public static void login(Activity activity) {
        if (isActivityUnusable(activity)) return;

        try {
            GamesSignInClient gamesSignInClient =
                    PlayGames.getGamesSignInClient(activity);
            gamesSignInClient.signIn();
        } catch (Exception e) {
            Log.e("GoogleManagerV2", Log.getStackTraceString(e));
        }
    }

    public static void onApplicationOnCreate(Context context) {
        PlayGamesSdk.initialize(context);
    }

    public static void refreshAuthCode(GoogleLoginListener listener) {
        Activity activity = activityRef.get();
        if (isActivityUnusable(activity)) {
            listener.onGoogleAccountDataFetched(false, false, null);
        } else {
            checkAuthentication(activity, listener);
        }
    }

    public static void removeListener(GoogleLoginListener listener) {
        listeners.remove(listener);
    }

    /**
     * If the first activity passed is null or finishing, the flag is still set and
     * checkAuthentication returns at once, so no automatic check happens afterwards.
     */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (authCheckStarted) return;

        authCheckStarted = true;
        checkAuthentication(activity, null);
    }

    /**
     * Unlike fetchCurrentPlayer, an unusable activity makes this return without calling the
     * listener.
     */
    public static void checkAuthentication(Activity activity, GoogleLoginListener listener) {
        if (isActivityUnusable(activity)) return;

        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        // Without Play services there is no sign-in client to ask, so only an explicit listener is
        // told not logged in.
        if (status != ConnectionResult.SUCCESS) {
            if (listener != null) {
                listener.onGoogleAccountDataFetched(
                        false,
                        false,
                        null
                );
            }
            return;
        }

        try {
            GamesSignInClient gamesSignInClient =
                    PlayGames.getGamesSignInClient(activity);

            // Asynchronous: the completion listener gets the activity and the listener, which may
            // be null.
            gamesSignInClient.isAuthenticated()
                    .addOnCompleteListener(new AuthenticatedCompleteListener(activity, listener));

        } catch (Exception e) {
            // Failures are logged; only an explicit listener hears about them.
            Log.e("GoogleManagerV2", Log.getStackTraceString(e));
            if (listener != null) {
                listener.onGoogleAccountDataFetched(false, false, null);
            }
        }
    }

    public static boolean isActivityUnusable(Activity act) {
        return act == null || act.isFinishing();
    }

    // Reports the account only once both steps of the check have finished
    public static void handleAuthResult(
            GoogleSignInResult result,
            GoogleLoginListener listener
    ) {
        if (!(result.playerLoaded && result.authCodeLoaded)) return;

        accountData = result.accountData;
        Log.e("QWE", "CHECK COMPLETION " + listener + " " + accountData);
        if (listener != null) {
            // Logged in means an auth value was fetched; player data alone does not count.
            listener.onGoogleAccountDataFetched(false, accountData.auth != null, accountData);
        } else {
            // Iterates the live list, so a listener must not add or remove itself inside this
            // callback or the ArrayList throws ConcurrentModificationException.
            for (GoogleLoginListener l : listeners) {
                l.onGoogleAccountDataFetched(false, accountData.auth != null, accountData);
            }
        }
    }
}
