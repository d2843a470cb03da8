/*
 * Connects the shared RemoteDataManager cloud save flow to one game. It answers the manager's
 * delegate questions from abstract game rules, the LoadingSyncHelper state, the load manager's
 * save JSON and the AuthDataManager record. The constructor creates and wires the
 * RemoteDataManager, registers for loading events and makes itself sharedInstance, so the static
 * saveToCloud always uses the most recently built instance. RemoteDataManager is initialized at
 * construction when the game enables it, or later through onZenvaDexEnable.
 */
package com.alvolor.sharedlibs.cloudtest.cloudManager;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkInfo;

import com.alvolor.sharedlibs.cloudtest.AuthDataManager;
import com.alvolor.sharedlibs.cloudtest.LoadingSyncHelper;
import com.alvolor.sharedlibs.cloudtest.RemoteDataManager;
import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.cloudtest.Interface.CloudAuthenticationDataDelegate;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerDelegate;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerLoggingInterface;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.utils.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud save for one game: wires RemoteDataManager to the game's save objects (through the load
 * manager), to the authentication record (through the AuthDataManager) and to the popups.
 * Subclasses supply the game's rules. The last one built serves the static calls.
 */
public abstract class CloudManager implements RemoteDataManagerDelegate, CloudAuthenticationDataDelegate, LoadingSyncHelper.LoadingSyncHelperListener, EventListener<Event> {
    private static final String TAG = "CloudManager";

    public static CloudManager sharedInstance;
    /**
     * Holds the activity weakly so it can be collected after it is destroyed. getActivity returns
     * null until setActivity is called, and again after collection.
     */
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public final Context context;
    public final AuthDataManager authDataManager;
    public final ZenvaDexLoadManager zenvaDexLoadManager;
    public final RemoteDataManager remoteDataManager;

    public CloudManager(Context context, AuthDataManager authDataManager, ZenvaDexLoadManager zenvaDexLoadManager, CloudPopupManager cloudPopupManager, RemoteDataManagerLoggingInterface cloudLoggingManager) {
        this.context = context;
        this.authDataManager = authDataManager;
        this.zenvaDexLoadManager = zenvaDexLoadManager;
        // getAppId and isZenvaDexEnabled are called from this constructor before subclass fields
        // are assigned, so subclass versions must not depend on their own fields.
        remoteDataManager = new RemoteDataManager(context, getAppId());
        remoteDataManager.remoteDataManagerDelegate = this;
        remoteDataManager.cloudPopupManager = cloudPopupManager;
        remoteDataManager.remoteDataManagerLoggingInterface = cloudLoggingManager;
        // Each new instance replaces the previous one for the static saveToCloud.
        sharedInstance = this;
        LoadingSyncHelper.addListener(this);
        if (isZenvaDexEnabled()) {
            remoteDataManager.initialize();
        }
    }

    public static void saveToCloud() {
        if (sharedInstance != null) {
            // Does nothing when no CloudManager has been built yet.
            sharedInstance.remoteDataManager.saveToCloud(false);
        }
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void authenticate() {
        // canAuthenticate is read again on every call, so a change in the game's rules takes
        // effect on the next authentication.
        remoteDataManager.setCanAuthenticate(canAuthenticate());
        remoteDataManager.authenticate();
    }

    public void onAppEnterBackground() {
        remoteDataManager.onAppEnterBackground();
    }

    public void onZenvaDexEnable() {
        // Skips initialize when it already ran, for example in the constructor, and authentication
        // runs either way.
        if (!remoteDataManager.initialized) {
            remoteDataManager.initialize();
        }
        authenticate();
    }

    public void onNetworkStateChanged(NetworkInfo.State state) {
        // Only CONNECTED and DISCONNECTED are passed on, and other states such as CONNECTING are
        // ignored.
        if (state == NetworkInfo.State.CONNECTED) {
            remoteDataManager.onNetworkConnected();
        } else if (state == NetworkInfo.State.DISCONNECTED) {
            remoteDataManager.onNetworkDisconnected();
        }
    }

    // Game rules
    public abstract boolean canWriteToUdid();

    public abstract boolean canReadUdid();

    public abstract boolean canAuthenticate();

    public abstract boolean isUdidValid();

    public abstract String getAppId();

    public abstract boolean isZenvaDexEnabled();

    public abstract boolean isZenvaDexFacebookAuthEnabled();

    // RemoteDataManagerDelegate
    @Override
    public boolean isGameHandlerFinishedInitializing() {
        return LoadingSyncHelper.isGameHandlerFinishedInitializing();
    }

    @Override
    public boolean isGameHandlerAndGameScreenFinishedInitializing() {
        return LoadingSyncHelper.isGameHandlerAndGameScreenFinishedInitializing();
    }

    @Override
    public boolean canUploadZenvaDexData() {
        return canWriteToUdid();
    }

    @Override
    public boolean isAuthenticationEnabled() {
        return isZenvaDexEnabled();
    }

    @Override
    public boolean isUdidAuthenticationEnabled() {
        // UDID authentication needs both a valid UDID and permission to read it.
        return isUdidValid() && canReadUdid();
    }

    @Override
    public void loadDataFromCloud(ZenvaDexData zenvaDexData) {
        try {
            // A missing ZenvaDexData becomes a null save for the load manager, and a JSONException
            // is logged and not rethrown.
            zenvaDexLoadManager.loadDataFromCloud(zenvaDexData != null ? zenvaDexData.saveData : null);
        } catch (JSONException e) {
            Log.e(TAG, "loadDataFromCloud " + e.getMessage(), e);
        }
    }

    @Override
    public void willReplaceRemoteData(String reason) {
        Log.e(TAG, "replace remote data: " + reason);
    }

    @Override
    public void onAuthenticationSucceeded() {
        Log.e(TAG, "authenticated " + remoteDataManager.playerName);
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public JSONObject getSaveData() {
        try {
            return zenvaDexLoadManager.getSaveDataForCloud();
        } catch (JSONException e) {
            Log.e(TAG, "getSaveData " + e.getMessage(), e);
            // A save JSON that fails to build is logged and reported as null.
            return null;
        }
    }

    // CloudAuthenticationDataDelegate
    @Override
    public JSONObject getServerAuthData() {
        return authDataManager.getJSON();
    }

    @Override
    public void saveServerAuthData(JSONObject serverAuthData) {
        authDataManager.update(serverAuthData);
    }

    // LoadingSyncHelperListener
    @Override
    public void gameScreenInitializationDidFinish() {
        // Skips the call while RemoteDataManager is not initialized, for example when cloud save
        // was disabled at construction and onZenvaDexEnable has not run.
        if (remoteDataManager.initialized) {
            remoteDataManager.gameScreenInitializationDidFinish();
        }
    }

    @Override
    public void gameHandlerInitializationDidFinish() {
    }
}
