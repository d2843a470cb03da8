package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.utils.KaLocationManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key-value store for enabling/disabling features inside the game.
 *
 * A feature can be:
 * - enabled
 * - disabled
 * - enabled in specific geo in list
 *
 */
public class FeatureManager {

    /**
     * Holder class to instantiate FeatureManager instance lazily.
     */
    public static final class FeatureManagerInstanceHolder {
        public static final FeatureManager instance = new FeatureManager();
    }
    /**
     * Singleton instance of FeatureManager.
     * @return The singleton instance.
     */
    public static FeatureManager getInstance() { return FeatureManager.FeatureManagerInstanceHolder.instance; }

    /*****************************************************************************************************
     *
     * Features
     *
     *****************************************************************************************************/
    // These constants are config driven. Please update on remove.
    final static public String ACCESSORIES_ENABLED = "accessories";

    final static public String RATE_ME_NEW_PATH_ENABLED = "rateMeNewPathEnabled";

    final static public String ACTION_BASED_XP = "actionBasedXP";
    final static public String TIME_BASED_XP = "timeBasedXP";
    final static public String PETTING_ENABLED = "petting";
    final static public String PRIVILIN = "privilin";
    final static public String IAP_VERIFY_ON_SERVER_OR_DEVICE = "iapVerification";
    final static public String MINIGAME_COST_ENABLED = "minigame_cost_enabled";
    final static public String FEATURE_LEVEL_UP_LOGGING = "levelUpLogging";

    /**
     * Flag to disable fake purchases
     */
    final static public String DISABLE_FAKE_PURCHASES = "disableFakePurchases";

    /**
     *  Flag to show if we should verify subscription for alvolor pet
     */
    final static public String VERIFY_SUBSCRIPTION_ALVOLOR = "verifySubscriptionAlvolor";

    /**
     * Flag to decide whether to animate transition for UI Dialogs
     */
    final static public String ANIMATE_UI_TRANSITION  = "animateUITransition";

    /**
     * Flag to decide whether supplies can be purchased by coins.
     */
    final static public String SUPPLIES_PURCHASABLE_WITH_COINS = "suppliesPurchasableByCoins";

    /**
     * Flag to identify if premium hearts should be hidden for non pet pass users
     */
    final static public String HIDE_PREMIUM_HEARTS_FOR_NON_PETPASS = "hidePremiumHeartsForNonPetPass";

    /**
     * Flag to identify if the push notification popup should be shown on intervals.
     */
    final static public String SHOULD_SHOW_PN_POPUP_ON_INTERVALS = "showPushNotificationPopupOnIntervals";
    /**
     * Flag to show if cloud saving has been enabled from config driven
     */
    final static public String CONFIG_CLOUD_ENABLED = "zenvaDex";

    /**
     * Flag to indicate if rate app is enabled from config driven
     */
    final static public String CONFIG_RATEAPP_ENABLED = "rateapp_enabled";

    /**
     * Flag to indicate trainer level implementation feature
     */
    final static public String TRAINER_LEVEL_ENABLED = "trainer_level_enabled";

    /**
     * Flag to enable the streamlined widget
     */
    final static public String WIDGET_STREAMLINED = "widgetStreamlined";

    /**
     * Flags are only ever added or overwritten, never cleared. A flag missing from a later config
     * keeps its previous value.
     */
    protected HashMap<String, Boolean> features = new HashMap<>();

    public Config config;

    public ArrayList<String> softLaunchCountryCodes;

    /**
     * Get to see if a feature is enabled or not. If you add a constant as a feature, this is the way to check it.
     * If a feature is not in the list of feature this returns false.
     *
     * @param feature to get the status of
     * @return true if in features and enabled, false if disabled
     */
    public boolean isFeatureEnabled (final String feature) {
        Boolean enabled = features.get(feature);

        if (null == enabled) {
            return false;
        }

        return enabled;
    }

    /**
     * Set all the game feature flags for a configuration.
     *
     * @param config to apply the game feature flags from.
     */
    public void setConfig(final Config config) {
        this.config = config;
        // The country list is read from GameHandler's config, not from the config passed in, and
        // it is refreshed before flags are applied.
        updateSoftLaunchCountryCodes();

        if (null != this.config) {
            JSONObject enabledFeatures = this.config.enableFeatures;
            if (null == enabledFeatures) {
                return;
            }

            // Without a country list, soft-launch flags read as disabled while the others still
            // apply. In practice this means only the null case, since split always yields at
            // least one element.
            if (null == softLaunchCountryCodes || softLaunchCountryCodes.size() <= 0) {
                softLaunchCountryCodes = new ArrayList<>();
            }

            Iterator<String> iter = enabledFeatures.keys();
            while (iter.hasNext()) {
                String feature = iter.next();

                try {
                    boolean enabled;
                    // A non-numeric value throws, is logged, and leaves that flag's previous value
                    // in place.
                    int type = enabledFeatures.getInt(feature);
                    switch (type) {
                        case 1: // soft launch countries only
                            enabled = false;

                            // Codes are compared case-insensitively and not trimmed, so "US, CA"
                            // does not match "CA".
                            String userCountry = KaLocationManager.getCountryCode();

                            for (String country : softLaunchCountryCodes) {
                                if (country.equalsIgnoreCase(userCountry)) {
                                    enabled = true;
                                    break;
                                }
                            }

                            break;

                        case 2: // enabled
                            enabled = true;
                            break;

                        // Any value other than 1 or 2 disables the flag.
                        case 0: // disabled
                        default:
                            enabled = false;
                            break;
                    }

                    features.put(feature, enabled);
                }
                catch (JSONException exception) {
                    Log.e("FeatureManager", "onConfigUpdated():" + Log.getStackTraceString(exception));

                }
            }
        }
    }

    public void updateSoftLaunchCountryCodes () {
        try {
            JSONObject gameConfig = GameHandler.sharedInstance().getConfig().gameConfig;
            // A missing key throws and is logged. The previous list is then kept, or stays null on
            // the first call.
            String gameConfigCountries = gameConfig.getString("listOfSoftLaunchGeo");
            softLaunchCountryCodes = new ArrayList<>(Arrays.asList(gameConfigCountries.split(",")));
        }
        catch (JSONException e) {
            Log.e("FeatureManager", "updateSoftLaunchCountryCodes():" + Log.getStackTraceString(e));
        }
    }
}
