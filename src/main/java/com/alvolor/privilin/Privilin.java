/*
 * Lazily created singleton that holds the support chat's settings and wires up its helpers.
 * initAndRegisterPush calls configure, which stores the application context and initializes each
 * helper. It then registers this object for activity lifecycle events, so resume and pause keep
 * resumedActivity current and start or stop shake detection. onShake shows the popup over the
 * resumed activity. The static setters all write fields of the one shared instance.
 */
package com.alvolor.privilin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alvolor.sharedlibs.utils.Log;

import java.util.HashMap;

import preferences.PreferenceInitializer;
import prefs.ContextInitializer;
import privilin.PrivilinErrorLogger;
import privilin.image.ImageUtilities;
import privilin.image.Utilities;

/**
 * Entry point of the support chat: holds its settings, starts its helpers, opens the chat and
 * shows the shake popup on the resumed activity.
 */
public class Privilin implements Application.ActivityLifecycleCallbacks, ShakeDetector.OnShakeListener {

    /**
     * Created on the first getInstance call; every static helper goes through it.
     */
    public static Privilin instance;
    /**
     * Set by configure and never reset in this class.
     */
    public static boolean initialized = false;
    public static boolean pushInitialized = false;

    public Context context;
    public String bundleId = "";
    public String userName = "";
    public String appKey = "";
    public String companyName = "";
    public String appName = "";
    public String appStoreLink = "";
    public String firebaseToken = "";

    public boolean faqEnabled = true;
    public boolean sendingImageEnabled = false;
    public boolean sendingVideoEnabled = false;
    public boolean savePhotoEnabled = true;

    /**
     * Holds the foreground activity, or null when none is resumed. It is cleared on pause only
     * when the paused activity is the stored one, so a late pause of an older activity does not
     * clear a newer one.
     */
    public Activity resumedActivity;
    /**
     * Gets this object as its shake listener; it is started on every resume and stopped on every
     * pause.
     */
    public final ShakeDetector shakeDetector = new ShakeDetector(this);

    public static Privilin getInstance() {
        if (instance == null) {
            instance = new Privilin();
        }
        return instance;
    }

    /**
     * Returns null until configure has run, so openConversation needs configure to run first.
     */
    public static Context getContext() {
        return getInstance().context;
    }

    public static String getUDID() {
        return PreferenceInitializer.getUdid();
    }

    public static String getAppKey() {
        return getInstance().appKey;
    }

    /**
     * Sets up the chat for this app and user, asks for a push token and starts listening for
     * shakes on every resumed activity.
     */
    public static void initAndRegisterPush(Activity activity, String bundleId, String userName) {
        Privilin privilin = getInstance();
        // A null key is passed, so an app key set earlier is kept.
        privilin.configure(activity, bundleId, userName, null);
        activity.getApplication().registerActivityLifecycleCallbacks(privilin);
        // Registering callbacks does not replay earlier events, so the current activity is marked
        // resumed by hand and shake detection starts at once.
        privilin.onActivityResumed(activity);
        Utilities.getInstance().registerForPushNotifications();
        ServerApiHelper.getInstance().linkDevice();
    }

    /**
     * A null key leaves the current one.
     */
    public void configure(Context context, String bundleId, String userName, String appKey) {
        // The application context is kept, so the singleton does not hold on to the calling
        // activity.
        this.context = context.getApplicationContext();
        // Null bundle id or user name becomes "", so the helpers below get non-null strings.
        this.bundleId = (bundleId != null) ? bundleId : "";
        this.userName = (userName != null) ? userName : "";
        if (appKey != null) {
            this.appKey = appKey;
        }
        ContextInitializer.init(this.context);
        PrivilinErrorLogger.getInstance().initialize(this.context);
        Utilities.getInstance().init(this.context, getUDID());
        ImageUtilities.getInstance().initialize(this.context);
        ServerApiHelper.getInstance().init(this.context, this.bundleId, this.appKey, this.userName);
        SocketIoHelper.getInstance().init(this.bundleId, this.userName);
        // Set only after every helper has initialized; if one of them throws, the flag stays
        // false.
        initialized = true;
    }

    public boolean isInit() {
        return initialized;
    }

    public static void enableFAQ(boolean enable) {
        getInstance().faqEnabled = enable;
    }

    public static void enableSendingImage(boolean enable) {
        getInstance().sendingImageEnabled = enable;
    }

    public static void enableSendingVideo(boolean enable) {
        getInstance().sendingVideoEnabled = enable;
    }

    public boolean canSendingImage() {
        return sendingImageEnabled;
    }

    public boolean canSendingVideo() {
        return sendingVideoEnabled;
    }

    public boolean canSavePhoto() {
        return savePhotoEnabled;
    }

    public static void setVipStatus(String status) {
        ServerApiHelper.getInstance().setVipStatus(status);
    }

    public static void setFirebaseToken(String token) {
        getInstance().firebaseToken = (token != null) ? token : "";
    }

    public static void tagPurchased(String name, String id, String type, String price, HashMap<String, String> customData) {
        // customData is copied, and a null map throws here. The four item keys overwrite custom
        // entries with the same names, so {"itemId":"x"} ends up with the given id.
        HashMap<String, String> metaData = new HashMap<>(customData);
        metaData.put("itemName", name);
        metaData.put("itemId", id);
        metaData.put("itemType", type);
        metaData.put("itemPrice", price);
        ServerApiHelper.getInstance().tagEvent("_purchase", metaData);
    }

    public static void openConversation() {
        Intent intent = new Intent(getContext(), PrivilinActivity.class);
        // NEW_TASK is needed because the stored context is the application context, not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getUsername() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void debugLog(String message) {
        Log.d("Privilin", message);
    }

    public void logError(String message) {
        Log.e("Privilin", message);
        PrivilinErrorLogger.getInstance().logError(message, "");
    }

    @Override
    public void onShake() {
        // A shake with no resumed activity is ignored.
        if (resumedActivity != null) {
            ShakePopupFragment.show(resumedActivity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        // Each resume starts detection with that activity's sensor manager, pairing with the stop
        // on pause.
        shakeDetector.start((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        // Stop runs on every pause, even when another activity is stored as resumed.
        shakeDetector.stop();
    }

    /**
     * The remaining lifecycle callbacks are empty; only resume and pause matter here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
