/*
 * GameHandler is a singleton that starts the game's managers in a set order and then forwards app
 * events to them. init stores the Application, registers for config-download-complete events and
 * runs initializeUser on a fixed-size thread pool. Once both readiness flags are true,
 * startInitializationIfReady records four task ids, loads the config and calls
 * initSubscriptionAndAds, which queues initializeConfigDependentManagers and other tasks. Each
 * task reports back through onInitTaskFinished. The report that empties the list shuts the pool,
 * loads user data, applies the config, registers the event listeners and cloud save IOs, and
 * notifies the Application. Later config downloads re-run applyConfigUpdates through onEvent.
 */
package com.alvolor.watchxpetandroid.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.room.ErrorLogSetupTask;
import androidx.room.ManagerSetupLogRequeueTask;
import androidx.room.ProgressAdsPetSoundTask;

import com.applovin.exoplayer2.a.SaveInitOrCleanupRunnable;
import com.alvolor.sharedlibs.KaAppStateTracker;
import com.alvolor.sharedlibs.utils.KaObjectSerializer;
import com.alvolor.sharedlibs.ZipArchiveDecompressManager;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.cloudtest.AuthDataManager;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsManager;
import com.alvolor.sharedlibs.kaAppUpdate.KaAppUpdates;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;
import com.alvolor.sharedlibs.utils.Dispatcher;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.sharedlibs.utils.networkutil.NetworkUtil;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.config.ConfigHandler;
import com.alvolor.watchxpetandroid.config.ConfigUpdateCompleteEvent;
import com.alvolor.watchxpetandroid.config.ConfigUpdatedEvent;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.handlers.NotificationHandler;
import com.alvolor.watchxpetandroid.handlers.RedeemCreditsHandler;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.ColorHelper;
import com.alvolor.watchxpetandroid.helpers.CrashlyticsHelper;
import com.alvolor.watchxpetandroid.helpers.DayTrackingManager;
import com.alvolor.watchxpetandroid.helpers.DeviceInfoHelper;
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.helpers.LocalizationStringsListHelper;
import com.alvolor.watchxpetandroid.helpers.LocalyticsHelper;
import com.alvolor.watchxpetandroid.helpers.PetMinigamesLoggingHelper;
import com.alvolor.watchxpetandroid.helpers.RVLayoutHelper;
import com.alvolor.watchxpetandroid.helpers.RefreshAds;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.RootBeerHelper;
import com.alvolor.watchxpetandroid.helpers.SecondsTickHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetCountHelper;
import com.alvolor.watchxpetandroid.helpers.WidgetUpdateHelper;
import com.alvolor.watchxpetandroid.interfaces.AdsManagerInterface;
import com.alvolor.watchxpetandroid.interfaces.GameHandlerInitializationListener;
import com.alvolor.watchxpetandroid.interfaces.SaveLoadSessionData;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.ActivityListConfigManager;
import com.alvolor.watchxpetandroid.managers.PetExperienceManager;
import com.alvolor.watchxpetandroid.managers.PetLevelUPTrainerXPManager;
import com.alvolor.watchxpetandroid.managers.PetStatusConfigManager;
import com.alvolor.watchxpetandroid.managers.PetsConfigManager;
import com.alvolor.watchxpetandroid.managers.TrainerCoinRewardManager;
import com.alvolor.watchxpetandroid.managers.TrainerExperienceManager;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.AppOpenAdManager;
import com.alvolor.watchxpetandroid.managers.BannerAdManager;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.InterstitialManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.LocalyticsDimensionManager;
import com.alvolor.watchxpetandroid.managers.MetadataManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.PetEmoticonManager;
import com.alvolor.watchxpetandroid.managers.PetEvolutionManager;
import com.alvolor.watchxpetandroid.managers.PetGreetingManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetMeterDecreaseRateManager;
import com.alvolor.watchxpetandroid.managers.PetRatesManager;
import com.alvolor.watchxpetandroid.managers.PetUnlockManager;
import com.alvolor.watchxpetandroid.managers.PetUnlockRulesManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.PettingManagerSpine;
import com.alvolor.watchxpetandroid.managers.PhotoAlbumManager;
import com.alvolor.watchxpetandroid.managers.PlayerLevelManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.PushNotificationManager;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.RewardManager;
import com.alvolor.watchxpetandroid.managers.StatusEmojiManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.managers.VideoAdManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.accesory.PetAccessoryManager;
import com.alvolor.watchxpetandroid.managers.customizebackground.PetCustomizeBackgroundManager;
import com.alvolor.watchxpetandroid.managers.applovinmax.MaxApplovinManager;
import com.alvolor.watchxpetandroid.managers.zenvadex.WPCloudConfig;
import com.alvolor.watchxpetandroid.managers.zenvadex.WPCloudLoggingManager;
import com.alvolor.watchxpetandroid.managers.zenvadex.WPCloudManager;
import com.alvolor.watchxpetandroid.managers.zenvadex.WPCloudPopupManager;
import com.alvolor.watchxpetandroid.managers.zenvadex.WPZenvaDexLoadManager;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationManager;
import com.alvolor.watchxpetandroid.managers.localNotificationManager.LocalNotificationRewardManager;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;
import com.alvolor.watchxpetandroid.managers.minigames.ToySlapGameManager;
import com.alvolor.watchxpetandroid.managers.minigames.TreatCatcherManager;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.StoreManagerConfig;
import com.alvolor.watchxpetandroid.models.Player;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.config.PetAccessoryConfig;
import com.alvolor.watchxpetandroid.models.config.PetCustomizeBackgroundShopConfig;
import com.alvolor.watchxpetandroid.models.events.AppEnteredBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundEvent;
import com.alvolor.watchxpetandroid.models.events.AppEnteredForegroundFromTrueBackgroundEvent;
import com.alvolor.watchxpetandroid.models.events.LaunchAppEvent;
import com.alvolor.watchxpetandroid.models.events.LocationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.NotificationFirebaseTokenRegisteredEvent;
import com.alvolor.watchxpetandroid.models.events.ProcessNotificationDataEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class GameHandler implements EventListener<ConfigUpdateCompleteEvent> {

    /**
     * Used as both the core and the maximum size of the startup pool, so that pool always runs
     * exactly this many threads.
     */
    public static final int processorCount = Runtime.getRuntime().availableProcessors();;
    public Context context;
    public Application application;
    public User user;
    public Player player;
    public Config config;
    public ConfigHandler configHandler;
    public StatusEmojiManager statusEmojiManager;
    public PetsManager petsManager;
    public PlayerLevelManager playerLevelManager;
    public PetLevelManager petLevelManager;
    public ActivePetManager activePetManager;
    public TrainerLevelManager trainerLevelManager;
    public PushNotificationManager pushNotificationManager;
    public LocalNotificationManager localNotificationManager;
    public PetEmoticonManager petEmoticonManager;
    public WalkActivityManager walkActivityManager;
    public InterstitialManager interstitialManager;
    public VideoAdManager videoAdManager;
    public BannerAdManager bannerAdManager;
    public RefreshAds refreshAds;
    /**
     * Holds the same object as application. onInitTaskFinished casts it to
     * GameHandlerInitializationListener, so the Application passed to init must implement that
     * interface.
     */
    public Application initializationListener;
    public final MaxApplovinManager applovinManager = new MaxApplovinManager();

    public PetActionChargeManager petActionChargeManager;
    public PetActionRechargeManager petActionRechargeManager;
    public PhotoAlbumManager photoAlbumManager;
    public PopupQueuer popupQueuer;
    public RateMeManager rateMeManager;
    public AccessoryPopupManager accessoryPopupManager;
    public LifestyleManager lifestyleManager;
    public AppOpenAdManager appOpenAdManager;
    public SecondsTickHelper secondsTickHelper;
    public PetMinigamesLoggingHelper petMinigamesLoggingHelper;

    public FlappyPetManager flappyPetManager;
    public TreatCatcherManager treatCatcherManager;
    public ToySlapGameManager toySlapGameManager;
    public WildPawGameManager wildPawGameManager;

    /**
     * A process-wide flag that is read and written only through isLoaded and setLoaded.
     */
    public static boolean loaded = false;

    public KaAppUpdates kaAppUpdates;

    public RedeemCreditsHandler redeemCreditsHandler;

    /**
     * Fixed at 1 and read through getLazyLoadAdsLevelBefore.
     */
    public final int lazyLoadAdsLevelBefore = 1;

    public AuthDataManager authDataManager;
    public WPCloudManager wpCloudManager;
    public WPZenvaDexLoadManager wpZenvaDexLoadManager;
    public WPCloudPopupManager wpCloudPopupManager;

    /**
     * Unit for the pool's keep-alive of 60. Core and maximum sizes are equal, so under
     * ThreadPoolExecutor's defaults idle threads never time out.
     */
    public static final TimeUnit initTimeoutUnit = TimeUnit.SECONDS;

    /**
     * Together with independentManagersReady, this gates startInitializationIfReady. Startup
     * begins only once both flags are true.
     */
    public  boolean mainConfigReady = false;
    public  boolean independentManagersReady = false;
    /**
     * Set once inside the synchronized startInitializationIfReady, so the startup sequence is
     * never entered twice on the same handler.
     */
    public boolean initializationStarted = false;
    /**
     * String-resource ids of the startup tasks that have not yet reported. It is changed only
     * inside synchronized methods. The 13 is only the initial capacity.
     */
    public final ArrayList<Integer> pendingInitTasks = new ArrayList<>(13);
    /**
     * An unbounded queue, so the pool never rejects work for lack of space before shutdown.
     * syncConfig builds its new pool on this same queue.
     */
    public LinkedBlockingQueue<Runnable> taskQueue;
    public ThreadPoolExecutor executor;

    public WPCloudLoggingManager wpCloudLoggingManager;

    /**
     * Each listener is created once per handler, so every later registration with
     * EagerEventDispatcher passes the same object.
     */
    public final LocationUpdatedListener locationUpdatedListener = new LocationUpdatedListener(this);
    public final LaunchAppListener launchAppListener = new LaunchAppListener(this);
    public final ProcessNotificationListener processNotificationDataListener = new ProcessNotificationListener(this);
    public final FirebaseTokenListener firebaseTokenListener = new FirebaseTokenListener(this);
    public final AppForegroundListener appForegroundListener = new AppForegroundListener(this);
    /**
     * These two listeners need no handler because they call only other singletons.
     */
    public final ForegroundFromTrueBackgroundListener foregroundFromTrueBackgroundListener = new ForegroundFromTrueBackgroundListener();
    public final AppBackgroundListener appBackgroundListener = new AppBackgroundListener();

    static {
        // Runs once, when the class is initialized. The instance built here is not kept. Callers
        // get the shared instance through sharedInstance.
        new GameHandler();
    }

    public GameHandler() {

    }

    /**
     * Holder idiom: the instance is built when sharedInstance first touches this class, and JVM
     * class initialization makes that creation thread-safe without locking.
     */
    public static final class SingletonHolder {
        public static final GameHandler instance = new GameHandler();
    }

    public static GameHandler sharedInstance() {
        return SingletonHolder.instance;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void setLoaded(boolean loaded) {
        GameHandler.loaded = loaded;
    }

    /**
     * Returns as soon as the two tasks are queued; the rest of startup happens on pool threads.
     * The config listener is registered before any task runs, so a download that finishes during
     * startup still reaches onEvent.
     */
    public void init(Application application) {
        initializationListener = application;
        this.context = application;
        this.application = application;

        initializeAnalyticsManager();

        //set application to get language
        LocaleHelper.setup(this.application);
        LocalizationStringsListHelper.setup(this.application);
        DeviceInfoHelper.getInstance().initialize(this.context);

        // Each call builds a new queue and pool, replacing any earlier ones.
        taskQueue = new LinkedBlockingQueue<>();
        executor = new ThreadPoolExecutor(processorCount, processorCount, 60, initTimeoutUnit, taskQueue);

        EagerEventDispatcher.addListener(R.string.event_config_download_complete, this);

        executor.execute(new ErrorLogSetupTask(this, 5));

        // initializeUser runs on a pool thread. It is one of the two places that can unblock
        // startInitializationIfReady.
        executor.execute(this::initializeUser);
    }

    /**
     * Sets up helpers that need the app's resources. It defers server-time setup to the next frame
     * and starts a session only after the saved session data has loaded. It also turns
     * KaAppStateTracker callbacks into dispatcher events.
     */
    public void initializeUtils() {
        initializeAnalyticsManager();

        ResourceIDHelper.init(context.getResources());
        ColorHelper.init(context.getResources());
        TimeUtil.init();
        // The Callable returns null because only its side effect matters.
        // EagerServerTimeHandler.init runs on the next frame, not during this call.
        Dispatcher.invokeNextFrame(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                EagerServerTimeHandler.init();
                return null;
            }
        });

        NetworkUtil.initialize(context);

        SessionTracker.initialize(context);

        // startSession is called from the load callback, so a session never starts before its
        // saved data is in place.
        SessionTracker.sharedInstance().loadSessionData(new SaveLoadSessionData() {
            @Override
            public void onLoadSessionData() {
                SessionTracker.sharedInstance().startSession();
            }

            @Override
            public void onSaveSessionData() {

            }
        });

        KaAppStateTracker.getSharedInstance().setOnAppEnterForegroundListener(new KaAppStateTracker.OnAppEnterForegroundListener() {
            @Override
            public void onAppEnterForeground() {
                EagerEventDispatcher.dispatch(new AppEnteredForegroundEvent());
            }

            @Override
            public void onAppEnterForegroundFromTrueBackground() {

            }
        });

        KaAppStateTracker.getSharedInstance().setOnAppEnterBackgroundListener(new KaAppStateTracker.OnAppEnterBackgroundListener() {
            @Override
            public void onAppEnterBackground(String s) {
                // The event carries the tracker listener as its source and the string the tracker
                // passed in.
                AppEnteredBackgroundEvent appEnteredBackgroundEvent = new AppEnteredBackgroundEvent(this, s);
                EagerEventDispatcher.dispatch(appEnteredBackgroundEvent);
            }
        });

        GoogleManagerV2.onApplicationOnCreate(context);
    }

    /**
     * The guard makes repeated calls harmless: init and initializeUtils both call this, and the
     * context is set up only the first time.
     */
    public void initializeAnalyticsManager() {
        if(!AnalyticsManager.getInstance().hasInitializedContext())
            AnalyticsManager.getInstance().initialize(context);
    }

    /**
     * Runs near the end of onInitTaskFinished, after the config has been applied. The seven event
     * listeners are registered only here, so none of them hears an event dispatched before startup
     * completes. The location listener may already have been added in startInitializationIfReady.
     */
    public void initializeRemainingManagers(){
        RewardManager.initRewardManager(application);

        localNotificationManager = new LocalNotificationManager(application);
        // The local notification manager receives the config loaded at startup. Later config
        // updates are not passed to it here.
        localNotificationManager.setConfig(config);

        redeemCreditsHandler = new RedeemCreditsHandler(application, user);

        LocalNotificationRewardManager.initialize(application);

        EagerEventDispatcher.addListener(R.string.event_launch_app, launchAppListener);
        EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, appForegroundListener);
        EagerEventDispatcher.addListener(R.string.event_location_updated, locationUpdatedListener);
        EagerEventDispatcher.addListener(R.string.event_process_notification_data, processNotificationDataListener);
        EagerEventDispatcher.addListener(R.string.event_notification_firebase_token_registered, firebaseTokenListener);
        EagerEventDispatcher.addListener(R.string.event_app_entered_background, appBackgroundListener);
        EagerEventDispatcher.addListener(R.string.event_app_entered_foreground_from_true_background, foregroundFromTrueBackgroundListener);
    }

    public void syncConfig() {
        // Builds a new pool on the existing taskQueue, so the tasks that initSubscriptionAndAds
        // queues at the end of this method run on this pool.
        executor = new ThreadPoolExecutor(processorCount, processorCount, 60, initTimeoutUnit, taskQueue);

        // The small config is set up only when the handler is first created; later calls reuse the
        // existing handler.
        if (configHandler == null) {
            configHandler = new ConfigHandler(context);
            configHandler.initSmallConfig();
        }

        configHandler.initMainConfig();
        // When the main config fails to initialize, the error is logged and the config is rebuilt
        // from the binary copy. Either way, config then holds whatever configHandler has.
        if(!configHandler.getConfig().isInitializationSuccessful())
        {
            KaErrorLog.getSharedInstance().logError("Config initialization failed", "Initialization failed. Getting config from binary");
            configHandler.initConfigUsingBinary();
        }
        config = configHandler.getConfig();
        // load remote data
        configHandler.retrieveRemoteData();

        initSubscriptionAndAds();
    }

    /**
     * A call made while either flag is false does nothing. The two tasks that set the flags may
     * both see them true, so only the first call that does adds the four ids and submits the tasks.
     */
    public final synchronized void startInitializationIfReady()
    {
        if (!mainConfigReady || !independentManagersReady || initializationStarted)
        {
            return;
        }
        // Set before any work and inside the lock, so a second caller that finds both flags true
        // returns at the check above.
        initializationStarted = true;

        // The ids are added before any task is submitted, so no task can report an id that is not
        // yet listed. Example: after three of the four ids are removed, one remains; the fourth
        // removal empties the list and completes startup.
        pendingInitTasks.add(R.string.independent_managers_initialization);
        pendingInitTasks.add(R.string.config_dependent_managers_initialization);
        pendingInitTasks.add(R.string.config_dependent_managers_initialization_2);
        pendingInitTasks.add(R.string.ads_manager_initialization);

        // Raises the priority of the calling pool thread for the rest of the synchronous config
        // load below.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        executor.execute(new ManagerSetupLogRequeueTask(this, 4));

        // Same config load and binary fallback as in syncConfig, here run once per startup.
        if (configHandler == null) {
            configHandler = new ConfigHandler(context);
            configHandler.initSmallConfig();
        }

        configHandler.initMainConfig();
        if(!configHandler.getConfig().isInitializationSuccessful())
        {
            KaErrorLog.getSharedInstance().logError("Config initialization failed", "Initialization failed. Getting config from binary");
            configHandler.initConfigUsingBinary();
        }
        config = configHandler.getConfig();
        // FeatureManager receives the config here, before the managers are set up;
        // applyConfigUpdates sets it again later.
        FeatureManager.getInstance().setConfig(config);

        //this lets us know we already have a static flag set
        if(!KaLocalyticsManager.getInstance().isStaticFlagAlreadySet()){
            EagerEventDispatcher.addListener(R.string.event_location_updated, locationUpdatedListener);
        }

        initSubscriptionAndAds();
    }

    /**
     * Sets up subscriptions before the store that reads them, and the app-open ad manager before
     * it is handed to the interstitial manager and applovinManager. It then queues three tasks on
     * the current executor. appOpenAdManager must be assigned here, because applyConfigUpdates
     * calls onConfigUpdate on it.
     */
    public final void initSubscriptionAndAds() {
        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
        subscriptionManager.initialize(application);
        subscriptionManager.refreshSpammableSubscriptionData();
        StoreManager.getInstance().querySubscriptionsPurchaseHistory(subscriptionManager);
        StoreManager.getInstance().setSubscriptionManager(subscriptionManager);

        StoreManager.getInstance().setConfig(config);

        appOpenAdManager = AppOpenAdManager.getInstance();
        appOpenAdManager.initialize(application);
        InterstitialManager.getInstance().setAppOpenAdManager(appOpenAdManager);
        applovinManager.setOptionalListener(appOpenAdManager);
        CrashlyticsHelper.updateKeys(application);

        // This task reports config_dependent_managers_initialization when it finishes, removing
        // one of the four pending ids.
        executor.execute(this::initializeConfigDependentManagers);

        executor.execute(new SaveInitOrCleanupRunnable(this, 5));

        executor.execute(new ProgressAdsPetSoundTask(this, 4));

    }

    /**
     * Sets up the user, whose saved data is loaded once the pets exist, then lets startup go on.
     */
    public final void initializeUser() {
        // The pool thread runs at foreground priority while the user and its player are set up.
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        user = User.instance;
        user.initialize(application);
        player = user.getPlayer();
        // The flag is set before the check. If the main config is not ready yet, the call returns
        // and startup waits until the other flag is set and startInitializationIfReady is called
        // again.
        independentManagersReady = true;
        startInitializationIfReady();
    }

    /**
     * Sets up the managers that read the config and the saved pet data, restores the active pet
     * and starts the second ticks.
     */
    public final void initializeConfigDependentManagers() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        // The config-only managers are set up first. The level, pet and action managers below read
        // the config they prepare.
        PetStatusConfigManager.instance.onConfigUpdate(config);
        PetsConfigManager.instance.initialize(config);
        PetsConfigManager.instance.updatePetConfig();
        PetExperienceManager.instance.initialize(config);
        PetExperienceManager.instance.updateConfig();
        PetLevelUPTrainerXPManager.instance.initialize(config);
        PetLevelUPTrainerXPManager.instance.updateConfig();
        TrainerExperienceManager.instance.initialize(config);
        TrainerExperienceManager.instance.updateConfig();
        TrainerCoinRewardManager.instance.initialize(config);
        TrainerCoinRewardManager.instance.updateConfig();
        trainerLevelManager = TrainerLevelManager.getInstance();
        trainerLevelManager.updateConfig();
        PetUnlockRulesManager.getInstance().setConfig(config);
        ActivityListConfigManager.getInstance().initialize(config);
        ActivityListConfigManager.getInstance().updateActivityListConfig();
        DevicePerformanceManager.getInstance().initialize(context);

        // The pet level manager receives its config and user before updateConfig and initialize
        // run on them.
        petLevelManager = PetLevelManager.instance;
        petLevelManager.setConfig(config);
        petLevelManager.setUser(user);
        petLevelManager.updateConfig();
        petLevelManager.initialize();
        playerLevelManager = PlayerLevelManager.instance;
        playerLevelManager.setConfig(config);
        playerLevelManager.setPlayer(player);

        petsManager = PetsManager.instance;
        petsManager.setPlayer(player);
        petsManager.initialize(config);
        // The saved pets data is read onto the pets, which exist only from here on.
        user.loadData();
        petsManager.updateWithUser(user);
        PetUnlockManager.instance.initialize(context);
        PetUnlockManager.instance.loadData();
        // Both action managers load their saved data here because setPetAsActivePet below calls
        // setupForPet on them.
        petActionChargeManager = PetActionChargeManager.getInstance();
        petActionChargeManager.initialize(context);
        petActionChargeManager.loadData();
        petActionRechargeManager = PetActionRechargeManager.instance;
        petActionRechargeManager.initialize(context);
        petActionRechargeManager.loadData();
        // activePetManager must be initialized before the active pet is restored, since
        // setPetAsActivePet calls activatePet on it.
        activePetManager = ActivePetManager.getInstance();
        activePetManager.setPlayer(player);
        activePetManager.initialize(configHandler);

        // A new status emoji manager is built on each run. applyConfigUpdates later uses this
        // field and the minigame fields set below, so they must exist before startup completes.
        statusEmojiManager = new StatusEmojiManager();
        petEmoticonManager = PetEmoticonManager.instance;
        rateMeManager = RateMeManager.getInstance();
        accessoryPopupManager = AccessoryPopupManager.getInstance();
        lifestyleManager = LifestyleManager.getInstance();
        lifestyleManager.initialize(context);
        lifestyleManager.loadData();
        walkActivityManager = WalkActivityManager.getInstance();
        walkActivityManager.initialize(context);
        walkActivityManager.updateConfig();
        walkActivityManager.loadData();
        photoAlbumManager = PhotoAlbumManager.getInstance();
        photoAlbumManager.init(context);
        // The saved accessories and backgrounds keep only the ids their configs hold.
        PetAccessoryConfig.getInstance().onConfigUpdate(config.petAccessories);
        PetCustomizeBackgroundShopConfig.getInstance().onConfigUpdate(config.petCustomizeBackground);
        PetAccessoryManager.getInstance().setPetAccessoryData(context);
        PetCustomizeBackgroundManager.getInstance().setPetBackgroundData(context);
        petMinigamesLoggingHelper = PetMinigamesLoggingHelper.getInstance();
        petMinigamesLoggingHelper.initialize(context);
        NapManager.init(context);
        flappyPetManager = FlappyPetManager.getInstance();
        treatCatcherManager = TreatCatcherManager.getInstance();
        toySlapGameManager = ToySlapGameManager.getInstance();
        wildPawGameManager = WildPawGameManager.getInstance();

        // The saved active pet becomes active again.
        Pet activePet = player.getActivePet() == null ? null : petsManager.getPet(player.getActivePet());
        if (activePet != null) {
            setPetAsActivePet(activePet);
        }

        // The second ticks start only after the active pet has been restored.
        secondsTickHelper = SecondsTickHelper.getInstance();
        secondsTickHelper.initialize(1, false);
        secondsTickHelper.startTicks();

        // Reports this task. Startup completes here only if this was the last pending id.
        onInitTaskFinished(R.string.config_dependent_managers_initialization);
    }

    /**
     * A call does nothing unless it removes a listed id and leaves the list empty, so an unknown
     * or repeated id is ignored. Integer.valueOf makes remove treat the id as an element rather
     * than as a list index. Example: with ids A and B pending, reporting A leaves B and returns;
     * reporting A again returns at once; reporting B empties the list and continues.
     */
    public final synchronized void onInitTaskFinished(@StringRes int taskId)
    {
        if(!pendingInitTasks.remove(Integer.valueOf(taskId)) || !pendingInitTasks.isEmpty())
        {
            return;
        }

        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);

        // Tasks already queued still run, but any later execute on this pool is rejected with
        // RejectedExecutionException under the default policy.
        executor.shutdown(); // make sure no more tasks can be executed

        // load all user data
        loadUserData();

        // update config
        applyConfigUpdates();
        // A remote fetch follows, then periodic updates start. The resulting downloads come back
        // through onEvent.
        configHandler.retrieveRemoteData();

        configHandler.startUpdateInterval();

        initializeRemainingManagers();
        initZenvaDex();

        // The listener is told only after every manager above is set up and the listeners are
        // registered.
        if (initializationListener != null) {
            ((GameHandlerInitializationListener)initializationListener).didInitializeGameHandler();
        }
    }

    /**
     * The save/load manager and authDataManager must exist before registerZenvaDexIOs adds them.
     * WPCloudManager is built last, after every IO is registered.
     */
    public final void initZenvaDex() {
        authDataManager = new AuthDataManager(context);
        wpCloudPopupManager = new WPCloudPopupManager(context, popupQueuer);
        wpCloudLoggingManager = new WPCloudLoggingManager();
        wpZenvaDexLoadManager = new WPZenvaDexLoadManager();
        registerZenvaDexIOs();
        wpCloudManager = new WPCloudManager(context, authDataManager, wpZenvaDexLoadManager, wpCloudPopupManager, wpCloudLoggingManager);
    }

    /**
     * Re-registers the IO list. Each getter is read again, so any manager instances replaced since
     * startup are picked up.
     */
    public void resetZenvaDexListeners() {
        registerZenvaDexIOs();
    }

    /**
     * The list is cleared first, so calling this again, as resetZenvaDexListeners does, replaces
     * the list instead of adding duplicates.
     */
    public final void registerZenvaDexIOs() {
        wpZenvaDexLoadManager.clearZenvaDexIOs();
        // The IOs are added in this fixed order, beginning with authDataManager, which
        // initZenvaDex creates just before this call.
        wpZenvaDexLoadManager.addZenvaDexIO(authDataManager);
        wpZenvaDexLoadManager.addZenvaDexIO(User.instance);
        wpZenvaDexLoadManager.addZenvaDexIO(PetUnlockManager.instance);
        wpZenvaDexLoadManager.addZenvaDexIO(PetAccessoryManager.getInstance().getPetAccessoryData());
        wpZenvaDexLoadManager.addZenvaDexIO(PetActionRechargeManager.instance);
        wpZenvaDexLoadManager.addZenvaDexIO(PetActionChargeManager.getInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(LifestyleManager.getInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(SubscriptionManager.getInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(WalkActivityManager.getInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(PhotoAlbumManager.getInstance().getData());
        wpZenvaDexLoadManager.addZenvaDexIO(LocalNotificationRewardManager.getInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(DayTrackingManager.instance.getSaveManager());
        wpZenvaDexLoadManager.addZenvaDexIO(SessionTracker.sharedInstance());
        wpZenvaDexLoadManager.addZenvaDexIO(UserValueTracker.sharedInstance());
    }

    public void initRemainingInMainThread() {
    }

    /**
     * Runs once at startup completion and again on every ConfigUpdateCompleteEvent. It relies on
     * the manager fields set during startup, including appOpenAdManager, statusEmojiManager and
     * the minigame managers. It pushes the current config to each manager in turn.
     */
    public final void applyConfigUpdates(){
        RVLayoutHelper.onConfigUpdate(config.gameConfig);
        FeatureManager.getInstance().setConfig(config);

        StoreManagerConfig.onConfigUpdate(config.gameConfig);

        InterstitialManager.updateWithFlightConfig( config );

        appOpenAdManager.onConfigUpdate( config.aoaSettings );

        VideoAdManager.updateWithGameConfig( config );

        PettingManagerSpine.update( config );

        BannerAdManager.getInstance().updateWithFlightConfig( config );

        refreshAds.execute(true);

        // update applovin as to what device is being used.
        if (AdAvailabilityHelper.isAdsEnabled()) {
            applovinManager.setDeviceForBannerAds(context.getResources().getBoolean(R.bool.isTablet));
        }

        PremiumHeartsManager.getInstance().update();

        // All three consent calls share one try block. A missing or non-numeric key skips the
        // rest, including updateUserProvidedConsent, and the existing consent data stays as it
        // was.
        try {
            KaUserConsentManager.updateAcceptedCountryCodes(config.gameConfig.getString("listOfEUGeos"));
            KaUserConsentManager.getSharedInstance().setDefaultEUConsent(config.gameConfig.getInt("defaultEUConsent") == 1);
            KaUserConsentManager.updateUserProvidedConsent();
        } catch (JSONException e) {
        }

        getAnalyticsManager().updateAnalyticsMetadata();

        toySlapGameManager.updateWithConfig(config);

        treatCatcherManager.updateWithConfig(config);

        flappyPetManager.updateWithConfig(config);

        wildPawGameManager.updateWithConfig(config);

        petEmoticonManager.updateConfig(config.petEmoticonOffset);
        rateMeManager.updateConfig(config);
        accessoryPopupManager.updateConfig(config);
        lifestyleManager.updateConfig(config);

        // 25 is kept whenever reading the key throws. Example: with no statusEmojiThreshold key in
        // gameConfig, getInt throws and the manager receives 25.
        int statusEmojiThreshold = 25;
        try{
            statusEmojiThreshold = config.gameConfig.getInt("statusEmojiThreshold");
        }catch (Exception e){
            // keep the default threshold
        }
        statusEmojiManager.onConfigUpdate(config.emojiStatusConfig, statusEmojiThreshold);

        // The rules manager reads its config before it rebuilds the unlock rules from it.
        PetUnlockRulesManager.getInstance().updateConfig();
        PetUnlockRulesManager.getInstance().updatePetUnlockRules();

        PetRatesManager.getInstance().onConfigUpdate(config.petRates);

        PetMeterDecreaseRateManager.getInstance().onConfigUpdate(config.petDepleteRates);

        PetEvolutionManager.getInstance().onConfigUpdate(config.petEvolutionDetails);

        PetGreetingManager.getInstance().update();

        // update device profiles
        DevicePerformanceManager.getInstance().updateDeviceProfiles(config);
        DevicePerformanceManager.getInstance().updateActiveDeviceProfile();

        // Re-applies the accessory and background configs that initializeConfigDependentManagers
        // first applied at startup.
        PetAccessoryConfig.getInstance().onConfigUpdate(config.petAccessories);
        PetCustomizeBackgroundShopConfig.getInstance().onConfigUpdate(config.petCustomizeBackground);

        NapManager.onUpdateConfig(config);

        WPCloudConfig.onConfigUpdate(config);

        WidgetUpdateHelper.onConfigUpdate();
    }


    /**
     * Called once, from onInitTaskFinished, before initZenvaDex. There, registerZenvaDexIOs reads
     * UserValueTracker.sharedInstance().
     */
    public void loadUserData(){
        // set config and player to analytics manager
        AnalyticsManager.getInstance().setConfig(config);
        AnalyticsManager.getInstance().setPlayer(user.getPlayer());

        // loading user value system data
        new UserValueTracker(context);


        MetadataManager.sharedInstance().initialize(context);

        RootBeerHelper.init(context);

        new LocalyticsDimensionManager();
    }

    /**
     * Uses the Application stored by init.
     */
    public void handleLocationUpdatedForLocalyticsAndFirebase() {
        handleLocationUpdatedForLocalyticsAndFirebase(this.application);
    }

    /**
     * Does nothing until KaLocalyticsManager is initialized. On the first update, both key-country
     * flags are computed through LocalyticsHelper and stored as static flags. Later updates reuse
     * the stored values. When only the event flag is stored, the push flag falls back to it.
     * Example: the first update computes true and false and stores them; the next update reads
     * back true and false and passes them on unchanged.
     */
    public void handleLocationUpdatedForLocalyticsAndFirebase(Application application) {
        if(KaLocalyticsManager.getInstance().isInitialized()) {

            boolean isInKeyCountryForLocalytics;
            boolean isInKeyCountryForPushNotif;

            if(KaLocalyticsManager.getInstance().isStaticFlagAlreadySet()){
                isInKeyCountryForLocalytics = KaLocalyticsManager.getInstance().isFlagAsKeyCountry();
                if(KaLocalyticsManager.getInstance().isPushNotifStaticFlagAlreadySet()){
                    isInKeyCountryForPushNotif = KaLocalyticsManager.getInstance().isPushNotifFlagAsKeyCountry();

                }
                else{
                    isInKeyCountryForPushNotif = isInKeyCountryForLocalytics;
                }
            }
            else{
                isInKeyCountryForLocalytics = LocalyticsHelper.isLogEventsInAKeyCountry();
                isInKeyCountryForPushNotif = LocalyticsHelper.isPushNotifInAKeyCountry();

                KaLocalyticsManager.getInstance().setLocalyticsStaticFlag(isInKeyCountryForLocalytics);
                KaLocalyticsManager.getInstance().setLocalyticsPushNotifStaticFlag(isInKeyCountryForPushNotif);
            }

            KaLocalyticsManager.getInstance().handleLocationUpdated(application, isInKeyCountryForLocalytics, isInKeyCountryForPushNotif);

            // The push flag decides how push notifications are set up; the manager is created here
            // on first use.
            getPushNotificationManager().setupPushNotification(application, isInKeyCountryForPushNotif);
        }
    }

    public void registerPushNotification(){

    }

    /**
     * Exposes applovinManager through the ads interface. The same object is returned on every
     * call.
     */
    public AdsManagerInterface getAdsManager() {
        return this.applovinManager;
    }

    public AnalyticsManager getAnalyticsManager(){
        return AnalyticsManager.getInstance();
    }


    public Application getApplication() {
        return application;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Creates a handler lazily but does not call initSmallConfig, unlike
     * startInitializationIfReady and syncConfig.
     */
    public ConfigHandler getConfigHandler() {
        if(configHandler == null )
            configHandler = new ConfigHandler(context);
        return configHandler;
    }

    /**
     * Requires configHandler to exist already, because unlike getConfigHandler it does not create
     * one.
     */
    public void retrieveConfigFromRemote() {
        configHandler.retrieveRemoteData();
    }

    public BannerAdManager getmBannerAdManager() {
        return bannerAdManager;
    }

    public InterstitialManager getInterstitialManager() {
        return interstitialManager;
    }

    public VideoAdManager getVideoAdManager() {
        return videoAdManager;
    }

    public RefreshAds getRefreshAds() {
        return refreshAds;
    }

    public PetEmoticonManager getPetEmoticonManager(){
        return petEmoticonManager;
    }

    public StatusEmojiManager getStatusEmojiManager() {
        return statusEmojiManager;
    }

    public int getLazyLoadAdsLevelBefore() {
        return lazyLoadAdsLevelBefore;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * On first use the manager is built with the config current at that moment. Later config
     * changes are not passed to it through this getter.
     */
    public PushNotificationManager getPushNotificationManager() {
        if(pushNotificationManager == null)
            pushNotificationManager = new PushNotificationManager(config);
        return pushNotificationManager;
    }

    /**
     * Sets up the shared decompress manager on a separate named thread. The method returns without
     * waiting for it.
     */
    public void retrieveDealsConfig() {
        // start thread
        Thread thread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        ZipArchiveDecompressManager.getSharedInstance().setContext(application);
                        ZipArchiveDecompressManager.getSharedInstance().setSerializer(KaObjectSerializer.getSharedInstance());
                    }
                }, "GameHandlerThread-retrieveDealsConfig");
        thread.start();
    }

    public void resetGame(){
    }


    /**
     * Does nothing until initializeRemainingManagers has created the handler.
     */
    public void checkRedeem() {
        if (redeemCreditsHandler != null)
            redeemCreditsHandler.checkRedeemCredits();
    }

    public void setDidUpdateGame(boolean value){
    }

    public KaAppUpdates getKaAppUpdates() {
        return kaAppUpdates;
    }

    public WPCloudManager getCloudManager() {
        return wpCloudManager;
    }

    public PopupQueuer getPopupQueuer() {
        return popupQueuer;
    }

    /**
     * @return LocalNotificationManager
     */
    public LocalNotificationManager getLocalNotificationManager() {
        return localNotificationManager;
    }

    /**
     * @return PetMinigamesLoggingHelper
     */
    public PetMinigamesLoggingHelper getPetMiniGamesLoggingHelper() {
        return petMinigamesLoggingHelper;
    }

    /**
     * The charge and recharge managers are set up for the pet's id before the pet is activated.
     * The pet's name is then stored as a Crashlytics key. This needs the managers created in
     * initializeConfigDependentManagers.
     */
    public void setPetAsActivePet(Pet pet){
        petActionChargeManager.setupForPet(pet.getIdentifier());
        petActionRechargeManager.setupForPet(pet.getIdentifier());
        activePetManager.activatePet(pet);

        CrashlyticsHelper.setString("ACTIVE_PET", pet.getPetName());
    }

    public User getUser() {
        return user;
    }

    public PhotoAlbumManager getPhotoAlbumManager() {
        return photoAlbumManager;
    }

    public WalkActivityManager getWalkActivityManager(){
        return walkActivityManager;
    }

    public PetActionChargeManager getPetActionChargeManager() {
        return petActionChargeManager;
    }

    public TreatCatcherManager getTreatCatcherManager() {
        return treatCatcherManager;
    }

    public ToySlapGameManager getToySlapGameManager() {
        return toySlapGameManager;
    }



    /**
     * Maps each launch type to its Crashlytics label, with REGULAR and any other value giving
     * "default". launchType must not be null, because a switch on a null enum throws
     * NullPointerException; LaunchAppListener substitutes REGULAR for null.
     */
    public static String launchTypeToString(GameHandler gameHandler, MetricsConstants.LaunchType launchType) {
        String launchTypeString;
        switch (launchType){
            case URL_SCHEME:
                launchTypeString = "customurl";
                break;
            case PUSH_NOTIFICATION:
                launchTypeString = "pushnotification";
                break;
            case LOCAL_NOTIFICATION:
                launchTypeString = "localnotification";
                break;
            case REGULAR:
            default:
                launchTypeString = "default";
                break;
        }
        return launchTypeString;
    }

    /**
     * Throws a plain Exception, without a message, while walkActivityManager is still unset.
     */
    public String getWalkActivityTimerText() throws Exception {
        if(walkActivityManager != null)
            return walkActivityManager.getTimerText();
        throw new Exception();
    }

    /**
     * Re-applies the downloaded config before dispatching ConfigUpdatedEvent, so listeners of that
     * event see managers that are already updated. The event is dispatched with both arguments
     * null.
     */
    @Override
    public void onEvent(@NonNull ConfigUpdateCompleteEvent event) {
        applyConfigUpdates();
        EagerEventDispatcher.dispatch(new ConfigUpdatedEvent(null, null));
    }

    /**
     * On background, pauses the music and records when multitasking began.
     */
    public static final class AppBackgroundListener implements EventListener<AppEnteredBackgroundEvent> {
        @Override
        public void onEvent(@NonNull AppEnteredBackgroundEvent e) {
            WatchPetSoundManager.getInstance().pauseMusic();
            DevicePerformanceManager.getInstance().updateMultiTaskStartDate();
        }
    }

    /**
     * On foreground, checks for redeemable credits and updates the multitasking state in
     * DevicePerformanceManager.
     */
    public static final class AppForegroundListener implements EventListener<AppEnteredForegroundEvent> {
        private final GameHandler handler;

        public AppForegroundListener(GameHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(@NonNull AppEnteredForegroundEvent e) {
            this.handler.checkRedeem();
            DevicePerformanceManager.getInstance().updateOnMultiTask();
        }
    }

    public static final class ForegroundFromTrueBackgroundListener implements EventListener<AppEnteredForegroundFromTrueBackgroundEvent> {

        @Override
        public void onEvent(@NonNull AppEnteredForegroundFromTrueBackgroundEvent e) {
            PetGreetingManager.getInstance().onMultitaskIn();
        }
    }

    /**
     * Casts the event data to the token string and hands it to the Application for registration.
     */
    public static final class FirebaseTokenListener implements EventListener<NotificationFirebaseTokenRegisteredEvent> {
        private final GameHandler handler;

        public FirebaseTokenListener(GameHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(@NonNull NotificationFirebaseTokenRegisteredEvent e) {
            String token = (String) e.getData();
            this.handler.application.registerFCMToken(token);
        }
    }

    /**
     * Takes the notification extras from the launch details and hands them to NotificationHandler.
     */
    public static final class ProcessNotificationListener implements EventListener<ProcessNotificationDataEvent> {
        private final GameHandler handler;

        public ProcessNotificationListener(GameHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(@NonNull ProcessNotificationDataEvent e) {
            Bundle launchExtras = (Bundle) e.getLaunchDetail().get("launchExtras");
            NotificationHandler.handleNotificationOnAppLaunch(this.handler.application, launchExtras);
        }
    }

    /**
     * Logs one launch event per app launch, with its startup time and widget count. For
     * notification launches it also processes the notification first. The type and params keys are
     * read from the launch details; a missing type is treated as a regular launch.
     */
    public static final class LaunchAppListener implements EventListener<LaunchAppEvent> {
        private final GameHandler handler;

        public LaunchAppListener(GameHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(@NonNull LaunchAppEvent e) {
            HashMap<String, Object> launchDetail = e.getLaunchDetail();
            MetricsConstants.LaunchType launchType = (MetricsConstants.LaunchType) launchDetail.get("type");
            String params = (String) launchDetail.get("params");

            // A negative elapsed time is clamped, so -3 becomes 0 before it is shown or logged.
            double startupTime = this.handler.application.elapsedTime();
            if(startupTime < 0)
                startupTime = 0;

            // Debuggable builds also show the startup time as a toast and write it to the error
            // log.
            if (AppInfo.debuggable()) {
                String message = String.format(Locale.getDefault(),"Startup Time: %.2fms", startupTime);
                Toast.makeText(this.handler.application, message, Toast.LENGTH_LONG).show();
                Log.e("STARTUP", message);
            }

            // For URL launches the launch type's own name is logged as the notification type.
            if (launchType == MetricsConstants.LaunchType.URL_SCHEME) {
                this.handler.getAnalyticsManager().logLaunchGameWithAdId(launchType, params, launchType.toString(), startupTime, WidgetCountHelper.getNumberOfWidgets(this.handler.context));
            }
            else if (launchType == MetricsConstants.LaunchType.PUSH_NOTIFICATION || launchType == MetricsConstants.LaunchType.LOCAL_NOTIFICATION) {
                Bundle launchExtras = (Bundle) launchDetail.get("launchExtras");
                // The notification is handled even when the extras are null; the null check comes
                // after.
                NotificationHandler.handleNotificationOnAppLaunch(this.handler.application, launchExtras);

                String notificationType = "";

                // The same launchExtras entry is read again as the notification data.
                Bundle notificationData = (Bundle) launchDetail.get("launchExtras");
                if (notificationData != null) {
                    if (launchType == MetricsConstants.LaunchType.LOCAL_NOTIFICATION) {
                        notificationType = notificationData.getString("action");
                        User user = User.instance;
                        // The id is stored as a rewarded local notification and saved at once.
                        // Analytics gets the same id as text.
                        user.addRewardedLocalNotification(notificationData.getInt("id"));
                        user.saveData();
                        AnalyticsManager.getInstance().logLocalNotificationOpen(String.valueOf(notificationData.getInt("id")));
                    }
                } else {
                    // With no extras, the method returns here: no launch event is logged and
                    // LAUNCH_TYPE is not set.
                    return;
                }
                // Push launches log an empty notification type; only local launches fill it from
                // the action.
                this.handler.getAnalyticsManager().logLaunchGameWithAdId(launchType, params, notificationType, startupTime, WidgetCountHelper.getNumberOfWidgets(this.handler.context));
            }
            else {
                // Reached for REGULAR and for a null type. Both are logged as REGULAR with empty
                // params and an empty notification type.
                this.handler.getAnalyticsManager().logLaunchGameWithAdId(MetricsConstants.LaunchType.REGULAR, "", "", startupTime, WidgetCountHelper.getNumberOfWidgets(this.handler.context));
            }

            // A null launch type is recorded as REGULAR, which keeps launchTypeToString from
            // switching on null.
            if (launchType != null)
                CrashlyticsHelper.setString("LAUNCH_TYPE", GameHandler.launchTypeToString(this.handler, launchType));
            else
                CrashlyticsHelper.setString("LAUNCH_TYPE", GameHandler.launchTypeToString(this.handler, MetricsConstants.LaunchType.REGULAR));
        }
    }

    /**
     * Each location update informs the analytics manager and then refreshes the key-country setup
     * for Localytics and push.
     */
    public static final class LocationUpdatedListener implements EventListener<LocationUpdatedEvent> {
        private final GameHandler handler;

        public LocationUpdatedListener(GameHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(@NonNull LocationUpdatedEvent e) {
            handler.getAnalyticsManager().onLocationUpdated();
            handler.handleLocationUpdatedForLocalyticsAndFirebase();
        }
    }
}
