/*
 * Holds the app's remote configuration as parsed JSON views and tracks whether its two parts have
 * loaded. A raw payload is first split by getMainConfigFromJSONObject and
 * getSmallConfigFromJSONObject: the main part is everything except AnalyticsNetworks and flight,
 * and the small part is just those two. updateMainConfig turns the main part's arrays of entries
 * into JSONObject maps keyed by one field of each entry and keeps the other arrays as they are;
 * updateSmallConfig does the same for analytics networks and the flight string. Each update sets
 * only its own initialized flag, and isInitializationSuccessful needs both. The binary-config flag
 * and the last-update stamp live in UserDefaults, not in fields, so they outlive the instance.
 */
package com.alvolor.watchxpetandroid.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Config {

    ////////////////////////////////////////////////////////////////////////
    //Config Values
    ////////////////////////////////////////////////////////////////////////
    public static final String CONFIG_ACTION_RECHARGE_SECONDS_INTERVAL = "actionRechargeSecondsInterval";
    /**
     * Plain key strings; the string is what matters, since each value can differ from the
     * constant's name.
     */
    public static final String CONFIG_MAX_FREE_PET_COUNT = "maxFreePetCount";
    public static final String CONFIG_MAX_PLAYER_LEVEL = "maxPlayerLevel";
    public static final String CONFIG_MAX_PET_LEVEL = "maxPetLevel";
    public static final String CONFIG_PLAYER_EXPERIENCE_EARN_VALUE = "playerExperienceEarnValue";
    public static final String CONFIG_PET_EXPERIENCE_EARN_VALUE = "petExperienceEarnValue";
    public static final String CONFIG_LEVEL_UP_COIN_REWARD = "levelUpCoinReward";
    public static final String CONFIG_LEVEL_UP_HEART_REWARD_BASIC = "petLevelUpHeartRewardBasic";
    public static final String CONFIG_LEVEL_UP_HEART_REWARD_PREMIUM = "petLevelUpHeartRewardPremium";
    public static final String CONFIG_BASIC_DAILY_COINS_AMOUNT = "basicDailyCoinsAmount";
    public static final String CONFIG_BASIC_DAILY_FOOD_SUPPLY_REWARD = "basicDailyFoodSupplyReward";
    public static final String CONFIG_BASIC_DAILY_PLAY_SUPPLY_REWARD = "basicDailyPlaySupplyReward";
    public static final String CONFIG_BASIC_DAILY_WATER_SUPPLY_REWARD = "basicDailyWaterSupplyReward";
    public static final String CONFIG_PREMIUM_DAILY_COINS_AMOUNT = "premiumDailyCoinsAmount";
    public static final String CONFIG_FREE_DAILY_COINS_AMOUNT = "freeDailyCoinsAmount";
    public static final String CONFIG_DAILY_COINS_DELAY = "dailyCoinsDelay";
    public static final String CONFIG_TEMPORARY_ACTION_TIME_IN_SECONDS = "temporaryActionTimeInSeconds";
    public static final String CONFIG_PET_EXPERIENCE_INCREASE_INTERVAL_IN_SECONDS = "petExperienceIncreaseIntervalInSeconds";
    public static final String CONFIG_PRIVACY_POLICY_URL = "privacyPolicyURL";
    public static final String CONFIG_TERMS_OF_SERVICE_URL = "termsOfServiceURL";
    public static final String CONFIG_PET_GREETING_MULTITASK_TIME_REQUIREMENT = "petGreetingMultitaskTimeRequirement";
    public static final String CONFIG_MOPUB_MEDIATION_NO_FILL_RETRY_BACK_OFF_MAX = "mopubMediationNoFillRetryBackOffMax";
    public static final String CONFIG_MOPUB_MEDIATION_NO_FILL_RETRY_BACKOFF = "mopubMediationBackOff";
    public static final String CONFIG_MOPUB_MEDIATION_NO_FILL_RETRY_DEFAULT_SECONDS = "mopubMediationNoFillRetryDefaultSeconds";
    public static final String CONFIG_MOPUB_MEDIATION_NO_FILL_RETRY_MULTIPLIER = "mopubMediationNoFillRetryMultiplier";
    public static final String CONFIG_SUPERSONIC_APP_KEY = "supersonicAppKey";
    /**
     * The stored string is rateUsURL, not a rate-me name; code matching on the string must use
     * rateUsURL.
     */
    public static final String CONFIG_RATE_ME_URL = "rateUsURL";
    public static final String CONFIG_ACCESSORIES_POPUP_INTERVAL  = "accessoriesPopupInterval";
    public static final String CONFIG_ACCESSORIES_POPUP_GOLD_NEEDED = "accessoriesPopupGoldNeeded";
    public static final String CONFIG_LOCAL_NOTIFICATION_PET_STATUS_TRIGGER_PERCENT = "localNotificationPetStatusTriggerPercentage";
    public static final String CONFIG_PET_GREETING_MODE = "petGreetingMode";
    public static final String CONFIG_HUNGER_ACTION_PERCENT_INCREASE = "hungerActionPercentIncrease";
    public static final String CONFIG_THIRST_ACTION_PERCENT_INCREASE = "thirstActionPercentIncrease";
    public static final String CONFIG_FUN_ACTION_PERCENT_INCREASE = "funActionPercentIncrease";
    public static final String CONFIG_LOVE_ACTION_PERCENT_INCREASE = "loveActionPercentIncrease";
    public static final String CONFIG_EMOJI_STATUS_THRESHOLD = "statusEmojiThreshold";

    /**
     * The groups that follow are still only string keys; nothing in this class reads them, so
     * their meaning comes from the maps they are looked up in elsewhere.
     */
    public static final String CONFIG_PET_EXPRESSION_RATIO = "petExpressionRatio";
    public static final String CONFIG_PREMIUM_HEART_XP_REQUIRED = "premiumHeartXPRequired";
    public static final String CONFIG_PREMIUM_HEART_GAINED = "premiumHeartGained";
    public static final String CONFIG_PREMIUM_SUBSCRIPTION_HEARTS_COST = "premiumSubscriptionHeartsCost";
    public static final String PUSH_NOTIF_POPUP_SHOW_INITIAL = "pushNotifPopupShowInitial";
    public static final String PUSH_NOTIF_POPUP_SHOW_INTERVAL = "pushNotifPopupShowInterval";
    public static final String CONFIG_WIDGET_POPUP_INITIAL_INTERVAL = "widgetPopupInitialInterval";
    public static final String CONFIG_WIDGET_POPUP_INTERVAL = "widgetPopupInterval";
    public static final String CONFIG_WIDGET_POPUP_REMINDER_COUNT = "widgetPopupReminderCount";
    public static final String CONFIG_LIFESTYLE_POPUP_INTERVAL = "lifestylePopupInterval";
    public static final String CONFIG_LIFESTYLE_POPUP_DAYS_REQUIRED = "lifestylePopupDaysRequired";
    public static final String CONFIG_LIFESTYLE_STANDARD_COOLDOWN_HOURS = "lifestyleStandardCooldownHours";
    public static final String CONFIG_LIFESTYLE_COOLDOWN_HOURS_PER_AD = "lifestyleCooldownHoursPerAd";
    public static final String CONFIG_LIFESTYLE_PETPASS_COOLDOWN_HOURS = "lifestylePetPassCooldownHours";
    public static final String CONFIG_NEXT_SERVER_RESET_HOUR = "nextServerResetHour";
    public static final String CONFIG_LOCAL_NOTIFICATION_DELAY = "localNotificationDelay";
    public static final String CONFIG_LOCAL_NOTIFICATION_DAILY_LIMIT = "localNotificationDailyLimit";
    public static final String CONFIG_COMMERCIAL_BREAK_DURATION_MILLIS = "commercialBreakDurationMillis";

    public static final String KEY_AOA_ENABLED = "aoaEnabled";
    public static final String KEY_AOA_PET_ACTION_ENABLED = "aoaPetActionEnabled";
    public static final String KEY_AOA_RESUME_ENABLED = "aoaResumeEnabled";
    public static final String KEY_AOA_ALLOWED_NETWORKS = "aoaAllowedNetworks";
    public static final String KEY_AOA_MINIMUM_DAY_REQUIREMENT = "aoaMinimumDayRequirement";
    public static final String KEY_AOA_MINIMUM_SESSION_REQUIREMENT = "aoaMinimumSessionRequirement";
    public static final String KEY_AOA_REPLACE_INTERSTITIAL_ENABLED = "aoaReplaceInterstitalEnabled";
    public static final String KEY_UPDATE_WIDGET_MULTITASK_OUT = "updateWidgetOnMultitaskOut";
    public static final String KEY_AOA_MINIMUM_DAY_OF_LAST_SESSION = "aoaMinimumDaysOfLastSession";
    /**
     * The key string here is aoaResetTimeDays, which does not follow the constant's name.
     */
    public static final String KEY_AOA_OLD_USER_NULL_SESSION_DAYS = "aoaResetTimeDays";
    public static final String KEY_AOA_RESUME_CAP_PER_DAY = "aoaResumeCapPerDay";
    public static final String KEY_AOA_RESUME_TIMER_RESET_ON_ANY_AD = "aoaResumeTimerResetOnAnyAd";
    public static final String KEY_AOA_RESUME_PER_MINUTE_TIME_CAP = "aoaResumePerMinuteTimeCap";

    /**
     * Toggle keys; the strings carry their own casing, such as INT and AOA, which must be matched
     * exactly in any JSON lookup.
     */
    public static final String KEY_AOA_RESET_D0 = "aoaResetD0Toggle";
    public static final String KEY_AOA_RESUME_INT_TOGGLE = "aoaResumeINTSettingToggle";
    public static final String KEY_AOA_RESUME_AOA_TOGGLE = "aoaResumeAOASettingToggle";

    public static final String KEY_FOREGROUND_BLOCKER_MILLIS_GAP = "foregroundBlockerMillisGap";

    public static final String CONFIG_PET_EXPERIENCE_PER_ACTION = "petExperienceGainPerAction";
    public static final String CONFIG_EGG_EXPRESSION_DISPLAY_MODE = "eggExpressionDisplayMode";
    public static final String CONFIG_EGG_HATCH_POPUP_RV_EXP_REWARD = "petEggHatchPopupRVExpBonus";

    public static final String CONFIG_MINIGAME_LOSE_BASE_COIN_REWARD = "minigameLoseBaseCoinReward";
    public static final String CONFIG_MINIGAME_LOSE_BASE_XP_REWARD = "minigameLoseBaseXPReward";
    public static final String CONFIG_MINIGAME_WIN_BASE_COIN_REWARD = "minigameWinBaseCoinReward";
    public static final String CONFIG_MINIGAME_WIN_BASE_XP_REWARD = "minigameWinBaseXPReward";
    /**
     * The stored string is configUpdateIntervalInSeconds; the word flight appears only in the
     * constant's name.
     */
    public static final String CONFIG_FLIGHT_UPDATE_INTERVAL = "configUpdateIntervalInSeconds";

    /**
     * Meditation keys use short field names such as sessionId and soundscapeId, so they address
     * fields inside meditation entries rather than top-level config keys.
     */
    public static final String CONFIG_MEDITATION_SESSION_ENABLED = "sessionEnabled";
    public static final String CONFIG_MEDITATION_SESSION_ID = "sessionId";
    public static final String CONFIG_MEDITATION_SESSION_BREATH_INTERVAL = "sessionBreathInterval";
    public static final String CONFIG_MEDITATION_SESSION_HEARTS_REWARD = "sessionHeartsReward";
    public static final String CONFIG_MEDITATION_SESSION_LENGTH_IN_MINUTES = "sessionLength";
    public static final String CONFIG_MEDITATION_SESSION_XP_REWARD = "sessionXPReward";
    public static final String CONFIG_MEDITATION_SOUNDSCAPE_ID = "soundscapeId";
    public static final String CONFIG_MEDITATION_SOUNDSCAPE_NAME = "soundscapeName";
    public static final String CONFIG_MEDITATION_SOUNDSCAPE_ASSET_NAME = "soundscapeAssetName";

    public static final String CONFIG_UDID_AUTH_WRITE = "udidAuthenticationLevelRequirementWrite";
    public static final String CONFIG_UDID_AUTH_READ = "udidAuthenticationLevelRequirementRead";
    public static final String CONFIG_DEFAULT_EU_CONSENT = "defaultEUConsent";
    public static final String CONFIG_LIST_EU_GEOS = "listOfEUGeos";
    public static final String CONFIG_LIST_OF_SOFT_LAUNCH_GEO = "listOfSoftLaunchGeo";
    public static final String CONFIG_PHOTO_OP_COLLECTION_COIN_REWARD = "photoOpCollectionCoinReward";
    public static final String CONFIG_TOGGLE_EGG_EMOTE_ONLY = "toggleEggEmoteOnly";

    /**
     * Maps rebuilt by updateMainConfig. They are null until the first pass reaches its assignment
     * step, and each later pass replaces them with new objects rather than merging into the old
     * ones.
     */
    public JSONObject adSettings;
    public JSONObject aoaSettings;
    public JSONObject enableFeatures;
    public JSONObject localNotifications;
    public JSONObject iap;
    /**
     * Keyed by each entry's identifier field; the value is the whole entry object, identifier
     * included.
     */
    public JSONObject solriNoProviderBasic;
    public JSONObject solriNoProviderAdvanced;
    /**
     * updateMainConfig assigns an empty object here on every pass that reaches the assignment
     * step, because nothing is ever put into its local map.
     */
    public JSONObject solriNoProviderBidder;
    public JSONObject gameConfig;
    public JSONObject petStatusConfig;
    /**
     * Set only by updateSmallConfig, keyed by each entry's networkID, with the whole entry as the
     * value.
     */
    public JSONObject analyticsNetwork;
    /**
     * Arrays kept exactly as they arrive in the payload. Each optional one is assigned only when
     * its key is present, so a later payload that lacks the key leaves the earlier array in place.
     */
    public JSONArray petDialogConfig;
    public JSONArray petDialogUIConfig;
    public JSONArray emojiStatusConfig;
    public JSONArray petUnlockRules;
    public JSONArray petDepleteRates;
    public JSONArray pets;
    /**
     * Null until a payload carrying ActivityListConfig has been parsed.
     */
    @Nullable
    public JSONArray activityListConfig;
    @Nullable
    public JSONArray devicePerformanceProfiles;
    public JSONArray petEvolutionDetails;
    public JSONArray petAccessories;
    public JSONArray petCustomizeBackground;
    public JSONArray petRates;
    public JSONArray petEmoticonConfig;
    public JSONArray petEmoticonOffset;
    public JSONArray petExperiencePerLevel;
    public JSONArray petLevelUpTrainerExpRewardPerLevel;
    public JSONArray trainerExperiencePerLevel;
    public JSONArray trainerCoinRewardPerLevel;
    public JSONArray meditationLengthConfig;
    public JSONArray meditationSoundscapeConfig;
    @Nullable
    public JSONArray nappingBackgroundDataConfig;
    /**
     * Written only by the two update methods: true after a full pass and false after a failed one.
     */
    public boolean mainConfigInitialized;
    public boolean smallConfigInitialized;
    /**
     * Starts empty and is replaced only when a small config carries a flight value.
     */
    public String flight = "";
    /**
     * Null only before the first main pass reaches the assignment step; after that it is at least
     * an empty object, even when its section is missing from the payload.
     */
    @Nullable
    public JSONObject toySlapperConfig;
    @Nullable
    public JSONObject treatCatcherConfig;
    @Nullable
    public JSONObject flappyPetConfig;
    @Nullable
    public JSONObject wildPawConfig;
    @Nullable
    public JSONObject walkActivityConfig;
    @Nullable
    public JSONObject rateUsConfig;
    @Nullable
    public JSONObject coinPurchasableProducts;
    @Nullable
    public JSONObject devicePerformanceConfig;

    /**
     * Copies the payload by serialising it to a string and parsing it back, so the removals below
     * never touch the caller's object. Removing a key that is absent does nothing. Returns null if
     * the copy fails, for example on a null argument.
     */
    public JSONObject getMainConfigFromJSONObject(JSONObject jsonObject) {
        JSONObject result = null;
        try {
            JSONObject clonedObject = new JSONObject(jsonObject.toString());

            //remove small config related data from main config
            clonedObject.remove("AnalyticsNetworks");
            // These two keys belong to the small config; the main part is everything else.
            clonedObject.remove("flight");

            result = clonedObject;
        } catch (Exception e) {
            // On any failure the error is reported to both crash logs and the method returns null
            // rather than a partial copy.
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("Config", "getMainConfigFromJSONObject error", e);
        }

        return result;
    }

    /**
     * Builds a fresh object from the two small-config keys. getJSONArray and getString throw when
     * a key is missing or has the wrong type. Because AnalyticsNetworks is put first, a missing
     * flight yields an object holding only AnalyticsNetworks. A missing AnalyticsNetworks yields
     * an empty object, which updateSmallConfig will then reject.
     */
    public JSONObject getSmallConfigFromJSONObject(JSONObject jsonObject) {
        JSONObject result = new JSONObject();

        try {
            result.put("AnalyticsNetworks", jsonObject.getJSONArray("AnalyticsNetworks"));
            result.put("flight", jsonObject.getString("flight"));
        } catch (Exception e) {
            // The partly filled result is still returned after the error is logged, not null.
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("Config", "getSmallConfigFromJSONObject error", e);
        }

        return result;
    }

    /**
     * True only once both update methods have succeeded and neither has failed since.
     */
    public boolean isInitializationSuccessful() {
        return mainConfigInitialized && smallConfigInitialized;
    }

    public boolean hasMainConfigInitialized() {
        return mainConfigInitialized;
    }

    public boolean hasSmallConfigInitialized() {
        return smallConfigInitialized;
    }

    //Get the latest synced flight number. If it's binary, returns 0 instead
    public String getSyncedFlightNumber() {
        // isUsingBinaryConfig defaults to true, so "0" is returned until
        // setIsUsingBinaryConfig(false) is stored, even if a flight value has already been parsed.
        if (isUsingBinaryConfig()) {
            return "0";
        }
        return flight;
    }

    /**
     * Rebuilds every parsed view from a full config payload. GameConfig, PetStatusConfig,
     * LocalNotifications, iapProducts, EnableFeatures, AdSettings, SolriNoProviderBasic,
     * SolriNoProviderAdvanced and Pets are required. If any is missing, or an entry lacks its key
     * or value field, getJSON* throws, the whole pass aborts and mainConfigInitialized becomes
     * false.
     */
    public void updateMainConfig(JSONObject jsonObject, @NonNull Context context) {
        try {
            // Every map is first built in a local, so a payload that fails while being parsed
            // leaves all the old maps in place; the fields are swapped only after every required
            // section has been read.
            JSONObject modAdSettings = new JSONObject();
            JSONObject modAoaSettings = new JSONObject();
            JSONObject modAdProviderAdvanced = new JSONObject();
            JSONObject modAdProviderBasic = new JSONObject();
            JSONObject modAdProviderBidder = new JSONObject();
            JSONObject modGameConfig = new JSONObject();
            JSONObject modEnableFeature = new JSONObject();
            JSONObject modIap = new JSONObject();
            JSONObject modLocalNotifications = new JSONObject();
            JSONObject modAnalyticsNetwork = new JSONObject();

            // Each entry looks like {"name": k, "value": v} and becomes gameConfig[k] = v. For
            // example, [{"name":"maxPetLevel","value":30}] gives {"maxPetLevel":30}. With
            // duplicate names the later entry wins, because put overwrites.
            JSONArray gameConfigs = jsonObject.getJSONArray("GameConfig");
            JSONObject config ;
            String key;

            //Game Config
            for (int i =0; i < gameConfigs.length(); i++) {
                config = gameConfigs.getJSONObject(i);
                key = config.getString("name");
                modGameConfig.put(key, config.get("value"));
            }

            //Pet Status Config
            JSONObject modPetStatusConfig = new JSONObject();
            // Same flattening, but each entry uses configKey and configValue as its fields.
            JSONArray petConfigs = jsonObject.getJSONArray("PetStatusConfig");
            for (int i = 0; i < petConfigs.length(); i++) {
                config = petConfigs.getJSONObject(i);
                key = config.getString("configKey");
                modPetStatusConfig.put(key, config.get("configValue"));
            }
            //Notifications
            JSONArray notifications = jsonObject.getJSONArray("LocalNotifications");
            // The whole entry is stored under its id, not a single value, so readers get every
            // field of the notification, id included.
            for (int i =0; i < notifications.length(); i++) {
                config = notifications.getJSONObject(i);
                key = config.getString("id");
                modLocalNotifications.put(key, config);
            }
            //IAP products
            JSONArray iapProducts = jsonObject.getJSONArray("iapProducts");
            for (int i = 0; i < iapProducts.length(); i++) {
                config = iapProducts.getJSONObject(i);
                key = config.getString("id");
                modIap.put(key, config);
            }

            //Enable Feature
            JSONArray enableFeatures = jsonObject.getJSONArray("EnableFeatures");
            for (int i = 0; i < enableFeatures.length(); i++) {
                config = enableFeatures.getJSONObject(i);
                key = config.getString("name");
                modEnableFeature.put(key, config.get("enable"));
            }

            // Ads
            JSONArray adSettings = jsonObject.getJSONArray("AdSettings");
            for (int i = 0; i < adSettings.length(); i++) {
                config = adSettings.getJSONObject(i);
                key = config.getString("key");
                modAdSettings.put(key, config.get("value"));
            }
            // aoaSettings is optional; when it is absent, aoaSettings becomes an empty map rather
            // than keeping the previous one.
            if(jsonObject.has("aoaSettings")){
                JSONArray aoaSettings = jsonObject.getJSONArray("aoaSettings");
                for (int i = 0; i < aoaSettings.length(); i++) {
                    config = aoaSettings.getJSONObject(i);
                    key = config.getString("key");
                    modAoaSettings.put(key, config.get("value"));
                }
            }
            // Unlike the key/value sections, ad provider entries are stored whole, keyed by
            // identifier; a duplicate identifier keeps only the last entry.
            JSONArray adProviderBasic = jsonObject.getJSONArray("SolriNoProviderBasic");
            for (int i = 0; i < adProviderBasic.length(); i++) {
                config = adProviderBasic.getJSONObject(i);
                key = config.getString("identifier");
                modAdProviderBasic.put(key, config);
            }

            JSONArray adProviderAdvanced = jsonObject.getJSONArray("SolriNoProviderAdvanced");
            for (int i = 0; i < adProviderAdvanced.length(); i++) {
                config = adProviderAdvanced.getJSONObject(i);
                key = config.getString("identifier");
                modAdProviderAdvanced.put(key, config);
            }

            // The mini-game sections are optional and flattened from key/value entries. When a
            // section is missing, its field is reset to an empty object.
            JSONObject modToySlapperConfig = new JSONObject();
            if(jsonObject.has("ToySlapperConfig")) {
                JSONArray toySlapperConfig = jsonObject.getJSONArray("ToySlapperConfig");
                for (int i = 0; i < toySlapperConfig.length(); i++) {
                    config = toySlapperConfig.getJSONObject(i);
                    key = config.getString("key");
                    modToySlapperConfig.put(key, config.get("value"));
                }
            }

            JSONObject modTreatCatcherConfig = new JSONObject();
            if(jsonObject.has("TreatCatcherConfig")) {
                JSONArray treatCatcherConfig = jsonObject.getJSONArray("TreatCatcherConfig");
                for (int i = 0; i < treatCatcherConfig.length(); i++) {
                    config = treatCatcherConfig.getJSONObject(i);
                    key = config.getString("key");
                    modTreatCatcherConfig.put(key, config.get("value"));
                }
            }

            JSONObject modFlappyPetConfig = new JSONObject();
            if(jsonObject.has("FlappyPetConfig")) {
                JSONArray flappyPetConfig = jsonObject.getJSONArray("FlappyPetConfig");
                for (int i = 0; i < flappyPetConfig.length(); i++) {
                    config = flappyPetConfig.getJSONObject(i);
                    key = config.getString("key");
                    modFlappyPetConfig.put(key, config.get("value"));
                }
            }

            JSONObject modWildPawConfig = new JSONObject();
            if(jsonObject.has("WildPawConfig")) {
                JSONArray wildPawConfig = jsonObject.getJSONArray("WildPawConfig");
                for (int i = 0; i < wildPawConfig.length(); i++) {
                    config = wildPawConfig.getJSONObject(i);
                    key = config.getString("key");
                    modWildPawConfig.put(key, config.get("value"));
                }
            }

            //Coin Purchase SKU
            JSONObject modCoinPurchasableProducts = new JSONObject();
            // Products are stored whole, keyed by id, in the same way as iapProducts.
            if (jsonObject.has("coinPurchasableProducts")) {
                JSONArray purchaseProducts = jsonObject.getJSONArray("coinPurchasableProducts");
                for (int i = 0; i < purchaseProducts.length(); i++) {
                    config = purchaseProducts.getJSONObject(i);
                    key = config.getString("id");
                    modCoinPurchasableProducts.put(key, config);
                }
            }

            JSONObject modRateUsConfig = new JSONObject();
            if(jsonObject.has("RateUsConfig")) {
                JSONArray rateUsConfig = jsonObject.getJSONArray("RateUsConfig");
                for (int i = 0; i < rateUsConfig.length(); i++) {
                    config = rateUsConfig.getJSONObject(i);
                    key = config.getString("key");
                    modRateUsConfig.put(key, config.get("value"));
                }
            }

            JSONObject modWalkActivityConfig = new JSONObject();
            if(jsonObject.has("WalkActivityConfig")) {
                JSONArray walkActivityConfig = jsonObject.getJSONArray("WalkActivityConfig");
                for (int i = 0; i < walkActivityConfig.length(); i++) {
                    config = walkActivityConfig.getJSONObject(i);
                    key = config.getString("key");
                    modWalkActivityConfig.put(key, config.get("value"));
                }
            }

            JSONObject modDevicePerformanceConfig = new JSONObject();
            if(jsonObject.has("DevicePerformanceConfig")) {
                JSONArray devicePerformanceConfig = jsonObject.getJSONArray("DevicePerformanceConfig");
                for (int i = 0; i < devicePerformanceConfig.length(); i++) {
                    config = devicePerformanceConfig.getJSONObject(i);
                    key = config.getString("key");
                    modDevicePerformanceConfig.put(key, config.get("value"));
                }
            }

            // From here on the fields are overwritten. A failure after this point, such as a
            // missing Pets array, leaves the new maps in place while mainConfigInitialized ends up
            // false.
            this.adSettings = modAdSettings;
            this.aoaSettings = modAoaSettings;
            this.solriNoProviderBasic = modAdProviderBasic;
            this.solriNoProviderAdvanced = modAdProviderAdvanced;
            this.solriNoProviderBidder = modAdProviderBidder;
            this.gameConfig = modGameConfig;
            this.enableFeatures = modEnableFeature;
            this.localNotifications = modLocalNotifications;
            this.iap = modIap;
            this.toySlapperConfig = modToySlapperConfig;
            this.treatCatcherConfig = modTreatCatcherConfig;
            this.flappyPetConfig = modFlappyPetConfig;
            this.wildPawConfig = modWildPawConfig;
            this.coinPurchasableProducts = modCoinPurchasableProducts;
            this.rateUsConfig = modRateUsConfig;
            this.walkActivityConfig = modWalkActivityConfig;
            this.devicePerformanceConfig = modDevicePerformanceConfig;

            // Pets is required, and getJSONArray throws if it is missing, aborting the pass after
            // the maps above have already been replaced.
            this.pets = jsonObject.getJSONArray("Pets");
            // The optional arrays below are assigned only when present; an absent key keeps the
            // value from an earlier payload, or null if there never was one.
            if(jsonObject.has("ActivityListConfig")) {
                this.activityListConfig = jsonObject.getJSONArray("ActivityListConfig");
            }

            if(jsonObject.has("DevicePerformanceProfiles")) {
                this.devicePerformanceProfiles = jsonObject.getJSONArray("DevicePerformanceProfiles");
            }

            if(jsonObject.has("StatusEmojiUIConfig")) {
                this.emojiStatusConfig = jsonObject.getJSONArray("StatusEmojiUIConfig");
            }

            // petStatusConfig is assigned late, after Pets, so a missing Pets leaves the previous
            // pet status map in place.
            this.petStatusConfig = modPetStatusConfig;
            if(jsonObject.has("PetDialogs")) {
                this.petDialogConfig = jsonObject.getJSONArray("PetDialogs");
            }
            if(jsonObject.has("PetDialogUIConfig")) {
                this.petDialogUIConfig = jsonObject.getJSONArray("PetDialogUIConfig");
            }
            if(jsonObject.has("PetUnlockRules")) {
                this.petUnlockRules = jsonObject.getJSONArray("PetUnlockRules");
            }
            if(jsonObject.has("PetDepleteRates")) {
                this.petDepleteRates = jsonObject.getJSONArray("PetDepleteRates");
            }
            if(jsonObject.has("PetEvolution")) {
                this.petEvolutionDetails = jsonObject.getJSONArray("PetEvolution");
            }
            if(jsonObject.has("PetAccessory")) {
                this.petAccessories = jsonObject.getJSONArray("PetAccessory");
            }
            if(jsonObject.has("PetCustomizeBackgroundShop")) {
                this.petCustomizeBackground = jsonObject.getJSONArray("PetCustomizeBackgroundShop");
            }
            if(jsonObject.has("PetRates")) {
                this.petRates = jsonObject.getJSONArray("PetRates");
            }
            if(jsonObject.has("PetEmoticonConfig")) {
                this.petEmoticonConfig = jsonObject.getJSONArray("PetEmoticonConfig");
            }
            if(jsonObject.has("PetEmoticonOffset")) {
                this.petEmoticonOffset = jsonObject.getJSONArray("PetEmoticonOffset");
            }
            if(jsonObject.has("PetExperiencePerLevel")) {
                this.petExperiencePerLevel = jsonObject.getJSONArray("PetExperiencePerLevel");
            }
            // The payload key is PetLevelUpTrainerExpRewardPerLev, with the word Level shortened;
            // lookups must use exactly this string.
            if(jsonObject.has("PetLevelUpTrainerExpRewardPerLev")) {
                this.petLevelUpTrainerExpRewardPerLevel = jsonObject.getJSONArray("PetLevelUpTrainerExpRewardPerLev");
            }
            if(jsonObject.has("TrainerCoinRewardPerLevel")) {
                this.trainerCoinRewardPerLevel = jsonObject.getJSONArray("TrainerCoinRewardPerLevel");
            }
            if(jsonObject.has("TrainerExperiencePerLevel")) {
                this.trainerExperiencePerLevel = jsonObject.getJSONArray("TrainerExperiencePerLevel");
            }
            if(jsonObject.has("MeditationLengthConfig")) {
                this.meditationLengthConfig = jsonObject.getJSONArray("MeditationLengthConfig");
            }

            if(jsonObject.has("MeditationSoundscapeConfig")) {
                this.meditationSoundscapeConfig = jsonObject.getJSONArray("MeditationSoundscapeConfig");
            }
            if (jsonObject.has("nappingBackgroundDataConfig")) {
                this.nappingBackgroundDataConfig = jsonObject.getJSONArray("nappingBackgroundDataConfig");
            }
            // Reached only when every required section parsed and every entry had its key and
            // value fields.
            mainConfigInitialized = true;
        } catch (Exception e) {
            // On failure the flag is cleared, but fields already assigned in this pass keep their
            // new values; nothing is rolled back.
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("Config", "updateMainConfig error", e);
            mainConfigInitialized = false;
            Log.e("Config", "updateMainConfig error", e);
        }
    }

    /**
     * AnalyticsNetworks is required and is keyed by each entry's networkID. flight is optional,
     * and without it the previous flight string stays. For example,
     * {"AnalyticsNetworks":[{"networkID":"a"}]} sets analyticsNetwork to {"a":{"networkID":"a"}}
     * and leaves flight as it was.
     */
    public void updateSmallConfig(JSONObject jsonObject) {
        try {
            JSONObject modAnalyticsNetwork = new JSONObject();
            JSONArray analyticsNetworks = jsonObject.getJSONArray("AnalyticsNetworks");
            JSONObject config ;
            String key;
            for (int i =0; i < analyticsNetworks.length(); i++) {
                config = analyticsNetworks.getJSONObject(i);
                key = config.getString("networkID");
                modAnalyticsNetwork.put(key, config);
            }
            // Assigned before the flight read, so a flight of the wrong type throws after
            // analyticsNetwork has already changed, and the flag still becomes false.
            this.analyticsNetwork = modAnalyticsNetwork;
            if(jsonObject.has("flight")) {
                this.flight = jsonObject.getString("flight");
            }
            smallConfigInitialized = true;
        } catch (Exception e) {
            // The flag is cleared first, so isInitializationSuccessful turns false even if an
            // earlier small config had loaded.
            smallConfigInitialized = false;
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("Config", "updateSmallConfig error", e);
            Log.e("Config", "updateSmallConfig error", e);
        }
    }

    public void setIsUsingBinaryConfig(boolean isUsingBinary)
    {
        // The value is written and then synchronised, so it is persisted right away and read back
        // by isUsingBinaryConfig and getSyncedFlightNumber.
        UserDefaults.putBoolean("isUsingBinary", isUsingBinary);
        UserDefaults.synchronize();
    }

    public boolean isUsingBinaryConfig()
    {
        // Defaults to true when nothing has been stored, so a fresh install counts as using the
        // binary config.
        return UserDefaults.getBoolean("isUsingBinary", true);
    }

    public void saveLastUpdate()
    {
        // Stamps the current local time as "month/day h:mm AM|PM", with month and day unpadded,
        // and stores it under ConfigLastUpdate.
        Calendar calLastUpdated = Calendar.getInstance();
        String amPm = "";
        if (calLastUpdated.get(Calendar.AM_PM) == Calendar.AM){
            amPm = "AM";
        }
        else{
            amPm = "PM";
        }
        String minutes = "";
        minutes += calLastUpdated.get(Calendar.MINUTE);
        // Pads single-digit minutes, so a minute of 5 becomes "05" and the time reads 3:05 rather
        // than 3:5.
        if (minutes.length() == 1){
            minutes = "0".concat(minutes);
        }
        String strLastUpdated = "";
        // Calendar.MONTH is zero-based, so 1 is added to get the usual month number.
        strLastUpdated += (calLastUpdated.get(Calendar.MONTH) + 1);
        strLastUpdated += "/" ;
        strLastUpdated += calLastUpdated.get(Calendar.DAY_OF_MONTH);
        strLastUpdated += " " ;
        // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12. Five minutes past midnight reads
        // "12:05 AM" and five past noon reads "12:05 PM".
        strLastUpdated += (calLastUpdated.get(Calendar.HOUR) == 0 ? 12 : calLastUpdated.get(Calendar.HOUR));
        strLastUpdated += ":" ;
        strLastUpdated += minutes;
        strLastUpdated += " " ;
        strLastUpdated += amPm;
        // Synchronised straight after the put, as in setIsUsingBinaryConfig, so the stamp is
        // persisted at once.
        UserDefaults.putString("ConfigLastUpdate", strLastUpdated.toString());
        UserDefaults.synchronize();
    }
}
