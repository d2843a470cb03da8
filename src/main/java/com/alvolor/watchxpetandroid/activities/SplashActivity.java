/*
 * Launch screen that starts the shared game services, then waits for a GameHandlerLoadedEvent
 * before sending the user to pet selection, the nap screen or the main screen. onCreate sets up
 * GameHandler, config, analytics, store and the startup trace, registers this activity as the
 * event listener and calls application.setupInBackground(). onEvent later unregisters, counts
 * widget launches and calls loadTitleScreen, which starts the next activity and finishes this one.
 * A GLSurfaceView with SplashGlRenderer is attached only when the GPU vendor is still unknown, and
 * a layout listener passes the first measured size to ResolutionHelper.
 */
package com.alvolor.watchxpetandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.sharedlibs.utils.KaLocationManager;
import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.ConfigHandler;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.core.GameLoader;
import com.alvolor.watchxpetandroid.databinding.ActivitySplashBinding;
import com.alvolor.watchxpetandroid.helpers.DeviceInfoHelper;
import com.alvolor.watchxpetandroid.helpers.LocalyticsHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.ActivityStackManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.PushNotificationManager;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.GameHandlerLoadedEvent;
import com.safedk.android.utils.Logger;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends FragmentActivity implements EventListener<GameHandlerLoadedEvent> {

    private ActivitySplashBinding mBinding;
    /**
     * Preference key read with a default of true, so a device that has never stored it counts as a
     * first run.
     */
    private final String KEY_IS_FIRST_RUN = "isFirstRun";
    /**
     * Set from the launch intent's widget_open extra in onCreate and used once in onEvent.
     */
    private boolean mIsAppLaunchFromWidget;
    /**
     * One renderer instance, used by the GLSurfaceView that onCreate adds when the GPU vendor is
     * unknown.
     */
    private final GLSurfaceView.Renderer mGlRenderer = new SplashGlRenderer();

    /**
     * Logs the first-launch analytics event once: the flag is set to false and synchronized right
     * after, so later calls read false and skip the log.
     */
    private void onFirstLaunch() {
        boolean isFirstRun = UserDefaults.getBoolean(KEY_IS_FIRST_RUN, true);
        if (isFirstRun) {
            AnalyticsManager.getInstance().logFirstLaunchGame();

            UserDefaults.putBoolean(KEY_IS_FIRST_RUN, false);
            UserDefaults.synchronize();
        }
    }

    @Override
    public void onBackPressed() {
        //Override back press event to prevent user from going back
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = (Application) getApplication();

        // if this is a launcher instance that is not the task root
        // and the game is already loaded, close it
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)
                && GameHandler.isLoaded())
        {
            // Returning right after finish skips all setup, so a duplicate launcher instance never
            // registers as a listener or joins the activity stack.
            finish();
            return;
        }

        // The binding must exist before setupResolutionHelper and the GL view block, both of which
        // read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setupResolutionHelper(application);

        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);

        //to measure application startup
        Trace trace = FirebasePerformance.getInstance().newTrace("applicationStartupTrace");
        // The running trace is handed to the application further down through setStartupTrace;
        // this method does not stop it.
        trace.start();

        GameHandler.sharedInstance().setContext(getApplication());
        GameHandler.sharedInstance().initializeUtils();

        // Registration happens before application.setupInBackground() is called below; onEvent
        // removes it again.
        EagerEventDispatcher.addListener(R.string.event_gamehandler_loaded, this);
        GameHandler.sharedInstance().setDidUpdateGame(didUpdateApp());

        ConfigHandler configHandler = GameHandler.sharedInstance().getConfigHandler();
        // initSmallConfig runs before analyticsManager.setConfig reads configHandler.getConfig().
        configHandler.initSmallConfig();

        new KaLocationManager(this, "", "");

        //initialize Localytics
        KaLocalyticsManager kaLocalManager = KaLocalyticsManager.getInstance();
        // When the static flag is already stored, the two stored flags decide how initialization
        // happens; otherwise a cached country code decides. In both branches the GameHandler
        // location handling runs only when one of those conditions is true.
        if(kaLocalManager.isStaticFlagAlreadySet()) {
            boolean isCountryKey = kaLocalManager.isFlagAsKeyCountry();
            boolean isPushNotKey = kaLocalManager.isPushNotifFlagAsKeyCountry();
            LocalyticsHelper.handleLocalyticsInitializationFromStaticFlag(isCountryKey, isPushNotKey, application);
            if(isCountryKey || isPushNotKey) {
                GameHandler.sharedInstance().handleLocationUpdatedForLocalyticsAndFirebase();
            }
        } else {
            //initialize localytics if country code is in cache
            LocalyticsHelper.handleLocalyticsInitialization(KaLocationManager.hasCachedCountryCode(), application);
            if(KaLocationManager.hasCachedCountryCode()) {
                GameHandler.sharedInstance().handleLocationUpdatedForLocalyticsAndFirebase();
            }
        }


        AnalyticsManager analyticsManager = GameHandler.sharedInstance().getAnalyticsManager();
        // The singleton's context is set up only once; a repeated splash launch reuses it.
        if(!AnalyticsManager.getInstance().hasInitializedContext()) {
            AnalyticsManager.getInstance().initialize(getApplication());
        }
        analyticsManager.setConfig(configHandler.getConfig());
        analyticsManager.initializeKaAnalyticsNetworks(application, this);

        IAPHistory.getInstance().initialize(getApplication());
        StoreManager.getInstance().initialize(getApplication());

        // The trace is attached before setupInBackground is called.
        application.setStartupTrace(trace);
        application.setupInBackground();

        //Add a GLSurfaceView to read the GL vendor
        if (DeviceInfoHelper.getGPUVendor() == null) {
            // The view exists only to get a GL context: SplashGlRenderer records the vendor string
            // in onSurfaceCreated, so the vendor is known once a surface has been created.
            GLSurfaceView glSurfaceView = new GLSurfaceView(this);
            glSurfaceView.setRenderer(mGlRenderer);
            glSurfaceView.setId(View.NO_ID);
            mBinding.splashParentConstraintLayout.addView(glSurfaceView);
        }

        // Bundle.getBoolean returns false when widget_open is absent, so only an explicit true
        // marks a widget launch.
        mIsAppLaunchFromWidget = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsAppLaunchFromWidget = bundle.getBoolean("widget_open");
        }

        // loading indicator
        AVLoadingIndicatorView av = findViewById(R.id.loadingIndicator);
        av.setIndicator("BallPulseIndicator");

        // hide the system bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Delays ResolutionHelper setup until the parent layout has a nonzero measured size. Layout
     * passes that report 0 for either side are ignored, and the listener stays registered. Once
     * both sides are positive, the listener removes itself, so setupWidthInActivity runs at most
     * once per listener.
     */
    private void setupResolutionHelper(final Application application) {

        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        int width = mBinding.splashParentConstraintLayout.getMeasuredWidth();
                        int height = mBinding.splashParentConstraintLayout.getMeasuredHeight();
                        if (width > 0 && height > 0) {
                            mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ResolutionHelper.setupWidthInActivity(application, width, height);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors addActivity in onCreate; an instance that finished early in onCreate was never
        // added.
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Push handling is skipped when GameHandler has no PushNotificationManager yet.
        PushNotificationManager pushNotificationManager = GameHandler.sharedInstance().getPushNotificationManager();
        if (pushNotificationManager != null) {
            pushNotificationManager.onNewIntent(this, intent);
        }
    }

    @Override
    public void onEvent(@NonNull GameHandlerLoadedEvent event) {
        // Removed first so this handler does not stay registered after the activity finishes in
        // loadTitleScreen.
        EagerEventDispatcher.removeListener(R.string.event_gamehandler_loaded, this);

        Application application = (Application) getApplication();

        // A widget launch is counted once, then the flag is cleared.
        if (mIsAppLaunchFromWidget) {
            User.instance.incrementWidgetOpenCount();
            mIsAppLaunchFromWidget = false;
        }

        // Receives this activity's launch intent, so its extras also reach the game loader.
        GameLoader.initializeGameHandlerInBackground(application, GameHandler.sharedInstance(), getIntent());

        loadTitleScreen();
    }

    /**
     * Picks the next screen in this order: pet selection when there is no active pet, the nap
     * screen when NapManager asks for it, otherwise BaseActivity. Each branch starts its target
     * with no transition animation and finishes the splash. The nap branch returns before
     * onFirstLaunch, so the first-run check runs only after the other two branches.
     */
    public void loadTitleScreen() {
        if(ActivePetManager.getInstance().getActivePet() == null) {
            startActivitySafely(this, new Intent(this, PetSelectionActivity.class));
            overridePendingTransition(0, 0);
            finish();
        } else if(NapManager.getInstance().shouldReturnToNapActivity()) {
            LifestyleActivityLostRewardManager.sharedInstance().setActivityType(LifestyleActivityLostRewardManager.NAP_ACTIVITY);
            startActivitySafely(this, new Intent(this, NappingMainActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        } else {
            startActivitySafely(this, new Intent(this, BaseActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }

        onFirstLaunch();
    }

    private boolean didUpdateApp() {
        return false;
    }

    // logs the call and skips a null intent
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written even when intent is null; only the startActivity call is
        // skipped.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
