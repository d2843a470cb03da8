/*
 * Application subclass that starts analytics, crash and messaging SDKs when the process is
 * created, then brings the game handler up in stages and tracks whether the app is in the
 * foreground. setupInBackground queues setup on GameLoader's loader thread, and setup runs at most
 * once. setup starts loading the advertising ID, initializes GameHandler with this object as its
 * listener, and requests an FCM token. When didInitializeGameHandler fires, push registration runs
 * on a new thread, and then finishLoadingInMain is posted to the main thread, which runs
 * loadInMain and only after that marks loading complete in LoadingSyncHelper. onStart, onStop and
 * onPause log launch and exit analytics and update the static foreground flag.
 */
package com.alvolor.watchxpetandroid.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;
import androidx.multidex.MultiDex;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.Trace;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.cloudtest.LoadingSyncHelper;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudManager;
import com.alvolor.sharedlibs.core.SmurfApplication;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsActivityLifecycleCallbacks;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.KASupport.KASupport;
import com.alvolor.watchxpetandroid.MainAppWidget;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.KWBTimer;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetCountHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetUpdateHelper;
import com.alvolor.watchxpetandroid.interfaces.GameHandlerInitializationListener;
import com.alvolor.watchxpetandroid.managers.ActivityStackManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundFromTrueBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.ApplicationOnPause;
import com.alvolor.watchxpetandroid.models.events.GameHandlerLoadedEvent;
import com.alvolor.watchxpetandroid.models.events.NotificationSettingUpdatedEvent;
import com.alvolor.watchxpetandroid.systems.sessiontracker.MemoryStateTracker;
import com.miterix.PhoenixLifecycleObserver;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

public class Application extends SmurfApplication implements GameHandlerInitializationListener {
    private MetricsConstants.LaunchType mLaunchType = MetricsConstants.LaunchType.REGULAR;
    /**
     * An empty string means no explicit launch source has been set since the last load. onStart
     * then replaces it with "LaunchByMultitask", and loadInMain resets it to empty.
     */
    private String mLaunchDetails = "";
    /**
     * Recreated and restarted on every onStart, so it measures time since the most recent
     * foreground entry.
     */
    private KWBTimer mTimer;
    private Trace mStartupTrace;
    /**
     * Set in onCreate so static code and onStart can reach a Context without an instance.
     */
    private static Context mContext;
    /**
     * True after onStart; set false by both onStop and onPause.
     */
    private static boolean sApplicationIsOnForeground;
    /**
     * Guarded by the lock in setup, but setupInBackground reads it without that lock.
     */
    private boolean mIsSetupStarted = false;
    private static final String TAG_ANR_WATCHDOG = "ANR_WATCHDOG";
    private static final String TAG = Application.class.getSimpleName();
    /**
     * Written by background threads and read by onStart. It stays empty until an ID is loaded
     * successfully, and onStart treats empty as "not loaded yet".
     */
    private static String mAdvertisingId = "";

    public static boolean isApplicationOnForeground() {
        return sApplicationIsOnForeground;
    }

    //Should only run on background thread
    private void didInitializeGameHandlerOnThread(){
        // This dedicated thread is raised to urgent-display priority before push registration,
        // then hands off to the main thread through finishLoading.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        GameHandler.sharedInstance().registerPushNotification();

        //Notify the game to finish loading in main thread
        finishLoading();
    }

    /**
     * Runs on the main thread. The flag is set only after loadInMain has initialized modules and
     * dispatched GameHandlerLoadedEvent, so anything polling LoadingSyncHelper sees a fully loaded
     * game.
     */
    private void finishLoadingInMain() {
        this.loadInMain();
        LoadingSyncHelper.setsIsGameHandlerFinishedInitializing(true);
    }

    private static void loadAdvertisingIdOnThread(Context context){
        loadAdvertisingId(context);
    }

    private void finishLoading() {
        // Only posts to the main looper and returns at once, so finishLoadingInMain runs later on
        // the main thread.
        GameLoader.loadGameOnMainThread(this::finishLoadingInMain);
    }

    /**
     * Blocking Play Services call that must run off the main thread. Each caught failure is
     * printed and leaves mAdvertisingId at its previous value, which is empty on first use.
     */
    private static void loadAdvertisingId(final Context context) {
        try
        {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            Application.mAdvertisingId = info.getId();
        }
        catch (GooglePlayServicesNotAvailableException e) { e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private static void loadAdvertisingIdInBackground(Context context) {
        // A new, unjoined thread is started on each call. Callers do not wait for the ID.
        Thread thread = new Thread(() -> loadAdvertisingIdOnThread(context));
        thread.setName("ApplicationThread-" + "loadAdvertisingIdInBackground");
        thread.start();
    }

    private static void logAppLaunchAfterLoadingAdvertisingId(final Context context,
                                                              final MetricsConstants.LaunchType
                                                                  launchType,
                                                              final String launchDetails,
                                                              final int
                                                                  gameTimeElapsedSecondsSinceLaunchByNotification,
                                                              final int workingWidgetCount) {
        // doInBackground does the blocking ID lookup off the main thread. onPostExecute then runs
        // on the UI thread and logs the launch using the static mAdvertisingId field.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                Application.loadAdvertisingId(context); //load ad id to log analytics event
                return Application.mAdvertisingId;
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // The game handler may not have an analytics manager yet; in that case the launch
                // is not logged.
                if (GameHandler.sharedInstance().getAnalyticsManager() != null) {
                    GameHandler.sharedInstance().getAnalyticsManager().logLaunchGameWithAdId(
                            launchType,
                            launchDetails,
                            mAdvertisingId,
                            gameTimeElapsedSecondsSinceLaunchByNotification,
                            workingWidgetCount
                    );
                }
            }
        };

        task.execute();
    }

    @Override
    public void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so classes in secondary dex files
        // are loadable before onCreate runs.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/alvolor/watchxpetandroid/core/Application;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        Application.mContext = this;
        FirebaseApp.initializeApp(this);
        PhoenixLifecycleObserver.register(this);
        KaLocalyticsManager.getInstance().initializeLocalytics(this);
        // Any failure registering these callbacks is swallowed so process start continues.
        try {
            registerActivityLifecycleCallbacks(KaLocalyticsActivityLifecycleCallbacks.getInstance());
            registerComponentCallbacks(MemoryStateTracker.getInstance());
        } catch (Exception e) {}
    }

    @Override
    public void onStart() {
        super.onStart();
        mTimer = new KWBTimer();
        mTimer.startTimer();

        // May be null before the game handler is set up. The analytics block is then skipped, but
        // the foreground flag and events below still run.
        AnalyticsManager analyticsManager = GameHandler.sharedInstance().getAnalyticsManager();
        if (analyticsManager != null) {
            // Makes sure the AnalyticsManager singleton has a context before the GameHandler's
            // manager is used.
            if (!AnalyticsManager.getInstance().hasInitializedContext()){
                AnalyticsManager.getInstance().initialize(this.getApplicationContext());
            }
            analyticsManager.onApplicationResume();
            // resumed not from notif
            if (mLaunchDetails.equals("")) {
                mLaunchDetails = "LaunchByMultitask";
            }
            if (analyticsManager.canLogWithDependencies()) {
                // The timer was started just above, so this is near zero. The cast truncates, and
                // a negative value is clamped to 0.
                int timeElapsedSinceLaunchByNotification = (int) mTimer.elapsedTime();
                if (timeElapsedSinceLaunchByNotification < 0) {
                    timeElapsedSinceLaunchByNotification = 0;
                }
                int workingWidgetCount = WidgetCountHelper.getNumberOfWidgets(Application.mContext);
                CrashlyticsHelper.setInt("WIDGET_COUNT", workingWidgetCount);
                // With no ID loaded yet, the ID is fetched asynchronously and the launch is logged
                // afterwards; otherwise it is logged immediately with the cached ID.
                if (Application.mAdvertisingId.equals("")) {
                    logAppLaunchAfterLoadingAdvertisingId(this.getApplicationContext(),
                            MetricsConstants.LaunchType.MULTITASK,
                            mLaunchDetails,
                            timeElapsedSinceLaunchByNotification,
                            workingWidgetCount
                    );
                }
                else {
                    GameHandler.sharedInstance().getAnalyticsManager().logLaunchGameWithAdId(
                            MetricsConstants.LaunchType.MULTITASK,
                            mLaunchDetails,
                            Application.mAdvertisingId,
                            timeElapsedSinceLaunchByNotification,
                            workingWidgetCount
                    );
                }
            }
        }
        sApplicationIsOnForeground = true;

        // Dispatched on every onStart, whether or not analytics ran.
        EagerEventDispatcher.dispatch(new AppEnteredForegroundFromTrueBackgroundEvent());

        boolean isCurrentSettingEnabled = NotificationSettingsHelper
            .isNotificationEnabled(this.getApplicationContext());

        // Compares the stored notification preference with the current system setting. For
        // example, stored true and system false dispatches NotificationSettingUpdatedEvent with
        // false.
        if (GameHandler.sharedInstance().getLocalNotificationManager() != null) {
            boolean isStoredNotificationSettingEnabled = GameHandler.sharedInstance().getLocalNotificationManager().isEnabled();
            if (isStoredNotificationSettingEnabled != isCurrentSettingEnabled) {
                EagerEventDispatcher.dispatch(new NotificationSettingUpdatedEvent(this, isCurrentSettingEnabled));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CloudManager cloudManager = GameHandler.sharedInstance().getCloudManager();
        if (cloudManager != null) {
            cloudManager.onAppEnterBackground();
        }

        AnalyticsManager analyticsManager = GameHandler.sharedInstance().getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.onApplicationStop();
            // The exit event is logged only when the analytics dependencies allow it, but
            // onApplicationStop runs regardless.
            if (analyticsManager.canLogWithDependencies()) {
                analyticsManager.logExitGame(MetricsConstants.ExitType.MULTITASK);
            }
        }
        sApplicationIsOnForeground = false;

        // When the activity stack allows it, the process is killed here, so this must stay the
        // last step of onStop.
        if (ActivityStackManager.getInstance().isOkToTerminate()) {
            Process.killProcess(Process.myPid());
        }
    }

    public double elapsedTime() {
        // Returns 0 before the first onStart has created the timer.
        if (mTimer == null) {
            return 0;
        }

        // Converts milliseconds to seconds; for example, 2500 ms gives 2.5.
        return mTimer.elapsedTimeInMillis() / 1000.0;

    }

    /**
     * The name becomes the launch details reported by the next onStart, until loadInMain clears
     * it.
     */
    public void setLaunchType(MetricsConstants.LaunchType launchType, String name) {
        mLaunchType = launchType;
        mLaunchDetails = name;
    }

    public void setStartupTrace(Trace trace) {
        this.mStartupTrace = trace;
    }

    public void setup() {
        // The flag is set under the lock before any work, so concurrent or repeated calls return
        // immediately, and a failed init is not retried.
        synchronized (this) {
            if (mIsSetupStarted) {
                return;
            }
            mIsSetupStarted = true;

            // Runs in parallel; setup does not wait for the ID.
            loadAdvertisingIdInBackground(this.getApplicationContext());
            // Passes this object, which implements GameHandlerInitializationListener.
            GameHandler.sharedInstance().init(this);
            registerFCMTokenAfterGetTokenCompletion();
        }
    }

    public void setupInBackground(){
        // The flag is cleared first so that anyone waiting on it blocks until finishLoadingInMain
        // sets it again.
        LoadingSyncHelper.setsIsGameHandlerFinishedInitializing(false);
        // If setup already ran and the game is loaded, only the main-thread finishing steps are
        // repeated.
        if(mIsSetupStarted && GameHandler.isLoaded()){
            finishLoading();
            return;
        }
        GameLoader.loadGameOnBackground(this::setup);
    }

    //MAIN THREAD
    public void loadInMain(){
        //reset launch details when the game loads and no longer needed
        mLaunchDetails = "";
        //initialize not local dependent modules
        GameHandler.sharedInstance().initRemainingInMainThread();
        // setLoaded(true) happens before the vibrate and notification managers start and before
        // the loaded event is dispatched, so listeners see a loaded handler.
        GameHandler.sharedInstance().retrieveConfigFromRemote();
        GameHandler.setLoaded(true);
        GameHandlerLoadedEvent event = new GameHandlerLoadedEvent();
        //init localized modules
        initVibrateManager();
        initNotifManager();
        // Dispatched after both managers are initialized, so event listeners can use them.
        EagerEventDispatcher.dispatch(event);

        // Null unless setStartupTrace was called; in that case no trace is stopped.
        if (mStartupTrace != null) {
            mStartupTrace.stop();
        }
    }

    public void initVibrateManager() {
        VibrateManager.getInstance().init(this);
    }

    public void initNotifManager() {
        NotificationManager.getInstance().init(this);
    }

    //Call when app returns from background
    @Override
    public void onAppResume() {
        super.onAppResume();
    }

    @Override
    public void onPause(){
        super.onPause();

        EagerEventDispatcher.dispatch(new ApplicationOnPause());

        // The widget is refreshed on pause only when background updates are enabled or the build
        // is debuggable.
        if (WidgetUpdateHelper.updateOnBackgroundEnabled() || AppInfo.debuggable())
            MainAppWidget.updateWidget(this);

        // Also cleared here, so the flag is false between a pause and the next onStart.
        sApplicationIsOnForeground = false;
    }

    @Override
    public void didInitializeGameHandler() {
        // Moves the continuation off the calling thread onto a named new thread.
        Thread thread = new Thread(this::didInitializeGameHandlerOnThread);
        thread.setName("ApplicationThread-" + "didInitializeGameHandler");
        thread.start();
    }

    private void registerFCMTokenAfterGetTokenCompletion() {
        // The token request is asynchronous; the listener runs when the Task completes.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // A failed fetch is logged and not retried.
                    if (!task.isSuccessful()) {
                        Log.w("Application", "Fetching F" +
                            "CM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    Application.this.registerFCMToken(token);
                }
            });
    }

    public void registerFCMToken(String token) {
        // A null token is ignored.
        if (token == null) {
            return;
        }

        Log.d("FirebaseMessaging", "FCM Token received");
        // Each registration has its own try, so an exception in the push manager does not stop the
        // token from reaching KASupport.
        try {
            GameHandler.sharedInstance().getPushNotificationManager().setPushRegistrationID(token);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }

        try {
            KASupport.getInstance().registerFCMToken(this, token);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
