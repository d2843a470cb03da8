/*
 * Collects game, player and device state into string maps and sends each map as a named event
 * through the shared KaAnalytics instance, with an allowed-network type chosen per call. One
 * instance is held by the nested holder class. initialize captures the device and build values,
 * setConfig and setPlayer supply the objects the metric helpers read, and
 * initializeKaAnalyticsNetworks builds the networks from the config's JSON and hands them to
 * KaAnalytics. Most loggers start from one of three helpers, addCommonMetrics, addPlayerMetrics or
 * addUserMetrics, and then add their own keys. The ad loggers and logIapEvent send one event under
 * a fixed name, then a second event to the Firebase network type only, whose name carries a status
 * suffix.
 */
package com.alvolor.watchxpetandroid.managers;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.billing.PurchaseResult;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalytics;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkConfigData;
import com.alvolor.sharedlibs.kaAnalytics.KaAnalyticsNetworkType;
import com.alvolor.sharedlibs.kaAnalytics.KaEvent;
import com.alvolor.sharedlibs.kaAnalytics.KaEventWithDeltaDNA;
import com.alvolor.sharedlibs.kaAnalytics.KaLocalyticsActivityLifecycleCallbacks;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaFirebaseAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaLocalyticsAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaLocalyticsAnalyticsNetworkDelegate;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaPhoenixAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaSessionLogsAnalyticsNetwork;
import com.alvolor.sharedlibs.kaAnalytics.analyticsNetwork.KaTenjinAnalyticsNetwork;
import com.alvolor.sharedlibs.kaSesionLogs.KaSessionLogs;
import com.alvolor.sharedlibs.userConsent.KaUserConsent;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.constants.MetricsConstants;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.PurchasableItemType;
import com.alvolor.watchxpetandroid.helpers.DayOfPlayingHelper;
import com.alvolor.watchxpetandroid.helpers.DayTrackingManager;
import com.alvolor.watchxpetandroid.helpers.DeviceInfoHelper;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.managers.store.billingv3.StoreManagerConfig;
import com.alvolor.watchxpetandroid.models.ItemType;
import com.alvolor.watchxpetandroid.models.Player;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.ad.AppOpenAd;
import com.alvolor.watchxpetandroid.models.ad.BannerAd;
import com.alvolor.watchxpetandroid.models.ad.InterstitialAd;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;
import com.alvolor.watchxpetandroid.systems.uservaluetracking.UserValueTracker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces so the network built from KaLocalyticsAnalyticsNetwork and
 * the activity lifecycle callbacks can call back into updateMetadata and logForSessionEnd. Both
 * links are set up in initializeKaAnalyticsNetworks: the instance is registered as the lifecycle
 * logging data source there, and as the network's delegate once the config JSON is found.
 */
public class AnalyticsManager implements KaLocalyticsAnalyticsNetworkDelegate, KaLocalyticsActivityLifecycleCallbacks.LoggingDataSource {

    /**
     * Locale.US keeps the digits ASCII whatever the device language, and %d adds no grouping, so
     * 1234 becomes "1234" and -5 becomes "-5".
     */
    public static String formatInt(int value) {
        return String.format(Locale.US, "%d", value);
    }

    /**
     * Refreshes the user's day-of-playing data through DayOfPlayingHelper before reading it, so
     * every call can change stored user state, not just read it. It needs GameHandler to already
     * hold a user, because the result is dereferenced without a null check.
     */
    public static int getDaysOfPlaying() {
        User user = GameHandler.sharedInstance().getUser();
        DayOfPlayingHelper.updateUserDayOfPlayingData(user);
        return user.getDaysOfPlaying();
    }

    public static String formatCharges(int value) {
        // An unlimited charge count is reported as the infinity sign; every other value, including
        // other negatives, is sent as plain decimal.
        if (value == PetActionChargeManager.VALUE_INFINITE) return "\u221e";
        return value + "";
    }

    /**
     * The map stores the enum constant itself under "type", not its name, so readers get a
     * LaunchType object back rather than a string.
     */
    public static HashMap<String, Object> createLaunchInfo(MetricsConstants.LaunchType launchType, String appId) {
        HashMap<String, Object> metricsLaunchInfo = new HashMap<>();
        metricsLaunchInfo.put("type", launchType);

        return metricsLaunchInfo;
    }

    public static String statusName(MetricsConstants.Status status) {
        String result;

        // ATTEMPT maps to "attempt" and SUCCESS to "success". FAILED and any other constant fall
        // through to "failed". A null status throws NullPointerException at the switch.
        switch(status) {
            case ATTEMPT: {
                result = "attempt";
                break;
            }
            case SUCCESS: {
                result = "success";
                break;
            }
            case FAILED:
            default: {
                result = "failed";
                break;
            }
        }

        return result;
    }

    /**
     * Each call builds a new map with a fixed currency and a quantity of "1", so a caller that
     * adds keys to the returned map does not affect later calls. The raw HashMap return type lets
     * callers assign it to HashMap<String, String> with only an unchecked warning.
     */
    public static HashMap productParams(Product product) {
        HashMap<String, String> productParams = new HashMap<>();
        productParams.put("product_id", product.getProductId());
        productParams.put("currency", "USD");
        productParams.put("quantity", "1");

            // Unit price is reported with a 30% deduction
            double tenjinPrice = product.getDollarPrice();
            // For a 2.5 dollar price: the discount is 0.75 and the price becomes 1.75, which is
            // sent as "1.75". For a 10 dollar price, the discount is 3 and "7" is sent.
            double discount = tenjinPrice * 0.3D;
            tenjinPrice -= discount;
            // The pattern "#.##" keeps at most two decimals and drops trailing zeros. It rounds
            // half-even and uses the default locale's decimal symbol, so the separator follows the
            // device settings.
            NumberFormat formatter = new DecimalFormat("#.##");
            String formatedPrice = formatter.format(tenjinPrice);
            productParams.put("unit_price", formatedPrice);

        return productParams;
    }


    /**
     * Checks for exact, case-sensitive equality against a fixed set of six product ids. A null
     * productId throws. logIAPTransaction and logIapEvent use the answer to choose between
     * subscription and purchase event names.
     */
    public static boolean isSubscriptionProduct(String productId) {
        return productId.equals("com.alvolor.watchxpetandroid.basicpetpass.s4")
                || productId.equals("com.alvolor.watchxpetandroid.basicpetpass.s25")
                || productId.equals("com.alvolor.watchxpetandroid.basicpetpass.s50")
                || productId.equals("com.alvolor.watchxpetandroid.premiumperpass1.s4")
                || productId.equals("com.alvolor.watchxpetandroid.premiumperpass1.s100")
                || productId.equals("com.alvolor.watchxpetandroid.premiumpetpass1.s200");
    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call. Class
     * initialization runs once, under the JVM's own locking, so every caller gets the same
     * instance.
     */
    public static final class SingletonHolder {
        public static final AnalyticsManager instance = new AnalyticsManager();
    }

    /**
     * kaNetworksInitialized makes initializeKaAnalyticsNetworks run its body at most once.
     * contextInitialized becomes true only at the end of initialize and is what
     * hasInitializedContext reports.
     */
    public boolean kaNetworksInitialized = false;
    public boolean contextInitialized = false;

    /**
     * flightNumber is overwritten on every addCommonMetrics call. The other fields below keep
     * whatever initialize captured.
     */
    public String flightNumber;
    public String packageName;
    /**
     * These fields stay null until initialize runs. addCommonMetrics copies them into each map and
     * passes them to startSession.
     */
    public String udid;
    public String buildVersion;
    public String osVersion;
    public String deviceModel;

    /**
     * sessionLogs comes from initialize. tenjinNetwork is assigned only when
     * initializeKaAnalyticsNetworks finds a non-null config JSON, and both logAdImpression
     * overloads dereference it directly.
     */
    public KaSessionLogs sessionLogs;
    public KaTenjinAnalyticsNetwork tenjinNetwork;
    /**
     * Set through setPlayer. addPlayerMetrics and addUserMetrics call player.getLevel without a
     * null check, so nearly every logger needs it set first.
     */
    public Player player;

    /**
     * Set through setIapSource and read only through getIapSource, which replaces a null value.
     */
    public String iapSource;

    /**
     * config must be set before initializeKaAnalyticsNetworks reads its analyticsNetwork JSON. It
     * must also be set before addCommonMetrics runs in a build that is not debuggable, since that
     * path reads config.flight.
     */
    public Config config;
    /**
     * When true, every flight value this class builds becomes "-1". It is also copied onto the
     * session log as its debug flag.
     */
    public boolean debuggable;

    public Context context;

    /**
     * Copied from the session-log network's isNetworkEnabled. It stays false until the networks
     * are built, and while false addCommonMetrics never starts a session.
     */
    public boolean networkEnabled;

    public static AnalyticsManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * True once setPlayer has been given a non-null player, which is the dependency the player-
     * and user-metric helpers dereference.
     */
    public boolean canLogWithDependencies() {
        return player != null;
    }

    /**
     * Returns an empty string for a null source, so the iap_source key in logIapEvent never holds
     * null.
     */
    public String getIapSource() {
        return iapSource == null ? "" : iapSource;
    }

    /**
     * Fills the keys used by the session-log style events: device, OS, GMT date and time, id,
     * version and flight. When networkEnabled is true, it also starts a session-log session as a
     * side effect.
     */
    public final void addCommonMetrics(HashMap<String, String> metricsData) {
        // Get flight number
        if (debuggable) {
            flightNumber = "-1";
        } else {
            flightNumber = config.flight;
        }

        // Every call made while networkEnabled is true calls startSession again with the values
        // from initialize. For that reason, initialize must have run so that sessionLogs is not
        // null.
        if (networkEnabled) {
            sessionLogs.startSession(packageName, udid, buildVersion, flightNumber);
            sessionLogs.debugLogEnabled = debuggable;
        }

        metricsData.put("device", deviceModel);
        // The OS version is stored under the key "ios", as the key stands.
        metricsData.put("ios", osVersion);

        // The date is read in GMT. Calendar.MONTH is zero-based, hence the +1, and no part is
        // zero-padded, so month index 2 and day 5 give a string ending in "-3-5".
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        int day = dateCalendar.get(Calendar.DATE);
        int month = dateCalendar.get(Calendar.MONTH);
        String dateString = dateCalendar.get(Calendar.YEAR) + "-" + (month + 1) + "-" + day ;
        metricsData.put("date", dateString);

        // The time is also GMT, on a 24-hour clock with no padding, so 9 hours, 5 minutes and 7
        // seconds becomes "9:5:7".
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        int hour = timeCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = timeCalendar.get(Calendar.MINUTE);
        int second = timeCalendar.get(Calendar.SECOND);
        String timeString = hour + ":" + minute + ":" + second;
        metricsData.put("time", timeString);

        metricsData.put("uniqueid", udid);
        metricsData.put("version", buildVersion);

        metricsData.put("flight", flightNumber);
    }

    public boolean hasInitializedContext() {
        return contextInitialized;
    }

    /**
     * Adds flight, session count, user level, coin balance, game count and trainer level. It needs
     * setPlayer and User.instance to be ready, because both are used without null checks.
     */
    public final void addUserMetrics(HashMap<String, String> metricsData) {
        Config gameHandlerConfig = GameHandler.sharedInstance().getConfig();
        String flightNumberString;

        // A missing GameHandler config or a debuggable build gives flight "-1". Otherwise the
        // config's synced flight number is used.
        if (gameHandlerConfig == null || debuggable) {
            flightNumberString = "-1";
        } else {
            flightNumberString = gameHandlerConfig.getSyncedFlightNumber();
        }

        metricsData.put("flight", flightNumberString);

        int sessionCount = SessionTracker.sharedInstance().getUserSessionData().numberOfSessions;
        metricsData.put("session_count", sessionCount + "");

        int userLevel = player.getLevel();
        metricsData.put("user_level", formatInt(userLevel));

        int coinBalance = User.instance.getCoins();
        metricsData.put("coin_bal", formatInt(coinBalance));

        int gameCount = User.instance.getGameCount();
        metricsData.put("game_count", formatInt(gameCount));

        int trainerLevel = User.instance.getTrainerLevel();
        // Negative trainer levels are clamped to zero, so -1 is sent as "0" while 4 stays "4".
        if (trainerLevel < 0) trainerLevel = 0;
        metricsData.put("trainer_level", String.valueOf(trainerLevel));
    }

    /**
     * Shares the flight, session and trainer-level keys with addUserMetrics. In place of coin
     * balance and game count, it adds pet_count and, when an active pet exists, pet_level.
     */
    public final void addPlayerMetrics(HashMap<String, String> metricsData) {
        Config gameHandlerConfig = GameHandler.sharedInstance().getConfig();
        String flightNumberString;

        if (gameHandlerConfig == null || debuggable) {
            flightNumberString = "-1";
        } else {
            flightNumberString = gameHandlerConfig.getSyncedFlightNumber();
        }

        metricsData.put("flight", flightNumberString);

        metricsData.put("pet_count", player.getPets().size() + "");

        int sessionCount = SessionTracker.sharedInstance().getUserSessionData().numberOfSessions;
        metricsData.put("session_count", sessionCount + "");

        int userLevel = player.getLevel();
        metricsData.put("user_level", userLevel + "");

        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // pet_level is left out when no pet is active. Callers that need the key in every case,
        // such as logPetActionEvent and logLaunchGameWithAdId, write their own fallback
        // afterwards.
        if (activePet != null) {
            int petLevel = activePet.getLevel();
            metricsData.put("pet_level", petLevel + "");
        }

        int trainerLevel = User.instance.getTrainerLevel();
        if (trainerLevel < 0) trainerLevel = 0;
        metricsData.put("trainer_level", String.valueOf(trainerLevel));
    }

    /**
     * Captures the context, session logs and device and build values once. It must run before
     * initializeKaAnalyticsNetworks, which passes context to two networks, and before
     * updateAnalyticsMetadata, which needs context for Firebase.
     */
    public void initialize(Context context) {
        sessionLogs = KaSessionLogs.getSharedInstance(context);
        this.context = context;

        packageName = AppInfo.getPackageName();
        udid = Udid.getAndroidId();
        buildVersion = AppInfo.getBuildVersion();
        osVersion = DeviceInfoHelper.getOSVersion();
        deviceModel = DeviceInfoHelper.getDeviceModel();
        debuggable = AppInfo.debuggable();

        contextInitialized = true;
    }

    /**
     * Builds the analytics networks from the config's JSON, loads them into the shared KaAnalytics
     * instance and registers the consent-aware ones. It needs initialize and setConfig to have run
     * first.
     */
    public void initializeKaAnalyticsNetworks(Application application, Activity activity) {
        if (kaNetworksInitialized) return;

        // The flag is set before the config check. A call made while config.analyticsNetwork is
        // null still counts, so later calls return at once and tenjinNetwork stays null.
        kaNetworksInitialized = true;

        // Registered before the null-config return, so the lifecycle callbacks get this data
        // source even when no network is built.
        KaLocalyticsActivityLifecycleCallbacks.getInstance().setLoggingDataSource(this);

        // Dereferences the config field, so a call made before setConfig throws
        // NullPointerException.
        JSONObject kaAppNetworkConfigurationJson = config.analyticsNetwork;

        if (kaAppNetworkConfigurationJson == null) return;

        JSONObject kaSessionLogConfigJson = null;
        JSONObject localyticsConfigJson = null;
        JSONObject tenjinConfigJson = null;
        JSONObject firebaseConfigJson = null;
        JSONObject facebookConfigJson = null;
        JSONObject phoenixConfigJson = null;

        // getJSONObject throws when a key is missing or is not an object. The first failure skips
        // the remaining lookups, and those configs keep their null value when passed to the
        // constructors below.
        try {
            kaSessionLogConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.kaSessionLogs");
            localyticsConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.localytics");
            tenjinConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.tenjin");
            firebaseConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.firebase");
            facebookConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.facebook");
            phoenixConfigJson = kaAppNetworkConfigurationJson.getJSONObject("com.alvolor.phoenix");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KaAnalyticsNetworkConfigData kaSessionLogConfig = new KaAnalyticsNetworkConfigData(kaSessionLogConfigJson);
        KaAnalyticsNetworkConfigData localyticsConfig = new KaAnalyticsNetworkConfigData(localyticsConfigJson);
        KaAnalyticsNetworkConfigData tenjinConfig = new KaAnalyticsNetworkConfigData(tenjinConfigJson);
        KaAnalyticsNetworkConfigData firebaseConfig = new KaAnalyticsNetworkConfigData(firebaseConfigJson);
        KaAnalyticsNetworkConfigData facebookConfig = new KaAnalyticsNetworkConfigData(facebookConfigJson);
        KaAnalyticsNetworkConfigData phoenixConfig = new KaAnalyticsNetworkConfigData(phoenixConfigJson);

        // Five networks are built. The Tenjin and Firebase networks take the context from
        // initialize, the Tenjin network also takes the activity, and only the Phoenix network
        // takes the Application.
        KaAnalyticsNetwork kaSessionLogAnalyticsNetwork = new KaSessionLogsAnalyticsNetwork(kaSessionLogConfig);
        KaLocalyticsAnalyticsNetwork localyticsAnalyticsNetwork = new KaLocalyticsAnalyticsNetwork(localyticsConfig);
        tenjinNetwork = new KaTenjinAnalyticsNetwork(tenjinConfig, context, activity);
        KaFirebaseAnalyticsNetwork firebaseAnalyticsNetwork = new KaFirebaseAnalyticsNetwork(firebaseConfig, context);
        KaPhoenixAnalyticsNetwork phoenixAnalyticsNetwork = new KaPhoenixAnalyticsNetwork(application, "com.alvolor.watchxpetandroid", phoenixConfig);

        // Makes the network call back into this instance's delegate methods, updateMetadata and
        // logForSessionEnd.
        localyticsAnalyticsNetwork.delegate = this;

        // Taken from the session-log network once it is built. It gates the startSession call in
        // addCommonMetrics from then on.
        networkEnabled = kaSessionLogAnalyticsNetwork.isNetworkEnabled;

        // The list order is the order in which the networks are handed to
        // loadAllNetworksFromAnalyticsNetworksArray.
        ArrayList<KaAnalyticsNetwork> networks = new ArrayList<>();

        networks.add(kaSessionLogAnalyticsNetwork);
        networks.add(localyticsAnalyticsNetwork);
        networks.add(tenjinNetwork);
        networks.add(firebaseAnalyticsNetwork);
        networks.add(phoenixAnalyticsNetwork);

        KaAnalytics analytics = KaAnalytics.getSharedInstance();
        analytics.loadAllNetworksFromAnalyticsNetworksArray(networks);

        //Add KaUserConsent compliant providers.
        for (KaAnalyticsNetwork network : networks) {
            // Only networks that implement KaUserConsent are registered as GDPR-compliant
            // providers. The others are loaded into KaAnalytics but are not registered with the
            // consent manager.
            if (network instanceof KaUserConsent) {
                KaUserConsentManager.addGDPRCompliantProvider((KaUserConsent)network);
            }
        }

    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setIapSource(String iapSource) {
        this.iapSource = iapSource;
    }

    /**
     * These lifecycle methods pass each call unchanged to the shared KaAnalytics instance.
     * Networks only see lifecycle changes that the app's activity and application code forward
     * through them.
     */
    public void onApplicationResume() {
        KaAnalytics.getSharedInstance().onApplicationResume();
    }

    public void onApplicationStop() {
        KaAnalytics.getSharedInstance().onApplicationStop();
    }

    public void onQuitting() {
        KaAnalytics.getSharedInstance().onQuitting();
    }

    public void onCreate(Activity activity) {
        KaAnalytics.getSharedInstance().onCreate(activity);
    }

    public void onResume(Activity activity) {
        KaAnalytics.getSharedInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        KaAnalytics.getSharedInstance().onPause(activity);
    }

    public void onDestroy(Activity activity) {
        KaAnalytics.getSharedInstance().onDestroy(activity);
    }

    public void onLocationUpdated() {
        KaAnalytics.getSharedInstance().onLocationUpdated();
    }

//Analytics Loggers
//---------------------------------------------------------------------------------------------------
//Screen Appearance
    public void logScreenDidAppear(String screenId) {
        // Screen appearances go only to the APPSEE network type. No metric map is attached.
        KaAnalytics.getSharedInstance().logScreenDidAppearWithAllowedNetworks(screenId, KaAnalyticsNetworkType.ANALYTICS_NETWORK_APPSEE);
    }

//Pet Related Events
    public void logInteractWithMenu(String mode, String choice) {
        // Uses "none" as the reward and 0 as the value, which passes the empty-string checks
        // below.
        logInteractWithMenu(mode, choice, "none", 0);
    }
    public void logInteractWithMenu(String mode, String choice, String reward, int value) {
        // Any empty argument drops the event silently. A null argument throws, because isEmpty is
        // called on it.
        if (mode.isEmpty()) return;
        if (choice.isEmpty()) return;
        if (reward.isEmpty()) return;

        // Player metrics go in first. None of the four keys added after them clash with the
        // helper's keys.
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("player_choice", choice);
        customMetricsData.put("type", mode);
        customMetricsData.put("reward", reward);
        customMetricsData.put("value", value + "");

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Interact_With_Menu";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Reports a pet action with player metrics, the active pet, the charge counts of three meters,
     * balances, today's tracked totals, average FPS and the RAM figure the caller passes in. An
     * empty mode drops the event.
     */
    public void logPetActionEvent(String mode, int ram) {
        if (mode.isEmpty()) return;

        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        //Pet Action Log Event Values
        custMetricsData.put("action",mode);

        // Overwrites the pet_level set by addPlayerMetrics with the same value. When no pet is
        // active, it writes "0" and "na" so both keys are always present.
        if(ActivePetManager.getInstance().getActivePet() != null ) {
            custMetricsData.put("pet_level",ActivePetManager.getInstance().getActivePet().getLevel()+"");
            custMetricsData.put("pet_id", ActivePetManager.getInstance().getActivePet().getPetName());
        } else {
            custMetricsData.put("pet_level", "0");
            custMetricsData.put("pet_id", "na");
        }

        // Charge counts for the hunger, thirst and fun meters go through formatCharges, so an
        // unlimited count is shown with the infinity sign.
        int foodBalance = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        int waterBalance = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_THIRST);
        int playBalance = PetActionChargeManager.getInstance().getChargeCount(PetMeterType.PET_METER_TYPE_FUN);

        custMetricsData.put("food_balance", formatCharges(foodBalance));
        custMetricsData.put("water_balance", formatCharges(waterBalance));
        custMetricsData.put("play_balance", formatCharges(playBalance));

        int coinBalance = User.instance.getCoins();
        custMetricsData.put("coin_bal",  formatInt(coinBalance));

        int heartBalance = User.instance.getPremiumHeartsCount();
        custMetricsData.put("heart_balance", heartBalance + "");

        // Today's totals come from DayTrackingManager under the keys "total_coins" and
        // "total_seconds". Each value is turned into a string by concatenation.
        DayTrackingManager dayTrackingManager = DayTrackingManager.instance;
        custMetricsData.put("total_coin_balance_today", dayTrackingManager.getDayValue("total_coins")+"");

        custMetricsData.put("total_user_time_today", dayTrackingManager.getDayValue("total_seconds")+"");

        // The FPS figure is the FPSManager average when the event is built. The RAM figure is
        // taken as given.
        custMetricsData.put("pet_action_fps",  formatInt(FPSManager.getInstance().getAverageFrames()));
        custMetricsData.put("ram",  formatInt(ram));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Pet_Action";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }
    /**
     * Both numbers come from the caller rather than from User.instance, so they show whatever the
     * caller measured around the level change.
     */
    public void logLevelUp(int coinBalance, int coinCount) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("coin_bal", formatInt(coinBalance));
        customMetricsData.put("coin_count", formatInt(coinCount));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Level_Up";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Same payload as logLevelUp, but sent under the LOCALYTICS_AND_FACEBOOK_FIREBASE network
     * type.
     */
    public void logTrainerLevelUp(int coinBalance, int coinCount) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("coin_bal", formatInt(coinBalance));
        customMetricsData.put("coin_count", formatInt(coinCount));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Trainer_Level_Up";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_AND_FACEBOOK_FIREBASE);
    }

    /**
     * Adds device details from DeviceInfoHelper directly into the String map, so each of those
     * helpers must return a String for this to compile.
     */
    public void logFirstLaunchGame() {
        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        //first game lauch event values
        custMetricsData.put("device_brand",DeviceInfoHelper.getDeviceBrand());
        custMetricsData.put("ram",DeviceInfoHelper.getDeviceRAM() );
        custMetricsData.put("device_model",DeviceInfoHelper.getDeviceModel());
        custMetricsData.put("gpu_vendor",DeviceInfoHelper.getGPUVendor());
        custMetricsData.put("is_64bit",DeviceInfoHelper.is64BitDevice());
        custMetricsData.put("is_tablet",DeviceInfoHelper.isTabletDevice());
        custMetricsData.put("os_version",DeviceInfoHelper.getOSVersion());
        custMetricsData.put("pixel_density",DeviceInfoHelper.getPixelDensity());

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "First_Launch";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);


    }

    /**
     * An empty petId drops the event. The petModeChange flag becomes "true" or "false" under
     * "reset", and the given pet_level replaces the one from addPlayerMetrics.
     */
    public void petChanged(String petId, int petLevel, boolean petModeChange, String slot){
        if(petId.isEmpty()) return;

        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        custMetricsData.put("pet_id",petId);
        custMetricsData.put("pet_level",  formatInt(petLevel));

        if (petModeChange) custMetricsData.put("reset", "true");
        else custMetricsData.put("reset", "false");

        custMetricsData.put("player_pet_ID",slot);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Pet_Changed";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Has no empty or null checks. The ids and counts are turned into strings by plain
     * concatenation.
     */
    public void logPhotoOp(int photoId, String petId, int photoCount){
        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        //Photo Op event values
        custMetricsData.put("photo_id",photoId + "");
        custMetricsData.put("pet_id",petId);
        custMetricsData.put("photo_count",photoCount + "");

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Photo_Op";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Sends a soft-currency purchase with the current coin and heart balances. The price is
     * reported in a cost field that depends on which currency was spent.
     */
    public void logSoftCurrencyPurchase(PurchasableItemType purchaseType,
                                        String itemId,
                                        String itemName,
                                        ItemType itemType,
                                        MetricsConstants.Status status,
                                        int price) {
        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        //Soft currency event values
        int coinBalance = User.instance.getCoins();
        custMetricsData.put("coin_bal",formatInt(coinBalance));

        custMetricsData.put("item_id",itemId);
        custMetricsData.put("item_name",itemName);

        String type = "unknown";
        // Item types other than PET and ACCESSORY are reported as "unknown". A null itemType
        // throws at the switch.
        switch(itemType) {
            case PET: {
                type = "pet";
                break;
            }
            case ACCESSORY: {
                type = "accessory";
                break;
            }
        }
        custMetricsData.put("type",type);
        custMetricsData.put("state",statusName(status));

        int heartBalance = User.instance.getPremiumHeartsCount();
        custMetricsData.put("heart_bal",formatInt(heartBalance));

        // The price goes into exactly one cost field. For a HEART purchase priced 50, "value" is
        // "0" and "heart_cost" is "50". A purchase type that is neither COIN nor HEART sends both
        // fields as "0".
        int heartCost = 0;
        int coinCost = 0;

        if ( purchaseType == PurchasableItemType.COIN ) {
            coinCost = price;
        }else if (purchaseType == PurchasableItemType.HEART){
            heartCost = price;
        }

        custMetricsData.put("value", formatInt(coinCost));
        custMetricsData.put("heart_cost", formatInt(heartCost));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Soft_Currency_Purchase";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Reports an app-open ad under a fixed name to ANALYTICS_LOCALYTICS_PHOENIX, and under a
     * status-suffixed name to the Firebase type. Only a success carries a customer value amount.
     */
    public void logAOAAd(AppOpenAd appOpenAd, MetricsConstants.Status status, String details) {
        String event = "LTV_Ad_App_Open_Ad";
        int customerValueIncreaseAmount = 0;

        // The suffix is "_attempt", "_success" or "_fail". A status outside these three leaves the
        // bare base name, and the amount stays 0.
        switch(status) {
            case ATTEMPT: {
                event = event + "_attempt";
                break;
            }
            case SUCCESS: {
                // The cast truncates toward zero, so an eventValue of 0.25 gives 250. Any
                // eventValue below 0.001 gives 0, and the amount is then left off.
                customerValueIncreaseAmount = (int)(appOpenAd.provider.eventValue() * 1000);
                event = event + "_success";
                break;
            }
            case FAILED: {
                event = event + "_fail";
                break;
            }
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("network", appOpenAd.getMediationName());
        data.put("state", statusName(status));
        // Unlike the amount, "value" is sent for every status as the unrounded double, so 0.25 is
        // sent as "250.0".
        data.put("value", Double.toString(appOpenAd.provider.eventValue() * 1000));
        data.put("source", appOpenAd.appOpenAdSource);
        data.put("count", UserValueTracker.sharedInstance().getInterstitialAdCount() + "");

        // The player metrics are added after the ad keys. Their key names do not overlap with the
        // ad keys.
        addPlayerMetrics(data);
        // A null or empty details string becomes "no_details", so the key is always present.
        data.put("details", details == null || details.equals("") ? "no_details" : details);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "LTV_Ad_App_Open_Ad";
        kaEvent.setMetricsData(data);
        // The amount is attached only to the fixed-name event, and only when it is positive, so
        // attempts, failures and tiny values carry none.
        if (customerValueIncreaseAmount > 0) {
            kaEvent.addOtherMetricsData("customerValueIncreaseAmount", customerValueIncreaseAmount);
        }

        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_LOCALYTICS_PHOENIX);

        // The suffixed event, for example "LTV_Ad_App_Open_Ad_success", reuses the same data map
        // and goes only to the Firebase network type.
        KaEvent firebaseEvent = new KaEvent();
        firebaseEvent.evntName = event;
        firebaseEvent.setMetricsData(data);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(firebaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);
    }

    /**
     * Same two-event shape as logAOAAd. It has no details key, and its count comes from the banner
     * ad counter.
     */
    public void logBannerAd(BannerAd bannerAd, MetricsConstants.Status status) {
        String event = "LTV_Ad_Banner";
        int customerValueIncreaseAmount = 0;

        switch(status) {
            case ATTEMPT: {
                event = event + "_attempt";
                break;
            }
            case SUCCESS: {
                customerValueIncreaseAmount = (int)(bannerAd.provider.eventValue() * 1000);
                event = event + "_success";
                break;
            }
            case FAILED: {
                event = event + "_fail";
                break;
            }
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("network", bannerAd.getMediationName());
        data.put("state", statusName(status));
        data.put("value", Double.toString(bannerAd.provider.eventValue() * 1000));
        data.put("source", bannerAd.bannerAdSource);
        data.put("count", UserValueTracker.sharedInstance().getBannerAdCount() + "");

        addPlayerMetrics(data);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "LTV_Ad_Banner";
        kaEvent.setMetricsData(data);
        if (customerValueIncreaseAmount > 0) {
            kaEvent.addOtherMetricsData("customerValueIncreaseAmount", customerValueIncreaseAmount);
        }

        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_LOCALYTICS_PHOENIX);

        KaEvent firebaseEvent = new KaEvent();
        firebaseEvent.evntName = event;
        firebaseEvent.setMetricsData(data);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(firebaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);
    }

    /**
     * Same two-event shape as logAOAAd, using the interstitial's source and the interstitial ad
     * counter.
     */
    public void logInterstitialAd(InterstitialAd interstitialAd, MetricsConstants.Status status, String details) {
        String event = "LTV_Ad_Interstitial";
        int customerValueIncreaseAmount = 0;

        switch(status) {
            case ATTEMPT: {
                event = event + "_attempt";
                break;
            }
            case SUCCESS: {
                customerValueIncreaseAmount = (int)(interstitialAd.provider.eventValue() * 1000);
                event = event + "_success";
                break;
            }
            case FAILED: {
                event = event + "_fail";
                break;
            }
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("network", interstitialAd.getMediationName());
        data.put("state", statusName(status));
        data.put("value", Double.toString(interstitialAd.provider.eventValue() * 1000));
        data.put("source", interstitialAd.interstitialAdSource);
        data.put("count", UserValueTracker.sharedInstance().getInterstitialAdCount() + "");
        addPlayerMetrics(data);
        data.put("details", details == null || details.equals("") ? "no_details" : details);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "LTV_Ad_Interstitial";
        kaEvent.setMetricsData(data);
        if (customerValueIncreaseAmount > 0) {
            kaEvent.addOtherMetricsData("customerValueIncreaseAmount", customerValueIncreaseAmount);
        }

        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_LOCALYTICS_PHOENIX);

        KaEvent firebaseEvent = new KaEvent();
        firebaseEvent.evntName = event;
        firebaseEvent.setMetricsData(data);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(firebaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);
    }

    /**
     * The value argument is used directly, and "value" holds the truncated integer amount rather
     * than the double. A 0.25 success sends "250", while an attempt or failure sends "0".
     */
    public void logVideoAd(String source, String network, double value, MetricsConstants.Status status, String details) {
        String event = "LTV_Ad_Video";

        int customerValueIncreaseAmount = 0;
        switch(status) {
            case ATTEMPT: {
                event = event + "_attempt";
                break;
            }
            case SUCCESS: {
                customerValueIncreaseAmount = (int) (value * 1000);
                event = event + "_success";
                break;
            }
            case FAILED: {
                event = event + "_fail";
                break;
            }
        }

        // The player metrics go in before the ad keys here. No keys overlap, so the order does not
        // change the result.
        HashMap<String, String> data = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(data);

        data.put("network", network);
        data.put("state", statusName(status));
        data.put("value", customerValueIncreaseAmount+"");
        data.put("source", source);
        data.put("count", UserValueTracker.sharedInstance().getWatchedVideoAdCount() + "");
        data.put("details", details == null || details.equals("") ? "no_details" : details);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "LTV_Ad_Video";
        kaEvent.setMetricsData(data);
        if (customerValueIncreaseAmount > 0) {
            kaEvent.addOtherMetricsData("customerValueIncreaseAmount", customerValueIncreaseAmount);
        }

        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_LOCALYTICS_PHOENIX);

        KaEvent firebaseEvent = new KaEvent();
        firebaseEvent.evntName = event;
        firebaseEvent.setMetricsData(data);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(firebaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);

        // After both events are sent, a success checks the watched-video count for a milestone.
        // The count is read from UserValueTracker as it stands and is not incremented here.
        switch(status) {
            case SUCCESS: {
                logVideoAdSuccessCount(UserValueTracker.sharedInstance().getWatchedVideoAdCount());
                break;
            }
        }
    }

    /**
     * Only counts of 1, 3 and 10 send an event, named "rv_1_complete", "rv_3_complete" and
     * "rv_10_complete", to the Tenjin network type. Any other count, such as 2, sends nothing.
     */
    public void logVideoAdSuccessCount(int count) {
        switch(count) {
            case 1:
            case 3:
            case 10: {
                KaEvent kaEvent = new KaEvent();
                kaEvent.evntName = String.format("rv_%d_complete", count);
                KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Sends an unlock with the item's id, name, type and status. The coin balance comes from the
     * caller, not from User.instance.
     */
    public void logItemUnlocked(int coinBalance,
                                String itemId,
                                String itemName,
                                ItemType itemType,
                                MetricsConstants.Status status){
        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        custMetricsData.put("coin_bal",formatInt(coinBalance));

        custMetricsData.put("item_id",itemId);
        custMetricsData.put("item_name",itemName);

        String type = "unknown";
        switch(itemType) {
            case PET: {
                type = "pet";
                break;
            }
            case ACCESSORY: {
                type = "accessory";
                break;
            }
        }
        custMetricsData.put("type",type);
        custMetricsData.put("state",statusName(status));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Item_Unlocked";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Passes the player's current level to the retention logger, which only acts at levels 3 and
     * 5, and at each only once.
     */
    public void logPlayerLevelUp(Player player) {
        logLevelAchievedRetentionEvent(player.getLevel());
    }

    /**
     * Sends two events. The first is a KaEventWithDeltaDNA with common metrics in the "Heartbeat"
     * category, sent to the KASESSION_LOG type. The second carries player metrics, exit type and
     * session minutes.
     */
    public void logExitGame(MetricsConstants.ExitType exitType) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addCommonMetrics(customMetricsData);

        KaEvent kaEvent = new KaEventWithDeltaDNA();
        kaEvent.evntName = "App_Exit";
        kaEvent.category = "Heartbeat";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_KASESSION_LOG);

        // The duration is divided by 60 and truncated, so 125 becomes 2 and 59 becomes 0.
        long sessionDuration = SessionTracker.sharedInstance().currentSessionDuration() / 60;
        int sessionMinutes = (int)sessionDuration;

        HashMap<String, String> kaLocalyticsEventData = new HashMap<String, String>();
        addPlayerMetrics(kaLocalyticsEventData);

        String exitTypeString;
        // MULTITASK maps to "multitask". FORCE_QUIT and any other constant map to "forcequit".
        switch(exitType) {
            case MULTITASK:
                exitTypeString = "multitask";
                break;
                case FORCE_QUIT:
                default:
                    exitTypeString = "forcequit";
        }
        kaLocalyticsEventData.put("type", exitTypeString);
        kaLocalyticsEventData.put("time_sesion_min", sessionMinutes + "");

        KaEvent kaLocalyticsEvent = new KaEvent();
        kaLocalyticsEvent.evntName = "App_Exit";
        kaLocalyticsEvent.setMetricsData(kaLocalyticsEventData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaLocalyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }
    /**
     * Sends one launch event with common metrics to the session log, and a second with player,
     * pet, widget and balance data to the combined network type.
     */
    public void logLaunchGameWithAdId(MetricsConstants.LaunchType launchType, @Nullable String appId, String isFirstPlay, double coldLaunchSeconds, int appWidgetCount) {
        KaEvent kaEvent;
        String launchTypeStringForKASessionLogs = "default";
        String launchTypeString = "direct";
        String coldLaunchSecondsString = "0.0";

        // LOCAL_NOTIFICATION changes only the session-log type and keeps "direct" for the second
        // event. Only REGULAR fills in the cold-launch time, and every other type sends "0.0".
        switch(launchType) {
            case LOCAL_NOTIFICATION: {
                launchTypeStringForKASessionLogs = "localnotification";
                break;
            }
            case PUSH_NOTIFICATION: {
                launchTypeStringForKASessionLogs = "pushnotification";
                launchTypeString = "push";
                break;
            }
            case URL_SCHEME: {
                launchTypeStringForKASessionLogs = "customurl";
                launchTypeString = "custom_url";
                break;
            }
            case REGULAR: {
                launchTypeStringForKASessionLogs = "default";
                launchTypeString = "direct";
                // Formats with the default locale, so 1.234 seconds becomes "1.23", or "1,23" on a
                // device that uses a comma as decimal separator.
                coldLaunchSecondsString = String.format(Locale.getDefault(), "%.2f", coldLaunchSeconds);
                break;
            }
        }

        //kaSessionLogs
        HashMap<String, String> customMetricsData = new HashMap<>();
        // The session-log event gets the common metrics, and isFirstPlay is passed through
        // unchanged as sub_type.
        addCommonMetrics(customMetricsData);
        customMetricsData.put("type", launchTypeStringForKASessionLogs);
        customMetricsData.put("sub_type", isFirstPlay);

        kaEvent = new KaEventWithDeltaDNA();
        kaEvent.evntName = "App_Launch";
        kaEvent.category = "Heartbeat";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_KASESSION_LOG);

        //localytics
        HashMap<String, String> localyticsCustomMetricsData = new HashMap<>();
        addPlayerMetrics(localyticsCustomMetricsData);
        localyticsCustomMetricsData.put("type", launchTypeString);
        localyticsCustomMetricsData.put("time_sec", coldLaunchSecondsString);

        // Same active-pet fallback as logPetActionEvent, so pet_level and pet_id are always
        // present.
        if(ActivePetManager.getInstance().getActivePet() != null ) {
            localyticsCustomMetricsData.put("pet_level",ActivePetManager.getInstance().getActivePet().getLevel()+"");
            localyticsCustomMetricsData.put("pet_id", ActivePetManager.getInstance().getActivePet().getPetName());
        } else {
            localyticsCustomMetricsData.put("pet_level", "0");
            localyticsCustomMetricsData.put("pet_id", "na");
        }

        localyticsCustomMetricsData.put("active_widget_count", appWidgetCount + "");
        localyticsCustomMetricsData.put("widget_open", User.instance.getWidgetOpenCount() + "");

        int coinBalance = User.instance.getCoins();
        localyticsCustomMetricsData.put("coin_bal",  formatInt(coinBalance));

        int heartBalance = User.instance.getPremiumHeartsCount();
        localyticsCustomMetricsData.put("heart_balance", heartBalance + "");

        KaEvent localyticsEvent = new KaEvent();
        localyticsEvent.evntName = "App_Launch";
        localyticsEvent.setMetricsData(localyticsCustomMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(localyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Sends three popup events: common metrics to the APPSEE and session-log type, the same map
     * plus event_source to the DeltaDNA type, and a separate player-metrics map to the combined
     * type.
     */
    public void logPopup(String mode, String action, String source) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addCommonMetrics(customMetricsData);

        customMetricsData.put("type", mode);
        customMetricsData.put("sub_type", action);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "UI_Popup";
        kaEvent.category = "UI";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_APPSEE_AND_KASESSION_LOG);

        // event_source is added to the same map after the first event has been handed to
        // KaAnalytics and before the DeltaDNA event is built from it.
        customMetricsData.put("event_source", source);

        KaEventWithDeltaDNA kaEventWithDeltaDna = new KaEventWithDeltaDNA();
        kaEventWithDeltaDna.evntName = "UI_Popup";
        kaEventWithDeltaDna.setMetricsData(customMetricsData);
        kaEventWithDeltaDna.setDeltaDNAEventType(KaEventWithDeltaDNA.DeltaDNAEventType.DELTA_DNA_EVENT_TYPE_REGULAR);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEventWithDeltaDna, KaAnalyticsNetworkType.ANALYTICS_NETWORK_DELTADNA);

        // The third event uses its own map, with the action under "choice" rather than "sub_type".
        HashMap<String, String> kaLocalyticsEventData = new HashMap<>();
        addPlayerMetrics(kaLocalyticsEventData);
        kaLocalyticsEventData.put("type", mode);
        kaLocalyticsEventData.put("choice", action);
        kaLocalyticsEventData.put("source", source);

        KaEvent kaLocalyticsEvent = new KaEvent();
        kaLocalyticsEvent.evntName = "UI_Popup";
        kaLocalyticsEvent.setMetricsData(kaLocalyticsEventData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaLocalyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    public void logInteractWithPopup(String type, String player_choice, String source) {
        // Fills in "none" as the reward and 0 as the value.
        logInteractWithPopup(type, player_choice, source, "none", 0);
    }

    public void logInteractWithPopup(String type, String player_choice, String source, String reward, int value) {
        // Unlike logInteractWithMenu, this has no empty-string checks and always adds the heart
        // balance.
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("player_choice", player_choice);
        customMetricsData.put("type", type);
        customMetricsData.put("source", source);
        customMetricsData.put("reward", reward);
        customMetricsData.put("value", value + "");
        int heartBalance = User.instance.getPremiumHeartsCount();
        customMetricsData.put("heart_balance", heartBalance + "");


        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Interact_With_Popup";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Uses addUserMetrics, so mini-game events carry coin balance and game count instead of pet
     * data. The loading time and RAM are formatted with Locale.US digits.
     */
    public void logMiniGameStart(String levelId, String gameMode, String genotypeId, int loadingTime, int ram) {

        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get User metrics
        addUserMetrics(custMetricsData);

        //MiniGames_Events values
        custMetricsData.put("level_id", levelId);
        custMetricsData.put("game_mode", gameMode);
        custMetricsData.put("skin_id", genotypeId);
        custMetricsData.put("loading_time", formatInt(loadingTime));

        custMetricsData.put("ram", formatInt(ram));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Game_Start";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);

    }

    /**
     * The boolean flags become "1" or "0", while the two readiness strings are passed through
     * unchanged. day_of_playing comes from getDaysOfPlaying, which refreshes the user's day data
     * first.
     */
    public void logMiniGameComplete(String levelId,String gameMode,int gameTime,boolean won,int loadingTime,int fps,int ram,int points,int highScore, String rewarded_video_ready, boolean rewarded_video_limit_reached, String interstitial_ready) {
        HashMap<String, String> custMetricsData = new HashMap<>();
        //Get User metrics
        addUserMetrics(custMetricsData);
        //MiniGames_Events values
        custMetricsData.put("level_id", levelId);

        custMetricsData.put("game_mode", gameMode);
        custMetricsData.put("time_sec", formatInt(gameTime));

        custMetricsData.put("victory", won ? "1" : "0");

        custMetricsData.put("loading_time", formatInt(loadingTime));

        custMetricsData.put("day_of_playing", formatInt(getDaysOfPlaying()));

        custMetricsData.put("fps", formatInt(fps));
        custMetricsData.put("ram", formatInt(ram));

        custMetricsData.put("score", formatInt(points));
        custMetricsData.put("high_score", formatInt(highScore));

        custMetricsData.put("rv_ready", rewarded_video_ready);
        custMetricsData.put("rv_limit_reached", rewarded_video_limit_reached ? "1" : "0");
        custMetricsData.put("ad_ready", interstitial_ready);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Game_Complete";
        kaEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    public void logLocalNotificationOpen(String type) {
        // Sends the notification type with player metrics to the combined network type.
        HashMap<String, String> kaLocalyticsEventData = new HashMap<>();
        addPlayerMetrics(kaLocalyticsEventData);
        kaLocalyticsEventData.put("type", type);
        KaEvent kaLocalyticsEvent = new KaEvent();
        kaLocalyticsEvent.evntName = "Local_Notification_Open";
        kaLocalyticsEvent.setMetricsData(kaLocalyticsEventData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaLocalyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Day numbers above 1 go to the Firebase type only. Day 1, and also 0 or a negative number, go
     * to the TENJIN_FIREBASE type.
     */
    public void logRetentionDay(int retentionDayNumber) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        customMetricsData.put("retention_day_identifier", Integer.toString(retentionDayNumber));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Retention_Day";
        kaEvent.setMetricsData(customMetricsData);

        if (retentionDayNumber > 1) {
            KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);
        } else {
            KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN_FIREBASE);
        }
    }
    /**
     * Sends an event only the first time level 3 or level 5 is reached, tracked by one stored flag
     * per level. Any other level does nothing.
     */
    public void logLevelAchievedRetentionEvent(int currentLevel) {
        boolean logRetentionEvent = false;

        switch(currentLevel) {
            case 3:
                // The flag is stored and synchronized before the event is sent, so a later call at
                // the same level finds the flag and sends nothing.
                if (!UserDefaults.getBoolean("levelUpEventD05Logged", false)) {
                    UserDefaults.putBoolean("levelUpEventD05Logged", true);
                    logRetentionEvent = true;
                    UserDefaults.synchronize();
                }
                break;
            case 5:
                if (!UserDefaults.getBoolean("levelUpEventD1Logged", false)) {
                    UserDefaults.putBoolean("levelUpEventD1Logged", true);
                    logRetentionEvent = true;
                    UserDefaults.synchronize();
                }
                break;
        }

        // Returns for levels other than 3 and 5, and for any level whose flag was already set.
        if (!logRetentionEvent) return;

        HashMap<String, String> data = new HashMap<>();
        // The event is named "Trainer_Level_Up" and carries only the level, sent to the
        // FIREBASE_AND_FACEBOOK type.
        data.put("level_identifier", Integer.toString(currentLevel));

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Trainer_Level_Up";
        kaEvent.setMetricsData(data);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE_AND_FACEBOOK);
    }
    /**
     * A trainer level of 3 or 5 sends "level_achieved_3" or "level_achieved_5" to the Tenjin type.
     * No flag is stored, so each call at those levels sends the event again.
     */
    public void logTrainerLevelAchieved() {
        int level = User.instance.getTrainerLevel();

        switch(level) {
            case 3:
            case 5: {
                KaEvent kaEvent = new KaEvent();
                kaEvent.evntName = String.format("level_achieved_%d", level);
                KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void logRestorePurchase(boolean isManualTrigger, String purchaseType) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        // The boolean becomes "true" or "false" by concatenation.
        customMetricsData.put("triggered_manually", isManualTrigger + "");
        customMetricsData.put("purchase_type", purchaseType);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Restore_Purchase";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    /**
     * Uses common metrics rather than player metrics. A null source leaves out the triggered_by
     * key entirely.
     */
    public final void logNoFillEvent(@NonNull String type, @Nullable String source) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addCommonMetrics(customMetricsData);
        customMetricsData.put("type", type);

        if (source != null) {
            customMetricsData.put("triggered_by", source);
        }

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "No_Fill_Event";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    public void logWaterfallBannerNoFill() {
        // Banner no-fills never carry a source.
        logNoFillEvent("banner", null);
    }

    public void logWaterfallInterstitialNoFill(@Nullable String source) {
        logNoFillEvent("interstitial", source);
    }

    public void logWaterfallRewardedVideoNoFill(@Nullable String source) {
        logNoFillEvent("rv", source);
    }

    public void logTutorialFinished() {
        // The stored flag makes this event a one-time event. The flag is saved before the event is
        // built, and the event carries an empty map.
        if (UserDefaults.getBoolean("tutorial_logged", false))
            return;

        UserDefaults.putBoolean("tutorial_logged", true);
        UserDefaults.synchronize();
        HashMap<String, String> customMetricsData = new HashMap<>();

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Tutorial_Complete";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE_AND_FACEBOOK);
    }

    /**
     * The first event carries common metrics to the APPSEE and DeltaDNA type. The second carries
     * no player metrics, only a flight worked out with the same rule as the helpers plus the given
     * values, with isRewarded as "1" or "0".
     */
    public void logRateMe(String state, long timeSeconds, int attempts, boolean isRewarded) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addCommonMetrics(customMetricsData);
        customMetricsData.put("type", state);

        KaEventWithDeltaDNA kaEventWithDeltaDna = new KaEventWithDeltaDNA();
        kaEventWithDeltaDna.evntName = "Rate_Us";
        kaEventWithDeltaDna.setMetricsData(customMetricsData);
        kaEventWithDeltaDna.setDeltaDNAEventType(KaEventWithDeltaDNA.DeltaDNAEventType.DELTA_DNA_EVENT_TYPE_REGULAR);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEventWithDeltaDna, KaAnalyticsNetworkType.ANALYTICS_NETWORK_APPSEE_AND_DELTADNA);

        Config gameHandlerConfig = GameHandler.sharedInstance().getConfig();
        String flightNumberString;

        if (gameHandlerConfig == null || debuggable) {
            flightNumberString = "-1";
        } else {
            flightNumberString = gameHandlerConfig.getSyncedFlightNumber();
        }

        HashMap<String, String> kaLocalyticsEventData = new HashMap<>();
        kaLocalyticsEventData.put("flight", flightNumberString);
        kaLocalyticsEventData.put("is_rewarded", isRewarded ? "1" : "0");
        kaLocalyticsEventData.put("time_sec", timeSeconds + "");
        kaLocalyticsEventData.put("attempts", attempts + "");
        kaLocalyticsEventData.put("state", state);

        KaEvent kaLocalyticsEvent = new KaEvent();
        kaLocalyticsEvent.evntName = "Rate_Us";
        kaLocalyticsEvent.setMetricsData(kaLocalyticsEventData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaLocalyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    public void logRateMeWithOrigin(String origin, int attempts, boolean isRewarded) {
        // This variant sends isRewarded as "yes" or "no", unlike the "1" or "0" sent by logRateMe.
        String isRewardedString = isRewarded ? "yes" : "no";

        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("origin", origin);
        customMetricsData.put("is_rewarded", isRewardedString);
        customMetricsData.put("attempts", attempts + "");

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Rate_Us";
        kaEvent.setMetricsData(customMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }

    public void logRedeemCredits(int amount) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        // Same two-event shape as logRateMe: common metrics to the APPSEE and DeltaDNA type, then
        // flight and amount only to the combined type.
        addCommonMetrics(customMetricsData);
        customMetricsData.put("hc_amt", amount + "");

        KaEventWithDeltaDNA kaEventWithDeltaDna = new KaEventWithDeltaDNA();
        kaEventWithDeltaDna.evntName = "Redeem_Credits";
        kaEventWithDeltaDna.setMetricsData(customMetricsData);
        kaEventWithDeltaDna.setDeltaDNAEventType(KaEventWithDeltaDNA.DeltaDNAEventType.DELTA_DNA_EVENT_TYPE_REGULAR);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEventWithDeltaDna, KaAnalyticsNetworkType.ANALYTICS_NETWORK_APPSEE_AND_DELTADNA);

        Config gameHandlerConfig = GameHandler.sharedInstance().getConfig();
        String flightNumberString;

        if (gameHandlerConfig == null || debuggable) {
            flightNumberString = "-1";
        } else {
            flightNumberString = gameHandlerConfig.getSyncedFlightNumber();
        }

        HashMap<String, String> kaLocalyticsEventData = new HashMap<>();
        kaLocalyticsEventData.put("flight", flightNumberString);
        kaLocalyticsEventData.put("hc_amt", amount + "");

        KaEvent kaLocalyticsEvent = new KaEvent();
        kaLocalyticsEvent.evntName = "Redeem_Credits";
        kaLocalyticsEvent.setMetricsData(kaLocalyticsEventData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaLocalyticsEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_LOCALYTICS_FIREBASE_PHOENIX);
    }
//---------------------------------------------------------------------------------------------------

    //------------
    // KaLocalyticsAnalyticsNetworkDelegate and KaLocalyticsActivityLifecycleCallbacks.LoggingDataSource methods
    //------------
@Override
public void logForSessionEnd() {

}
    @Override
    public void updateMetadata() {
        // Called back by the network through the delegate interface. It refreshes the
        // day-of-playing dimension, and this also updates the user's stored day data.
        int dayOfPlaying = getDaysOfPlaying();
        LocalyticsDimensionManager.updateDimension(dayOfPlaying);
    }

    /**
     * Call this method to update the analytics related metadata. This includes
     * flight, session count and days of playing.
     */
    public void updateAnalyticsMetadata() {
        // Calls getDaysOfPlaying three times, and each call refreshes the user's day data before
        // reading it.
        int dayOfPlaying = getDaysOfPlaying();
        LocalyticsDimensionManager.updateDimension(dayOfPlaying);
        PhoenixDimensionManager.updateDimension(getDaysOfPlaying());

        int sessionCount = SessionTracker.sharedInstance().getUserSessionData().numberOfSessions;
        int daysOfPlaying = getDaysOfPlaying();

        String flightNumberString;

        Config gameHandlerConfig = GameHandler.sharedInstance().getConfig();

        if (gameHandlerConfig == null || debuggable) {
            flightNumberString = "-1";
        } else {
            flightNumberString = gameHandlerConfig.getSyncedFlightNumber();
        }

        // FirebaseAnalytics.getInstance is given the context stored by initialize, so this must
        // not run before initialize.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty("Session_Count", sessionCount + "");
        mFirebaseAnalytics.setUserProperty("Days_Of_Playing", daysOfPlaying + "");
        mFirebaseAnalytics.setUserProperty("Flight_Number", flightNumberString);
    }
//----------------
//Subscriptions
//----------------
    public void registerPushNotificationToken(String token) {
    }

    // Builds the unsubscribe event; it is not sent to any network
    public void logSubscriptionEnded(String token, String transactionId) {
        HashMap<String, String> customMetricsData = new HashMap<>();
        addPlayerMetrics(customMetricsData);
        customMetricsData.put("transaction_id", transactionId);
        customMetricsData.put("token", token);

        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "Unsubscribe";
        kaEvent.setMetricsData(customMetricsData);
    }

//----------------
//Tenjin ---------
//----------------
    public void logAdImpression(String adNetworkName, JSONObject iapAdData) {
        // Both impression overloads go straight to tenjinNetwork, so they need
        // initializeKaAnalyticsNetworks to have found a config JSON.
        tenjinNetwork.logImpression(adNetworkName, iapAdData);
    }

    public void logAdImpression(Object iapAdData) {
        tenjinNetwork.logImpression(iapAdData);
    }

    /**
     * Sends a Tenjin success event for a completed store purchase, with the product's price
     * parameters plus the raw purchase data and signature.
     */
    public void logIAPTransaction(String purchaseData, String dataSignature) {
        // Nothing is sent unless Tenjin logging is on and the store config is production.
        if (!StoreManagerConfig.logToTenjin() || !StoreManagerConfig.isProduction())
            return;

        try {
            JSONObject iapData = new JSONObject(purchaseData);
            // A missing or non-string productId throws JSONException. It is caught below and
            // nothing is sent.
            String productId = iapData.getString("productId");

            List<Product> products = StoreManager.getInstance().getProducts();
            // When the store has no product list loaded, nothing is sent.
            if (products == null) return;

            // Only the first product with a matching id is reported. The loop stops there.
            for (Product product : products) {
                if (productId.equals(product.getProductId())) {
                    KaEvent kaEvent = new KaEvent();
                    String event = isSubscriptionProduct(product.getProductId()) ? "subscription_success" : "purchase_success";
                    kaEvent.evntName = event;
                    kaEvent.category = "Monetization";

                    HashMap<String, String> eventParams = productParams(product);
                    eventParams.put("purchase_data", purchaseData);
                    eventParams.put("data_signature", dataSignature);
                    kaEvent.setMetricsData(eventParams);
                    KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an LTV_IAP event under a fixed name and a status-suffixed Firebase copy. It then
     * routes to the subscription or purchase follow-up events. A null product drops everything.
     */
    public void logIapEvent(PurchaseResult purchaseResult, Product product, MetricsConstants.Status status, int errCode) {

        if(product == null) return;

        HashMap<String, String> custMetricsData = new HashMap<>();

        //Get Player metrics
        addPlayerMetrics(custMetricsData);

        custMetricsData.put("state", statusName(status));

        // Only coin products report their coin reward as "value". Every other product type sends
        // "0".
        if (product.getType() == Product.ProductType.COIN){
            custMetricsData.put("value", ""+product.getCoinReward());
        }else {
            custMetricsData.put("value", "0");
        }

        custMetricsData.put("iap_id", product.getId());
        custMetricsData.put("iap_name", product.getName());
        custMetricsData.put("iap_source", getIapSource());

        custMetricsData.put("iap_count",""+ UserValueTracker.sharedInstance().getInAppPurchaseCount());

        // A null purchase result, for example on an attempt, sends "na" for both the transaction
        // id and the token.
        if(purchaseResult == null) {
            custMetricsData.put("transaction_id", "na");
            custMetricsData.put("token", "na");
        }else{
            custMetricsData.put("transaction_id",""+purchaseResult.orderId);
            custMetricsData.put("token",""+purchaseResult.token);
        }

        // The error code is sent as a decimal string, so 0 gives "0".
        custMetricsData.put("error_string",""+errCode);

        //Evaluate status to send customer value increase amount in localytics
        String customValueIncreaaseStatusKey = "";
        int customValueAmount = 0;
        switch(status) {
            case ATTEMPT: {
                customValueIncreaaseStatusKey = "_attempt";
                break;
            }
            case SUCCESS: {
                customValueIncreaaseStatusKey = "_success";
                // Only a success carries an amount, computed as the dollar price times 1000 and
                // then truncated, so a 2.5 dollar price gives 2500.
                customValueAmount = (int) (product.getDollarPrice() * 10  * 100);

                break;
            }
            case FAILED: {
                customValueIncreaaseStatusKey = "_fail";
                break;
            }
        }

        //Log LTV_IAP Event
        KaEvent kaEvent = new KaEvent();
        kaEvent.evntName = "LTV_IAP";
        kaEvent.setMetricsData(custMetricsData);
        if (customValueAmount > 0) {
            kaEvent.addOtherMetricsData("customerValueIncreaseAmount", customValueAmount);
        }
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_LOCALYTICS_PHOENIX); //Localytics and Phoenix log here

        KaEvent firebaseEvent = new KaEvent();
        firebaseEvent.evntName = "LTV_IAP" + customValueIncreaaseStatusKey;
        firebaseEvent.setMetricsData(custMetricsData);
        KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(firebaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);   //Firebase logs here


        // Subscription products leave through logSubscriptionEvent. Other products continue only
        // for an attempt or a success, so a failure sends nothing more.
        if ( isSubscriptionProduct(product.getProductId())) {
            logSubscriptionEvent(product, status);
        } else {

            if (status.equals(MetricsConstants.Status.ATTEMPT) || status.equals(MetricsConstants.Status.SUCCESS) ) {


                // The Purchase_Start and Purchase_Complete events carry this empty map, with no
                // product fields.
                HashMap<String, String> purchaseMetricsData = new HashMap<>();

                {
                    KaEvent purchaseEvent = new KaEvent();

                    String purchaseEventName;
                    switch (status) {
                        case SUCCESS:
                            purchaseEventName = "Purchase_Complete";
                            break;
                        case ATTEMPT:
                        default:
                            purchaseEventName = "Purchase_Start";
                            break;
                    }

                    purchaseEvent.evntName = purchaseEventName;
                    purchaseEvent.category = "Monetization";
                    purchaseEvent.setMetricsData(purchaseMetricsData);

                    KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(purchaseEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_FIREBASE);
                }

                // A success stops here. Only an attempt goes on to the Tenjin purchase_attempt
                // event, and that event needs both store checks to pass.
                if (!status.equals(MetricsConstants.Status.ATTEMPT)) return;

                if (StoreManagerConfig.logToTenjin() && StoreManagerConfig.isProduction()) {
                    KaEvent kaEventTenjin = new KaEvent();
                    String event = "purchase_attempt";

                    kaEventTenjin.evntName = event;
                    kaEventTenjin.category = "Monetization";
                    kaEventTenjin.setMetricsData(productParams(product));
                    KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEventTenjin, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);
                }
            }
        }
    }

//----------------
//Subscriptions
//----------------
//Log subscription attempt with product and status
    public void logSubscriptionEvent(Product product,MetricsConstants.Status status) {

        // Only attempts send an event. Unlike the purchase attempt, this one is not gated on the
        // logToTenjin or isProduction checks.
        if (!status.equals(MetricsConstants.Status.ATTEMPT)) return;

            KaEvent kaEvent = new KaEvent();
            String event = "subscription_attempt";

            kaEvent.evntName = event;
            kaEvent.category = "Monetization";
            kaEvent.setMetricsData(productParams(product));
            KaAnalytics.getSharedInstance().logEventWithAllowedNetworks(kaEvent, KaAnalyticsNetworkType.ANALYTICS_NETWORK_TENJIN);

    }
}
