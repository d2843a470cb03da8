/*
 * Base activity for the game screens, linking Android lifecycle callbacks to the ad managers, the
 * shared popup queue, cloud sync, background music and an optional entry animation. onCreate
 * either sends the user to SplashActivity when GameHandler is not loaded, or reads the device
 * profile, sets up ads and event listeners, binds the popup queue and runs one-time Privilin
 * setup. onResume binds the managers to this activity again, decides whether the banner is shown,
 * and may show an AOA or interstitial ad right after the app returns from true background.
 * mActivityState controls whether the banner can be hidden, requested or shown. The static
 * sShouldAnimateUI lets the transition play once after each creation or finish. Hook methods such
 * as screenName, shouldAnimateForActivity, setupAnimation and getMusicId have default bodies here
 * for subclasses to replace.
 */
package com.alvolor.watchxpetandroid.activities;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoProvider;
import com.alvolor.privilin.Privilin;
import com.alvolor.sharedlibs.KaAppStateTracker;
import com.alvolor.sharedlibs.billing.PurchaseCompleteEvent;
import com.alvolor.sharedlibs.billing.RestorePurchaseAttemptEvent;
import com.alvolor.sharedlibs.cloudtest.LoadingSyncHelper;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudManager;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.PetSelectionActivity;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.ConfigUpdatedEvent;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.dialogs.QueuedAlertView;
import com.alvolor.watchxpetandroid.dialogs.QueuedDialogFragment;
import com.alvolor.watchxpetandroid.dialogs.QueuedPopup;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.fragments.BannerAdsHolderFragment;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.PrivilinHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.RAMHelper;
import com.alvolor.watchxpetandroid.helpers.RuntimeMemoryHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.kaspine.helpers.SpineModelInitializationHelper;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.ActivityStackManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.PetDialogUIConfigManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.WidgetReminderManager;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.BannerAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.ad.VideoAd;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundFromTrueBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.CloudDataLoadedEvent;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import app.privilin.listeners.UiActionRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WatchPetActivity extends AppCompatActivity implements PopupQueuer.PopupQueuerListener, InterstitialManager.InterstitialManagerListener,
        BannerAdManager.BannerAdManagerListener, PetNameDialog.PetNameDialogListener, VideoAdManager.VideoAdManagerListener {

    /**
     * Mirrors the lifecycle callbacks: each of onCreate, onStart, onResume, onPause, onStop and
     * onDestroy stores its matching value through setActivityState.
     */
    public enum ActivityState {
        STATE_CREATED,
        STATE_STARTED,
        STATE_RESUMED,
        STATE_PAUSED,
        STATE_STOPPED,
        STATE_DESTROYED
    }

    /**
     * Receives every change passed to setActivityState. This activity holds the listener only
     * through a weak reference.
     */
    public interface ActivityStateListener {
        void onActivityStateChanged(ActivityState activityState);
    }

    /**
     * Reference width handed to UIScaler.setup in onCreate.
     */
    private static final int BASE_SCREEN_WIDTH = 360;
    /**
     * Static, so the flag is shared by every instance. onCreate and finish set it to true, and the
     * posted animation runnable sets it back to false, so a transition plays at most once until
     * one of those runs again.
     */
    private static boolean sShouldAnimateUI;
    /**
     * Replaced with a new set in onCreate and whenever stopAnimation cancels a running set.
     * Subclasses build into whatever instance is current when setupAnimation runs.
     */
    @NonNull
    protected AnimatorSet mTransitionAnimatorSet = new AnimatorSet();
    /**
     * Filled by updateDeviceProfile from DevicePerformanceManager. When true, the entry animation
     * is skipped and finish and startActivityForResult use no window transition.
     */
    protected boolean mIsAnimationsDisabledForProfile;
    /**
     * When true, onCreate and onResume skip the ads-manager onCreate, onResume and setActivity
     * calls. Preloading and banner logic still run.
     */
    protected boolean mIsAdsDisabledForProfile;
    protected BannerAdsHolderFragment mBannerAdsHolderFragment;
    /**
     * Null until onCreate reaches setActivityState, so the RESUMED checks in hideBannerAdFragment
     * and the banner availability callbacks fail before that point.
     */
    protected ActivityState mActivityState;
    protected WeakReference<ActivityStateListener> mActivityStateListener;
    protected PopupQueuer mPopupQueuer;
    /**
     * Optional view whose visibility follows the banner fragment: VISIBLE when the banner is shown
     * and INVISIBLE when it is hidden.
     */
    protected View mBannerInvisibleView;
    /**
     * Filled lazily by showInterstitialAd, which inflates the commercial-break ViewStub the first
     * time. It stays null if the layout has no such stub.
     */
    protected View commercialLayout;
    protected KATextView commercialLayoutText;
    protected ImageView commercialPetView;
    /**
     * One-shot flag. The true-background event sets it, and onResume clears it as soon as it reads
     * it, so one return from the background can trigger at most one multitask ad.
     */
    private boolean appEnteredFromTrueBackground = false;
    /**
     * Wall-clock time of the last true-background event. onResume compares it with the current
     * time to tell whether it is running as part of that same return.
     */
    private long mOnForegroundTime;

    /**
     * Records when the app came back from true background and marks the next onResume to consider
     * a multitask ad. Also tells the ads manager that the app is in the foreground.
     */
    protected EventListener<AppEnteredForegroundFromTrueBackgroundEvent> mAppEnteredForegroundFromTrueBackgroundEvent = event -> {
        mOnForegroundTime = System.currentTimeMillis();
        appEnteredFromTrueBackground = true;
        GameHandler.sharedInstance().getAdsManager().onAppForeground();
    };

    /**
     * Ignores the event when its Boolean payload is null. On true it logs the restore with its
     * manual-trigger flag and purchase type, queues the success dialog and saves to cloud. On
     * false it queues only the failure dialog.
     */
    private final EventListener<RestorePurchaseAttemptEvent> mRestorePurchaseEventListener = new EventListener<RestorePurchaseAttemptEvent>() {

        @Override
        public void onEvent( @NonNull final RestorePurchaseAttemptEvent restorePurchaseAttemptEvent ) {
            if (restorePurchaseAttemptEvent.getUserInfo() != null) {
                boolean success = restorePurchaseAttemptEvent.getUserInfo();
                if (success) {
                    AnalyticsManager.getInstance().logRestorePurchase(
                            restorePurchaseAttemptEvent.details.triggeredManually, restorePurchaseAttemptEvent.details.purchaseType);
                    showRestoreSuccess(true);
                    CloudManager.saveToCloud();
                } else {
                    showRestoreSuccess(false);
                }
            }
        }
    };

    /**
     * Dispatches on the purchased product ID. Any product not matched by a case falls to the
     * default branch, which saves to cloud only for a new purchase, not for an already-owned one.
     */
    private final EventListener<PurchaseCompleteEvent> mPurchaseCompleteListener = new EventListener<PurchaseCompleteEvent>() {

        @Override
        public void onEvent( @NonNull final PurchaseCompleteEvent purchaseEvent ) {
            String productId = purchaseEvent.getUserInfo();
            switch (productId) {
                // The remove-ads product always removes and hides the banner, even when already
                // owned. The popup and the cloud save happen only for a new purchase.
                case "com.alvolor.watchxpetandroid.removeads":
                    if (!purchaseEvent.isAlreadyOwned()) {
                        showNoAdsPurchasedPopup();
                    }
                    BannerAdManager.removeBannerAd();
                    hideBannerAdFragment();
                    if (!purchaseEvent.isAlreadyOwned()) {
                        CloudManager.saveToCloud();
                    }
                    break;
                // The pre-registration reward shows its dialog at most once per user, because
                // processPreRegReward checks and sets a flag on User.
                case "com.alvolor.watchxpetandroid.preregreward":
                    processPreRegReward();
                    break;
                default:
                    if (!purchaseEvent.isAlreadyOwned()) {
                        CloudManager.saveToCloud();
                    }
                    break;
            }
        }
    };

    /**
     * Re-reads the animation and ads flags whenever a config update finishes, so later checks
     * follow the new device profile.
     */
    private final EventListener<ConfigUpdatedEvent> mConfigUpdatedEvent = new EventListener<ConfigUpdatedEvent>() {
        @Override
        public void onEvent(@NonNull final ConfigUpdatedEvent event) {
            updateDeviceProfile();
        }
    };

    /**
     * With new data, onCloudLoad replaces this screen with pet selection or BaseActivity.
     */
    protected EventListener<CloudDataLoadedEvent> mCloudDataLoadedEventListener = event -> {
        onCloudLoad(event.hasData);
    };
    /**
     * Performance trace named getScreenName() + "Trace", started in onCreate and stopped in
     * onDestroy. It stays null if onCreate returned at its isFinishing check.
     */
    Trace watchPetActivityTrace;

    //<editor-fold desc="UI Thread Runnable Targets">
    public static void runHideBannerAdFragment(WatchPetActivity watchPetActivity) {
        // Hides the banner fragment and its placeholder view when the fragment exists. Banner
        // preloading is stopped in every case, even when the fragment is null.
        if (watchPetActivity.mBannerAdsHolderFragment != null) {
            watchPetActivity.mBannerAdsHolderFragment.hideBannerAdsFragment();
            if (watchPetActivity.mBannerInvisibleView != null) {
                watchPetActivity.mBannerInvisibleView.setVisibility(View.INVISIBLE);
            }
        }
        GameHandler.sharedInstance().getAdsManager().stopPreloadingAdsOfType(KooAdType.KooAdTypeBanner);
    }

    /**
     * Starts whatever animators setupAnimation added to the current set. Called through
     * runOnUiThread from playAnimation.
     */
    public static void runPlayAnimation(WatchPetActivity watchPetActivity) {
        watchPetActivity.mTransitionAnimatorSet.start();
    }

    public static void runBringToFrontBannerAdFragment(WatchPetActivity watchPetActivity) {
        // Both the fragment and its view are checked, because a fragment whose view has not been
        // created yet returns null from getView.
        if (watchPetActivity.mBannerAdsHolderFragment != null && watchPetActivity.mBannerAdsHolderFragment.getView() != null) {
            watchPetActivity.mBannerAdsHolderFragment.getView().bringToFront();
        }
    }

    public static void runShowBannerAdFragment(WatchPetActivity watchPetActivity) {
        // Counterpart of runHideBannerAdFragment. It shows the fragment and placeholder when
        // present and always restarts banner preloading.
        if (watchPetActivity.mBannerAdsHolderFragment != null) {
            watchPetActivity.mBannerAdsHolderFragment.showBannerAdsFragment();
            if (watchPetActivity.mBannerInvisibleView != null) {
                watchPetActivity.mBannerInvisibleView.setVisibility(View.VISIBLE);
            }
        }
        GameHandler.sharedInstance().getAdsManager().startPreloadingAdsOfType(KooAdType.KooAdTypeBanner);
    }
    //</editor-fold>

    private boolean isActivityStateListenerNotNull() {
        // True only while a listener was set and has not been collected. The weak reference alone
        // does not keep the listener alive.
        return mActivityStateListener != null && mActivityStateListener.get() != null;
    }

    /**
     * Registers this activity as the interstitial, banner and video ad listener, and asks each
     * manager to set up its multitask listeners. onResume and onActivityResult register the
     * listeners again without the multitask setup.
     */
    private void setupAdListeners() {
        InterstitialManager.setInterstitialManagerListener(this);
        InterstitialManager.getInstance().setupMultitaskListeners();
        BannerAdManager.setBannerAdManagerListener(this);
        BannerAdManager.getInstance().setupMultitaskListeners();
        VideoAdManager.setVideoAdManagerListener(this);
        VideoAdManager.sharedInstance().setupMultitaskListeners();
    }

    private void showCommercialBreak() {
        // Shows the commercial-break text in the shared commercial layout.
        showCommercialLayout(R.string.commercialBreak);
    }

    /**
     * Returns silently if the layout, pet view or text view has not been inflated. The cast
     * requires the pet view's drawable to be an AnimationDrawable, and the frame animation starts
     * before the layout becomes visible.
     */
    private void showCommercialLayout(int textId) {
        View commercialLayout = commercialLayout();
        if (commercialLayout == null) {
            return;
        }
        ImageView commercialPetView = commercialPetView();
        if (commercialPetView == null) {
            return;
        }
        KATextView commercialTextView = commercialTextView();
        if (commercialTextView == null) {
            return;
        }
        final AnimationDrawable animationDrawable = (AnimationDrawable) commercialPetView.getDrawable();
        animationDrawable.start();
        commercialLayout.setVisibility(View.VISIBLE);
        commercialTextView.setLocalizedText(textId);
    }

    //<editor-fold desc="Lifecycle Methods">
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The isFinishing check after super lets an activity that is already finishing skip all of
        // the setup below.
        super.onCreate(savedInstanceState);

        if (isFinishing()) {
            return;
        }

        CrashlyticsHelper.log("onCreate - " + this);

        // Registered in the activity stack before the possible splash redirect. The finish path
        // still reaches onDestroy, which removes it.
        ActivityStackManager.getInstance().addActivity(this);

        watchPetActivityTrace = FirebasePerformance.getInstance().newTrace(getScreenName() + "Trace");
        watchPetActivityTrace.start();

        // When the process was restarted directly into this screen, GameHandler may have no
        // context yet. Its utilities are initialised with the application context so they do not
        // hold on to this activity.
        if (GameHandler.sharedInstance().getContext() == null) {
            Context context = getApplicationContext();
            GameHandler.sharedInstance().setContext(context);
            GameHandler.sharedInstance().initializeUtils();
        }

        if (!AnalyticsManager.getInstance().hasInitializedContext()) {
            AnalyticsManager.getInstance().initialize(getApplicationContext());
        }

        // Must run before the ads block below, because that block reads mIsAdsDisabledForProfile.
        updateDeviceProfile();

        // Without loaded game data, control goes to SplashActivity with CLEAR_TOP and this
        // activity finishes. The return skips listeners, the popup queue and the ad setup, and
        // removeListeners is guarded by the same isLoaded check.
        if (!GameHandler.isLoaded()) {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
            finish();
            return;
        }

        RateMeManager.getInstance().init();
        AccessoryPopupManager.getInstance().init();
        PetDialogUIConfigManager.instance.updateEnabledPetDialogUIConfig();
        WidgetReminderManager.getInstance().init();
        SubscriptionManager.getInstance().refreshSpammableSubscriptionData();
        SpineModelInitializationHelper.preloadAssets();

        if (!mIsAdsDisabledForProfile) {
            final AdsManagerInterface adsManager = GameHandler.sharedInstance().getAdsManager();
            adsManager.onCreate(this);
            adsManager.setActivity(this);
        }

        // Refreshes ad state, then starts interstitial and video preloading before the banner
        // decision below.
        GameHandler.sharedInstance().getRefreshAds().execute(false);
        startPreloadingAds();

        if (AdAvailabilityHelper.isAdsEnabled()) {
            showBannerAdFragment();
        } else {
            hideBannerAdFragment();
        }

        setupAdListeners();

        // A user with any recorded in-app purchase gets no interstitial preloading.
        if (UserValueTracker.sharedInstance().hasInAppPurchaseRecord()) {
            InterstitialManager.getInstance().stopPreloadingAds(true);
        }

        GoogleManagerV2.setActivity(this);
        // Locks the screen to portrait. onConfigurationChanged applies the lock again if a
        // landscape change still arrives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setActivityState(ActivityState.STATE_CREATED);

        KaAppStateTracker.getSharedInstance().trackActivityCreate();
        addListeners();

        // Sets up UIScaler with BASE_SCREEN_WIDTH as the reference width. The shared popup queue
        // is then bound to this activity's listener, screen name and fragment manager so queued
        // popups appear here.
        UIScaler.setup(getResources(), BASE_SCREEN_WIDTH);
        mPopupQueuer = GameHandler.sharedInstance().getPopupQueuer();
        if (mPopupQueuer != null) {
            mPopupQueuer.setPopupManagerListener(this);
            mPopupQueuer.setActivityName(screenName());
            mPopupQueuer.setFragmentManager(getSupportFragmentManager());
        }

        // A fresh set and a true flag mean that the first onResume after creation can play the
        // entry transition.
        mTransitionAnimatorSet = new AnimatorSet();
        sShouldAnimateUI = true;

        // The Privilin setup and push registration run only once per process, guarded by
        // isInit.
        if (!Privilin.getInstance().isInit()) {
            Privilin.initAndRegisterPush(this, getApplicationContext().getPackageName(), "Watch Pet Android User");
            Privilin.enableFAQ(false);
            Privilin.enableSendingImage(true);
            Privilin.enableSendingVideo(true);
            PrivilinHelper.updateVipStatus();
        }

        // Marks the game screen as initialising. onAttachedToWindow later marks it finished, once
        // the window is attached.
        LoadingSyncHelper.setGameScreenInitializing(true);
    }

    /**
     * Registers the purchase and restore listeners for the visible period, and onStop removes the
     * same two. Store and ads managers are then told about the start.
     */
    @Override
    public void onStart() {
        super.onStart();

        CrashlyticsHelper.log("onStart - " + this);
        setActivityState(ActivityState.STATE_STARTED);
        KaAppStateTracker.getSharedInstance().trackActivityStart();
        EagerEventDispatcher.addListener(R.string.event_restore_purchase_attempt, mRestorePurchaseEventListener);
        EagerEventDispatcher.addListener(R.string.event_purchase_complete, mPurchaseCompleteListener);
        StoreManager.getInstance().onStart(this);
        GameHandler.sharedInstance().getAdsManager().onStart(this);
    }

    /**
     * Captures memory and trainer level for crash reports, then binds the global managers and
     * popup queue to this activity again, because another activity may have taken them while this
     * one was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();

        CrashlyticsHelper.log("onResume - " + this);
        // Integer division by 1024 twice turns the helpers' values into the MB figures their keys
        // name. For example, 3,221,225,472 becomes 3072, and any remainder below one MB is
        // dropped.
        CrashlyticsHelper.setLong("MEMORY_INFO_FREE_RAM_MB", RAMHelper.getDeviceRemainingRAM(getApplicationContext()) / 1024 / 1024);
        CrashlyticsHelper.setLong("RUNTIME_FREE_RAM_MB", RuntimeMemoryHelper.getAllocatedFree() / 1024 / 1024);
        CrashlyticsHelper.setInt("TRAINER_LEVEL", TrainerLevelManager.getInstance().getCurrentLevel());

        setActivityState(ActivityState.STATE_RESUMED);

        GoogleManagerV2.setActivity(this);
        SubscriptionManager.getInstance().refreshSpammableSubscriptionData();

        mPopupQueuer = GameHandler.sharedInstance().getPopupQueuer();
        if (mPopupQueuer != null) {
            mPopupQueuer.setPopupManagerListener(this);
        }

        KaAppStateTracker.getSharedInstance().trackActivityResume(this);

        // The ads manager gets onCreate again before onResume, so it is set up even when onCreate
        // skipped it, for example after a config update changed the ads profile.
        if (!mIsAdsDisabledForProfile) {
            final AdsManagerInterface adsManager = GameHandler.sharedInstance().getAdsManager();
            adsManager.onCreate(this);
            adsManager.onResume(this);
            adsManager.setActivity(this);
        }

        startPreloadingAds();

        InterstitialManager.setInterstitialManagerListener(this);
        BannerAdManager.setBannerAdManagerListener(this);
        VideoAdManager.setVideoAdManagerListener(this);

        // A banner is shown only when ads are enabled, nothing was bought and BannerAdManager
        // agrees. If the first check passes but BannerAdManager declines, the banner is neither
        // shown nor hidden here.
        if (shouldShowBannerAdFragment()) {
            if (BannerAdManager.shouldShowBannerAd()) {
                BannerAdManager.getInstance().setBannerAdsHolderFragment(mBannerAdsHolderFragment);
                showBannerAdFragment();
                GameHandler.sharedInstance().getAdsManager().startPreloadingAdsOfType(KooAdType.KooAdTypeBanner);
                BannerAdManager.showBannerAd(this, mBannerAdsHolderFragment);
            }
        } else {
            hideBannerAdFragment();
        }

        if (isBannerAdsEnabledForActivity()) {
            BannerAdManager.getInstance().resumeBannerRefresh();
            BannerAdManager.getInstance().showPendingBannerAd();
        }

        // Multitask ads apply only when this resume follows the true-background event within
        // foregroundBlockerMillisGap, which defaults to 500 ms. For example, an event at t=10,000
        // and a resume at t=10,300 gives a diff of 300, so an ad may show. A resume at t=10,700
        // gives 700, which is only logged.
        if (appEnteredFromTrueBackground) {
            appEnteredFromTrueBackground = false;
            long foregroundBlockerMillisGap  = JSONGetterHelper.getLong(GameHandler.sharedInstance().getConfig().gameConfig, "foregroundBlockerMillisGap", 500L);
            long diff = System.currentTimeMillis() - mOnForegroundTime;
            if (diff < foregroundBlockerMillisGap) {
                // An AOA takes priority over an interstitial. Both paths reset the multitask
                // counter before showing, and the source is the multitask prefix plus
                // screenName().
                if (shouldShowAOA()) {
                    InterstitialManager.getInstance().resetMultitaskCounter();
                    showAOAAd(InterstitialAd.INTERSTITIAL_AD_SOURCE_MULTITASK_PREFIX + screenName());
                } else if (shouldShowInterstitial()) {
                    InterstitialManager.getInstance().resetMultitaskCounter();
                    showInterstitialAd(InterstitialAd.INTERSTITIAL_AD_SOURCE_MULTITASK_PREFIX + screenName());
                }
            } else {
                Log.e("WPActivity", "Diff :  " + diff);
            }
        }

        CloudManager.setActivity(this);
        playMusic();

        // Runs last, after music and ad decisions, so the entry transition starts once this screen
        // is fully bound.
        animateUITransition();
    }

    /**
     * Authentication with the cloud manager waits until the window is attached, and the game
     * screen is marked finished initialising at the same point.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoadingSyncHelper.setGameScreenIsFinishedInitializing(true);
        authenticate();
    }

    /**
     * Banner refresh stops on pause and is resumed in onResume. Running animators are cancelled so
     * they do not continue off-screen.
     */
    @Override
    public void onPause() {
        super.onPause();

        CrashlyticsHelper.log("onPause - " + this);
        setActivityState(ActivityState.STATE_PAUSED);
        KaAppStateTracker.getSharedInstance().trackActivityPause();
        BannerAdManager.getInstance().stopBannerRefresh();
        GameHandler.sharedInstance().getAdsManager().onPause(this);
        stopAnimation();
    }

    /**
     * The ads manager is null-checked here because onStop can run for an activity that took the
     * splash path before ads were set up.
     */
    @Override
    public void onStop() {
        super.onStop();

        CrashlyticsHelper.log("onStop - " + this);
        setActivityState(ActivityState.STATE_STOPPED);

        EagerEventDispatcher.removeListener(R.string.event_restore_purchase_attempt, mRestorePurchaseEventListener);
        EagerEventDispatcher.removeListener(R.string.event_purchase_complete, mPurchaseCompleteListener);
        KaAppStateTracker.getSharedInstance().trackActivityStop();
        if (GameHandler.sharedInstance().getAdsManager() != null) {
            GameHandler.sharedInstance().getAdsManager().onStop(this);
        }
    }

    /**
     * The trace is stopped before super.onDestroy. Listeners are removed, the ads manager is told
     * about the destroy only when game data is loaded, and any popups this screen still has queued
     * are dismissed.
     */
    @Override
    public void onDestroy() {
        if (watchPetActivityTrace != null) {
            watchPetActivityTrace.stop();
        }

        super.onDestroy();

        CrashlyticsHelper.log("onDestroy - " + this);
        setActivityState(ActivityState.STATE_DESTROYED);
        removeListeners();

        KaAppStateTracker.getSharedInstance().trackActivityDestroy();
        if (GameHandler.isLoaded()) {
            GameHandler.sharedInstance().getAdsManager().onDestroy(this);
        }

        if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty()) {
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
        }
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * The portrait request is applied again if the device still reports a landscape change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Cloud Methods">
    public void onCloudLoad(boolean newData) {
        // Only a load with new data changes screens. Banner refresh is stopped first, then the app
        // goes to pet selection when no pet is active and to BaseActivity otherwise, with no
        // transition.
        if (newData) {
            BannerAdManager.getInstance().stopBannerRefresh();
            Intent startActivity;
            if (ActivePetManager.getInstance().getActivePet() == null) {
                startActivity = new Intent(this, PetSelectionActivity.class);
                startActivity(startActivity);
                overridePendingTransition(0, 0);

                finish();
            } else {
                startActivity = new Intent(this, BaseActivity.class);
                startActivity(startActivity);
                overridePendingTransition(0, 0);

                finish();
            }
        }
    }

    public void authenticate() {
        GameHandler.sharedInstance().getCloudManager().authenticate();
    }

    /**
     * Called from onCreate. The purchase and restore listeners registered here are added again in
     * onStart.
     */
    public void addListeners() {
        EagerEventDispatcher.addListener(R.string.event_purchase_complete, mPurchaseCompleteListener);
        EagerEventDispatcher.addListener(R.string.event_restore_purchase_attempt, mRestorePurchaseEventListener);
        EagerEventDispatcher.addListener(R.string.event_app_entered_foreground_from_true_background, mAppEnteredForegroundFromTrueBackgroundEvent);
        EagerEventDispatcher.addListener(R.string.event_cloud_data_loaded, mCloudDataLoadedEventListener);
        EagerEventDispatcher.addListener(R.string.event_config_udpate_complete, mConfigUpdatedEvent);
    }

    public void removeListeners() {
        // Skipped when game data is not loaded, which is the splash-redirect case where onCreate
        // returned before addListeners.
        if (GameHandler.isLoaded()) {
            EagerEventDispatcher.removeListener(R.string.event_purchase_complete, mPurchaseCompleteListener);
            EagerEventDispatcher.removeListener(R.string.event_restore_purchase_attempt, mRestorePurchaseEventListener);
            EagerEventDispatcher.removeListener(R.string.event_app_entered_foreground_from_true_background, mAppEnteredForegroundFromTrueBackgroundEvent);
            EagerEventDispatcher.removeListener(R.string.event_cloud_data_loaded, mCloudDataLoadedEventListener);
            EagerEventDispatcher.removeListener(R.string.event_config_udpate_complete, mConfigUpdatedEvent);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Alerts - Popups">
    public void showRestoreSuccess(boolean success) {

        // Requires mPopupQueuer to be set, because it is used here without a null check. The
        // dialog is queued, and the queue is started so it shows now if nothing is ahead of it.
        GenericDialog genericDialog = new GenericDialog();

        if (success) {
            genericDialog.setTitleText(R.string.restore_purchase_successful_title);
            genericDialog.setMessageText(R.string.restore_purchase_successful_message);
        } else {
            genericDialog.setTitleText(R.string.restore_purchase_failed_title);
            genericDialog.setMessageText(R.string.restore_purchase_failed_message);
        }

        genericDialog.setPositiveButtonText(R.string.ok);

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();

    }

    /**
     * Shows the pre-registration dialog once. The seen flag is set right after queueing, so a
     * second reward event returns early.
     */
    public void processPreRegReward() {
        User saveData = User.instance;
        if (saveData.hasSeenPreRegRewardAlert()) {
            return;
        }
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(R.string.pre_registration_title);
        genericDialog.setMessageText(R.string.pre_registration_message);
        genericDialog.setPositiveButtonText(R.string.okay);
        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();

        saveData.setHasSeenPreRegRewardAlert(true);
    }

    /**
     * Same queue-and-start pattern as showRestoreSuccess, with the no-ads purchase text.
     */
    public void showNoAdsPurchasedPopup() {
        GenericDialog genericDialog = new GenericDialog();

        genericDialog.setTitleText(R.string.iap_alert_consume_successful_message);
        genericDialog.setMessageText(R.string.iap_alert_purchased_no_ads);
        genericDialog.setPositiveButtonText(R.string.ok);

        mPopupQueuer.addPopupToQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    /**
     * Null-safe entry point for other code to queue a popup. It does nothing when either the queue
     * or the popup is missing.
     */
    public void addPopupToQueueAndStart(QueuedPopup queuedPopup) {
        if (mPopupQueuer == null) {
            return;
        }
        if (queuedPopup == null) {
            return;
        }
        mPopupQueuer.addPopupToQueue(queuedPopup);
        mPopupQueuer.startQueuedPopup();
    }

    /**
     * Removes listeners and dismisses this screen's popups before finishing. Setting
     * sShouldAnimateUI lets the screen that comes forward play its transition, and a disabled
     * animation profile gets no exit animation.
     */
    @Override
    public void finish() {
        removeListeners();
        if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty()) {
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());
        }
        super.finish();
        if (!mIsAnimationsDisabledForProfile) {
            sShouldAnimateUI = true;
            overridePendingTransition(0, R.anim.fade_out_zoom_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation, restored fragments that are QueuedPopup instances are put back into
        // the queue, scanning from the newest fragment down. Then every queued popup is bound to
        // this activity's listener again.
        if (savedInstanceState != null && mPopupQueuer != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            for (int i = fragments.size() - 1 ; i >= 0 ; i--) {
                if (fragments.get(i) instanceof QueuedPopup) {
                    mPopupQueuer.addPopupToQueue((QueuedPopup) fragments.get(i));
                }
            }
            ArrayList<QueuedPopup> queuedPopupList = mPopupQueuer.getPopupListCopy();
            for (int i = 0; i < queuedPopupList.size(); i++) {
                QueuedPopup queuedPopup = queuedPopupList.get(i);
                if (queuedPopup != null) {
                    setListenerForQueuedDialogFragment(queuedPopup);
                }
            }
        }
    }

    public void setListenerForQueuedDialogFragment(@NonNull QueuedPopup popup) {
        // Only the DIALOG_PET_NAME popup gets this activity as its listener. The cast requires
        // that popup to be a PetNameDialog, and other names are left unchanged.
        switch (popup.getPopupName()) {
            case "DIALOG_PET_NAME":
                ((PetNameDialog) popup).setListener(this);
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Animation Methods">
    public void animateUITransition() {
        // Cancels any running transition first. Animated views are hidden at once so they do not
        // flash, and setup and playback are posted to the decor view's queue to run on a later UI
        // frame.
        final View decorView;
        stopAnimation();
        if (!shouldAnimateUI()) {
            return;
        }

        if (getWindow().getDecorView() == null) {
            return;
        }

        setAnimatedUIViewVisibility(false);

        // Run on a later UI thread frame via the decor view's queue
        decorView = getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                setupAnimation();
                playAnimation();
                // Cleared after playing, so later resumes of this instance do not replay the
                // transition.
                sShouldAnimateUI = false;
            }
        });
    }

    /**
     * Only a started set is cancelled, ended and replaced, so an idle set built by setupAnimation
     * is kept.
     */
    public void stopAnimation() {
        if (mTransitionAnimatorSet.isStarted()) {
            mTransitionAnimatorSet.cancel();
            mTransitionAnimatorSet.end();
            mTransitionAnimatorSet = new AnimatorSet();
        }
    }

    /**
     * Called from the posted runnable on the UI thread, where runOnUiThread runs the action at
     * once. An UnsupportedOperationException from starting the set is therefore caught here, and
     * the animated views are made visible instead of staying hidden.
     */
    public void playAnimation() {
        try {
            runOnUiThread(() -> runPlayAnimation(this));
        } catch (UnsupportedOperationException e) {
            setAnimatedUIViewVisibility(true);
        }
    }

    /**
     * All four conditions must hold: the feature flag, the per-activity opt-in, the static
     * once-per-creation flag, and a device profile with animations enabled.
     */
    public boolean shouldAnimateUI() {
        return FeatureManager.getInstance().isFeatureEnabled("animateUITransition")
                && shouldAnimateForActivity() && sShouldAnimateUI && !mIsAnimationsDisabledForProfile;
    }

    /**
     * Default opt-out. With false, animateUITransition stops any running set and returns.
     */
    public boolean shouldAnimateForActivity() {
        return false;
    }

    public void setupAnimation() {
        // Overridden by activities that animate their UI
    }

    public void setAnimatedUIViewVisibility(boolean newVisibility) {
        // Overridden by activities that animate their UI
    }
    //</editor-fold>

    //<editor-fold desc="PopupQueuerListener Methods">
    @Override
    public void showAlertDialog(QueuedPopup queuedPopup) {
        // Popups are dropped while finishing. The cast requires popups routed here to be
        // QueuedAlertView instances.
        if (isFinishing()) {
            return;
        }
        queuedPopup.setActivityName(screenName());
        QueuedAlertView popupWrapper = (QueuedAlertView) queuedPopup;
        popupWrapper.show();
    }

    /**
     * A null fragment manager falls back to this activity's support fragment manager. The cast
     * requires a QueuedDialogFragment.
     */
    @Override
    public void showDialogFragment(FragmentManager fragmentManager, QueuedPopup queuedPopup, String tag) {
        if (isFinishing()) {
            return;
        }
        queuedPopup.setActivityName(screenName());
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        QueuedDialogFragment queuedDialog = (QueuedDialogFragment) queuedPopup;
        showDialog(fragmentManager, queuedDialog, tag);
    }

    @Override
    public void didDismissAllPopups() {

    }

    /**
     * Three cases: a dialog that already exists is shown again, an added fragment without a dialog
     * is left alone, and otherwise the fragment is added and committed at once, even after state
     * is saved.
     */
    public void showDialog(FragmentManager fragmentManager, QueuedDialogFragment queuedDialogFragment, String fragmentTag) {
        runOnUiThread(() -> {
            if (queuedDialogFragment.getDialog() != null) {
                queuedDialogFragment.showDialog();
            } else if (queuedDialogFragment.isAdded()) {
                return;
            } else {
                if (isFinishing()) {
                    return;
                }

                // An IllegalStateException from the commit is reported to Crashlytics, KaErrorLog
                // and the log instead of crashing. The popup is then not shown.
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(queuedDialogFragment, fragmentTag);
                    transaction.commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(e);
                    KaErrorLog kaErrorLog = KaErrorLog.getSharedInstance();
                    kaErrorLog.logExceptionStack("WatchPetActivity Error", "IllegalStateException: ", e);
                    Log.e("FragmentManager", "FragmentManager is already executing transactions", e);
                }
            }
        });
    }

    /**
     * Default name used by the popup queue and as ad source. Screens that do not override it
     * report "undefined".
     */
    public String screenName() {
        return "undefined";
    }

    /**
     * Default name that onCreate turns into the performance trace name, giving "BaseActivityTrace"
     * unless overridden.
     */
    @Override
    public String getScreenName() {
        return "BaseActivity";
    }

    @Override
    public boolean isUnavailable() {
        return false;
    }
    //</editor-fold>

    //<editor-fold desc="AppOpenAdListeners Methods">
    public boolean shouldReturnToSplash() {
      return true;
    }

    /**
     * Background music is paused by showAOAAd and resumes when the ad is dismissed.
     */
    @Override
    public void didDismissAppOpenAdFromProvider(SolriNoProvider solriNoProvider, AppOpenAd appOpenAd) {
        WatchPetSoundManager.getInstance().playMusic();
    }

    /**
     * Music also resumes when the ad fails to present, so a failed ad never leaves the screen
     * silent.
     */
    @Override
    public void didFailToPresentAppOpenAd(@Nullable AppOpenAd appOpenAd) {
        WatchPetSoundManager.getInstance().playMusic();
    }
    //</editor-fold>

    //<editor-fold desc="Banner Ad Methods">
    public void prepareBannerViews() {
        // Looks up the banner holder by its layout ID. The field stays null until this runs, and
        // the banner helpers check for null.
        mBannerAdsHolderFragment = (BannerAdsHolderFragment) (getSupportFragmentManager().findFragmentById(R.id.adsBannerViewFragment));
    }

    /**
     * Requires ads enabled and no recorded in-app purchase. onResume uses it to choose between
     * showing and hiding the banner.
     */
    public boolean shouldShowBannerAdFragment() {
        return AdAvailabilityHelper.isAdsEnabled() && !IAPHistory.hasBoughtIAP();
    }

    /**
     * Default true, so every screen resumes banner refresh and pending banners in onResume unless
     * it overrides this.
     */
    public boolean isBannerAdsEnabledForActivity() {
        return true;
    }

    public boolean isBannerAdsEnabledForLifestyleActivities() {
        return AdAvailabilityHelper.isAdsEnabled() && BannerAdManager.isBannerAdsEnabledForLifestyleActivities();
    }

    public boolean isBannerAdsEnabledForMinigames() {
        return AdAvailabilityHelper.isAdsEnabled() && BannerAdManager.isBannerAdsEnabledForMinigames();
    }


    /**
     * Unlike hideBannerAdFragment, showing is not limited to the RESUMED state.
     */
    public void showBannerAdFragment() {
        runOnUiThread(() -> runShowBannerAdFragment(this));
    }

    /**
     * Hiding is skipped unless the activity is resumed. This includes onCreate, where the state is
     * not yet RESUMED when it is called.
     */
    public void hideBannerAdFragment() {
        if (mActivityState != ActivityState.STATE_RESUMED) {
            return;
        }
        runOnUiThread(() -> runHideBannerAdFragment(this));
    }

    public void bringToFrontBannerAdFragment() {
        runOnUiThread(new UiActionRunnable(this, 1));
    }

    @Override
    public void didPresentBannerAd(BannerAd bannerAd) {
        // Success metrics are recorded only when isRecentlyFetched is set. The banner is tagged
        // with screenName() as its source first.
        if (bannerAd.isRecentlyFetched) {
            bannerAd.bannerAdSource = screenName();
            UserValueTracker.sharedInstance().addBannerSuccessForSession();
            UserValueTracker.sharedInstance().logBannerAdSuccess(bannerAd.provider.eventValue());
            GameHandler.sharedInstance().getAnalyticsManager().logBannerAd(bannerAd, MetricsConstants.Status.SUCCESS);
        }
    }

    /**
     * Every failure is logged with this screen as its source, without the isRecentlyFetched filter
     * used for successes.
     */
    @Override
    public void didFailToPresentBannerAd(BannerAd bannerAd) {
        bannerAd.bannerAdSource = screenName();
        GameHandler.sharedInstance().getAnalyticsManager().logBannerAd(bannerAd, MetricsConstants.Status.FAILED);
    }

    /**
     * Banner requests and shows are allowed only while the activity is resumed.
     */
    @Override
    public boolean isBannerRequestAvailable() {
        return mActivityState == ActivityState.STATE_RESUMED;
    }

    @Override
    public boolean isBannerShowAvailable() {
        return mActivityState == ActivityState.STATE_RESUMED;
    }
    //</editor-fold>

    //<editor-fold desc="Video Ad Methods">
    @Override
    public void failedToPlayVideoAd(@Nullable VideoAd videoAd, String source) {

    }

    @Override
    public void isAttemptingToPlayVideoAd(@Nullable VideoAd videoAd) {

    }

    @Override
    public void successfullyPlayed(@Nullable VideoAd videoAd) {

    }

    @Override
    public void didPreloadVideoAd(@Nullable VideoAd videoAd) {

    }
    //</editor-fold>

    //<editor-fold desc="Interstitial Ad Methods">
    public void startPreloadingAds() {
        // Interstitial preloading depends on the manager's ads flag, while video preloading always
        // starts.
        if (InterstitialManager.getInstance().isAdsEnabled()) {
            InterstitialManager.getInstance().startPreloadingAds();
        }
        VideoAdManager.sharedInstance().startPreloadingVideoAds();
    }

    /**
     * Needs the AOA-resume condition and no purchase. Then either toggle is enough, so AOA-resume
     * on, no purchase, AOA toggle off and INT toggle on still returns true.
     */
    public boolean shouldShowAOA() {
        boolean userHasBoughtIAP = IAPHistory.hasBoughtIAP();
        if (InterstitialManager.getInstance().shouldShowAOAResume() && !userHasBoughtIAP) {
            if (InterstitialManager.getInstance().shouldShowAOAResumeAOAToggle()) {
                return true;
            } else if (InterstitialManager.getInstance().shouldShowAOAResumeINTToggle()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multitask interstitials need the manager's check to pass and the user to have no recorded
     * purchase.
     */
    public boolean shouldShowInterstitial() {
        boolean userHasBoughtIAP = IAPHistory.hasBoughtIAP();
        return (InterstitialManager.getInstance().shouldShowInterstitialAdAfterMultitasking() && !userHasBoughtIAP);
    }

    /**
     * Music pauses first. The commercial ViewStub is inflated at most once, and its layout and
     * child views are cached in fields.
     */
    public void showInterstitialAd(String source) {
        WatchPetSoundManager.getInstance().pauseMusic();
        if (commercialLayout == null) {
            ViewStub viewStub = getCommercialStub();
            if (viewStub != null) {
                commercialLayout = viewStub.inflate();
                if (commercialLayout != null) {
                    commercialLayoutText = commercialLayout.findViewById(R.id.commercialText);
                    commercialPetView = commercialLayout.findViewById(R.id.commercialPetView);
                }
            }
        }
        // Without the layout or its text view, the ad is shown at once. Otherwise the commercial
        // break shows for commercialBreakDurationMillis, default 1000, then hides just before the
        // ad is shown.
        boolean shouldShowInterstitial = commercialLayout() == null;
        shouldShowInterstitial = shouldShowInterstitial || commercialTextView() == null;

        if (shouldShowInterstitial) {
            InterstitialManager.showInterstitialAd(source);
        } else {
            showCommercialBreak();
            // Add a delay before showing the interstitial ad
            final Handler handler = new Handler(Looper.getMainLooper());
            long durationMillis = JSONGetterHelper.getLong(GameHandler.sharedInstance().getConfig().gameConfig, "commercialBreakDurationMillis", 1000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideCommercialLayout();
                    InterstitialManager.showInterstitialAd(source);
                }
            }, durationMillis);
        }
    }

    /**
     * Pauses music and shows the AOA with no commercial break before it.
     */
    public void showAOAAd(String source) {
        WatchPetSoundManager.getInstance().pauseMusic();
        InterstitialManager.showAOAAd(source);
    }

    public void showCommercialBackToGame() {
        showCommercialLayout(R.string.commercialBackToGame);
    }

    /**
     * Music resumes when an interstitial fails, the counterpart of the pause in
     * showInterstitialAd.
     */
    @Override
    public void didFailToPresentInterstitialAd(@Nullable InterstitialAd interstitialAd) {
        WatchPetSoundManager.getInstance().playMusic();
    }

    /**
     * After the ad is dismissed, music resumes and the back-to-game text shows for
     * commercialBreakDurationMillis, default 1000 ms, before the layout hides. If the layout was
     * never inflated, both steps do nothing.
     */
    @Override
    public void didDismissInterstitialAdFromProvider(SolriNoProvider solriNoProvider, InterstitialAd interstitialAd) {
        WatchPetSoundManager.getInstance().playMusic();
        showCommercialBackToGame();

        // Hide the commercial layout after a delay
        long durationMillis = JSONGetterHelper.getLong(GameHandler.sharedInstance().getConfig().gameConfig, "commercialBreakDurationMillis", 1000L);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCommercialLayout();
            }
        }, durationMillis);
    }
    //</editor-fold>

    //<editor-fold desc="Helper Methods">
    public void playMusic() {
        // Sets the track from getMusicId, which subclasses can change, then starts playback.
        WatchPetSoundManager.getInstance().setMusic(getMusicId());
        WatchPetSoundManager.getInstance().playMusic();
    }

    public int getMusicId() {
        return R.raw.bgm;
    }

    /**
     * The two profile flags are read together here, from onCreate and on every config update.
     */
    public void updateDeviceProfile() {
        mIsAnimationsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS);
        mIsAdsDisabledForProfile = DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ADS);
    }

    /**
     * Stores the state first, so the listener and RESUMED checks see the new value, then notifies
     * the listener only if its weak reference is still live.
     */
    public void setActivityState(ActivityState activityState) {
        mActivityState = activityState;
        if (isActivityStateListenerNotNull()) {
            mActivityStateListener.get().onActivityStateChanged(mActivityState);
        }
    }

    /**
     * A weak reference is created each time. The caller must keep the listener referenced
     * elsewhere, or it stops being notified.
     */
    public void setActivityStateListener(final ActivityStateListener activityStateListener) {
        mActivityStateListener = new WeakReference<>(activityStateListener);
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    @Nullable
    public ViewStub getCommercialStub() {
        // Returns null once the stub has been inflated, because inflating removes a ViewStub from
        // the hierarchy. showInterstitialAd relies on the cached commercialLayout for that reason.
        return ((ViewStub) findViewById(R.id.commercialBreakStub));
    }
    //</editor-fold>

    //<editor-fold desc="Other Overrides">
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning from another activity re-registers this one with the interstitial and banner
        // managers and the popup queue. The video manager and the queue's fragment manager are not
        // bound again here.
        super.onActivityResult(requestCode, resultCode, data);
        InterstitialManager.setInterstitialManagerListener(this);
        BannerAdManager.setBannerAdManagerListener(this);
        if (mPopupQueuer != null) {
            mPopupQueuer.setPopupManagerListener(this);
            mPopupQueuer.setActivityName(screenName());
        }
     }

    /**
     * The transition applies to the activity just started, with a fade-in, unless the device
     * profile disables animations.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (!mIsAnimationsDisabledForProfile) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_zoom_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Replaces the first popup in the queue with an invalid-input dialog and starts the queue.
     * Requires mPopupQueuer to be set.
     */
    @Override
    public void onInvalidNameInput() {
        GenericDialog genericDialog = new GenericDialog();
        genericDialog.setTitleText(R.string.invalidInput);
        genericDialog.setMessageText(R.string.pleaseEnterName);
        genericDialog.setPositiveButtonText(R.string.okText);
        mPopupQueuer.switchDialogFragmentWithFirstOnQueue(genericDialog);
        mPopupQueuer.startQueuedPopup();
    }

    /**
     * Stops the pet frame animation and removes the layout from view. If the pet view is missing
     * it returns without hiding, and the cast requires an AnimationDrawable.
     */
    public void hideCommercialLayout() {
        View commercialLayout = commercialLayout();
        if (commercialLayout == null) {
            return;
        }
        ImageView commercialPetView = commercialPetView();
        if (commercialPetView == null) {
            return;
        }
        final AnimationDrawable animationDrawable = (AnimationDrawable) commercialPetView.getDrawable();
        animationDrawable.stop();
        commercialLayout.setVisibility(View.GONE);
    }

    /**
     * Getters for the cached commercial views. They stay null until showInterstitialAd inflates
     * the stub.
     */
    @Nullable
    public View commercialLayout() {
        return commercialLayout;
    }

    @Nullable
    public ImageView commercialPetView() {
        return commercialPetView;
    }

    @Nullable
    public KATextView commercialTextView() {
        return commercialLayoutText;
    }
    //</editor-fold>

    @Override
    public void onContinueButtonPressed(String text, int value) {

    }

    @Override
    public void onPetNameDialogClosed() {

    }

}
