/*
 * Keeps one player's saved game state in a single shared object: a Player, a list of Pets, and
 * many flags, counters and timestamps for popups, ads, rewards, minigames and subscription.
 * initialize must run before anything else, because it creates the Player, the empty pet list and
 * the SaveLoadManager that stores this object under "user.sav" through the JsonIO methods here.
 * getJSON turns every field into one JSONObject, and update reads that shape back, falling back to
 * defaults for missing keys. Most setters assign a field and then call saveData at once, which
 * writes this object and the active pet's SimpleUser data. A Wear section packs the player and
 * active pet into DataMaps and merges incoming DataMaps back.
 */
package com.alvolor.watchxpetandroid.models;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetInfo;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class User implements JsonIO, ZenvaDexIO
{
    /**
     * update reads the pets array with the literal "petsData", not this constant, so the two must
     * stay equal or saved pets stop loading.
     */
    public static final String KEY_PETS_DATA = "petsData";
    public static final String KEY_PREMIUM_HEARTS_COUNT = "premiumHeartsCount";
    public static final String KEY_USER_COINS = "coins";
    public static final String KEY_USER_HAS_PRE_REG_REWARD = "hasPreRegReward";
    public static final String KEY_USER_HAS_SEEN_PRE_REG_ALERT = "hasSeenPreRegAlert";
    public static final String KEY_USER_TRAINER_LEVEL = "trainerLevel";
    public static final String KEY_USER_TRAINER_XP = "trainerXP";

    /**
     * Created when the class loads, but player, pets, context and saveLoadManager stay null until
     * initialize runs, so a getter that touches them, or any setter that saves, throws a
     * NullPointerException before then.
     */
    public static final User instance = new User();

    /**
     * Replaced by initialize. Serialized first under the "player" key, and update requires that
     * key to load anything else.
     */
    public Player player;
    /**
     * Kept in insertion order; getJSON writes it in this order and update rebuilds it in the same
     * order.
     */
    public ArrayList<Pet> pets;
    public boolean hasPreRegReward;
    public boolean hasSeenPreRegRewardAlert;
    public boolean hasShownEggPopup;
    public boolean hasRated;
    public boolean didTapRateMeCloseButton;
    public boolean hasShownRateMePopup;
    /**
     * Written and read only through the setters below and the JSON round trip; no method here
     * increments it.
     */
    public int rateMeAttemptCount;
    /**
     * May be null before any load; org.json drops a key whose value is null, so a null here is
     * simply absent from the save and update then loads it as "".
     */
    public String lastVersionCodeRated;
    public int accessoryPopupRetryCount;
    public int lifestylePopupRetryCount;
    public String lifestylePopupLastActivity;

    public int rateMePopupRetryCount;
    public int rateMePetActionCount;
    public int rateMeMinigameToySlapperCount;
    public int rateMeMinigameTreatCatcherCount;

    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean notificationEnabled;

    public boolean didDisplayOnboarding;
    public boolean didSetNotifications;

    public int daysOfPlaying;                              //days of playing
    public long daysOfPlayingNextResetTime;                //reset time for days of playing

    /**
     * Starts true, and update also uses true when the key is missing, so ads stay enabled unless a
     * save says otherwise.
     */
    public boolean isAdEnabled = true;
    public boolean hasNoAds = false;

    /**
     * setExpForPremiumHearts skips the save when the value is unchanged.
     */
    public int expForPremiumHearts;
    public int premiumHeartsCount;

    public boolean hasShownWidgetReminderPopup = false;
    public boolean hasShownInitialWidgetReminderPopup = false;
    public long widgetVideoPopupLastShownDate;
    public int widgetVideoPopupShowCount;

    public int pendingCoins;
    public int coins;
    /**
     * update loads -1 when the key is absent, while a fresh object starts at 0 until something
     * sets it.
     */
    public long subscriptionEndDay;
    /**
     * Stored as its int value through getValue and rebuilt through fromValue, so the numeric
     * values of the enum are part of the save format.
     */
    public SubscriptionManager.SubscriptionType subscriptionType = SubscriptionManager.SubscriptionType.SUBSCRIPTION_TYPE_NONE_FREE_TRIAL_NOT_AVAILABLE;
    public boolean hasRedeemCreditsExpired;
    /**
     * Saved under "PremiumDailyCoinLastClaimDate" with a capital P, unlike the other keys; JSON
     * keys are case sensitive, so writer and reader must keep that exact spelling.
     */
    public long premiumDailyCoinLastClaimDate;
    public long basicDailySupplyLastClaimDate;
    public boolean hasRewardedInitialCoins;

    public int gameCount;

    public int localNotificationCount;
    public long localNotificationCountLastResetDate;

    public int widgetOpenCount;

    public boolean hasShownToySlapperTutorial;
    public boolean hasShownTreatCatcherTutorial;
    public boolean hasShownWildPawTutorial;
    public boolean hasShownFlappyPetTutorial;

    public boolean hasPurchasedWelcomePack;

    public long firstInstallDate;
    /**
     * Saved as a JSON array. HashSet iteration order is unspecified, so the array order can differ
     * between saves even when the contents are equal.
     */
    public HashSet<Integer> rewardedLocalNotifications = new HashSet<>();

    /**
     * Starts at 0 on a fresh object, but update sets it to 1 on both the null path and the
     * missing-key path.
     */
    public int trainerLevel;
    public long trainerXP;

    public int minigameCompleteScreenWatchedAdCount;
    public long lastWatchedMinigameCompleteScreenAdTimeStamp;
    public int lifestyleCompleteScreenWatchedAdCount;
    public long lastWatchedLifestyleCompleteScreenAdTimeStamp;

    public int watchedRVForImpressionLimit;
    public long lastImpressionLimitTimeStamp;
    public int watchedRVCount;

    /**
     * Written together with lastPettingTime by setPettingData, or alone by setPettingCount.
     */
    public int pettingCount;
    /**
     * Shared by getNextPettingTime, setNextPettingTimeStamp and setPettingData; all three read or
     * write this one field.
     */
    public long lastPettingTime;

    public int toySlapperHiScore;
    public int treatCatcherHiScore;
    public int flappyPetHiScore;

    // Time stamp of the last free pack rewarded video
    public long lastFreePackRVTimeStamp;

    public int lifestyleActivityLostRewardType;

    /**
     * Set by initialize. Used by the null path of update for the notification check and by
     * saveData for SimpleUser.
     */
    public Context context;
    /**
     * Raw type built in initialize. Every persistent write goes through it, so a null here makes
     * every saving setter throw.
     */
    public SaveLoadManager saveLoadManager;

    /**
     * Must run once before loadData or any setter. Calling it again replaces player and pets with
     * new empty objects and builds a new manager, dropping whatever was loaded.
     */
    public void initialize(Context context)
    {
        this.context = context;
        player = new Player();
        pets = new ArrayList<>();

        saveLoadManager = new SaveLoadManager<>(this.context, getDataIdentifier(), null);
        // Registers this object as the manager's JsonIO, so the manager's save and load go through
        // getJSON and update.
        saveLoadManager.setJsonIO(this);
    }

    /**
     * Applies a cloud copy through update, then writes the local file at once so local storage
     * matches what was just loaded. It calls saveState directly, so unlike saveData it does not
     * save SimpleUser.
     */
    @Override
    public void loadDataFromCloud(JSONObject jsonObject)
    {
        update(jsonObject);
        saveLoadManager.saveState();
    }

    public void pauseSaving()
    {
    }

    public void resumeSaving()
    {
    }

    /**
     * The cloud copy and the local file share one JSON shape, so a key change here affects both.
     */
    @Override
    public JSONObject getSaveDataForCloud()
    {
        return getJSON();
    }

    /**
     * Also passed to SaveLoadManager in initialize as the local file identifier; changing it
     * points loading at a different file.
     */
    @Override
    public String getDataIdentifier()
    {
        return "user.sav";
    }

    /**
     * Builds a new JSONObject on each call. If any step throws, the error goes to the log,
     * Crashlytics and KaErrorLog, and the caller gets an empty object rather than a partial one.
     */
    @Override
    public JSONObject getJSON() {
        try {
            JSONObject jsonObject = new JSONObject();

            // Needs initialize to have run. With player still null this throws a
            // NullPointerException, which the catch below turns into an empty JSONObject.
            jsonObject.put("player", this.player.getJSON());

            // One entry per pet in list order, each taken from Pet.getJSON; update later looks
            // each entry up again by its "petId".
            JSONArray petsArray = new JSONArray();
            for (Pet pet : this.pets) {
                petsArray.put(pet.getJSON());
            }
            jsonObject.put(KEY_PETS_DATA, petsArray);

            // Each key written here must match the key that update reads. The constant-based keys
            // and the string literals below are spelled the same on both sides.
            jsonObject.put(KEY_USER_HAS_PRE_REG_REWARD, this.hasPreRegReward);
            jsonObject.put(KEY_USER_HAS_SEEN_PRE_REG_ALERT, this.hasSeenPreRegRewardAlert);
            jsonObject.put("hasShownEggPopup", this.hasShownEggPopup);
            jsonObject.put("hasRated", this.hasRated);
            jsonObject.put("didTapRateMeCloseButton", this.didTapRateMeCloseButton);
            jsonObject.put("hasShownRateMePopup", this.hasShownRateMePopup);
            jsonObject.put("rateMeAttemptCount", this.rateMeAttemptCount);
            jsonObject.put("lastVersionCodeRated", this.lastVersionCodeRated);
            jsonObject.put("accessoryPopupRetryCount", this.accessoryPopupRetryCount);
            jsonObject.put("lifestylePopupRetryCount", this.lifestylePopupRetryCount);
            jsonObject.put("lifestylePopupLastActivity", this.lifestylePopupLastActivity);
            jsonObject.put("rateMePopupRetryCount", this.rateMePopupRetryCount);
            jsonObject.put("rateMePetActionCount", this.rateMePetActionCount);
            jsonObject.put("rateMeMinigameToySlapperCount", this.rateMeMinigameToySlapperCount);
            jsonObject.put("rateMeMinigameTreatCatcherCount", this.rateMeMinigameTreatCatcherCount);
            jsonObject.put("soundEnabled", this.soundEnabled);
            jsonObject.put("vibrationEnabled", this.vibrationEnabled);
            jsonObject.put("notificationEnabled", this.notificationEnabled);
            jsonObject.put("didDisplayOnboarding", this.didDisplayOnboarding);
            jsonObject.put("didSetNotifications", this.didSetNotifications);
            jsonObject.put("daysOfPlaying", this.daysOfPlaying);
            jsonObject.put("daysOfPlayingNextResetTime", this.daysOfPlayingNextResetTime);
            jsonObject.put("isAdEnabled", this.isAdEnabled);
            jsonObject.put("hasNoAds", this.hasNoAds);
            jsonObject.put("expForPremiumHearts", this.expForPremiumHearts);
            jsonObject.put(KEY_PREMIUM_HEARTS_COUNT, this.premiumHeartsCount);
            jsonObject.put("hasShownWidgetReminderPopup", this.hasShownWidgetReminderPopup);
            jsonObject.put("hasShownInitialWidgetReminderPopup", this.hasShownInitialWidgetReminderPopup);
            jsonObject.put("widgetVideoPopupLastShownDate", this.widgetVideoPopupLastShownDate);
            jsonObject.put("widgetVideoPopupShowCount", this.widgetVideoPopupShowCount);
            jsonObject.put(KEY_USER_COINS, this.coins);
            jsonObject.put("pendingCoins", this.pendingCoins);
            jsonObject.put("subscriptionEndDay", this.subscriptionEndDay);
            // Stores only the enum's int value. For example, a type whose getValue is 3 is saved
            // as 3 and rebuilt by update with fromValue(3).
            jsonObject.put("subscriptionType", this.subscriptionType.getValue());
            jsonObject.put("hasRedeemCreditsExpired", this.hasRedeemCreditsExpired);
            // The capital P is deliberate in effect: update reads the same capitalized key, and
            // JSON lookups are case sensitive.
            jsonObject.put("PremiumDailyCoinLastClaimDate", this.premiumDailyCoinLastClaimDate);
            jsonObject.put("basicDailySupplyLastClaimDate", this.basicDailySupplyLastClaimDate);
            jsonObject.put("hasRewardedInitialCoins", this.hasRewardedInitialCoins);
            jsonObject.put("gameCount", this.gameCount);
            jsonObject.put("localNotificationCount", this.localNotificationCount);
            jsonObject.put("localNotificationCountLastResetDate", this.localNotificationCountLastResetDate);
            jsonObject.put("widgetOpenCount", this.widgetOpenCount);
            jsonObject.put("hasShownToySlapperTutorial", this.hasShownToySlapperTutorial);
            jsonObject.put("hasShownTreatCatcherTutorial", this.hasShownTreatCatcherTutorial);
            jsonObject.put("hasShownWildPawTutorial", this.hasShownWildPawTutorial);
            jsonObject.put("hasShownFlappyPetTutorial", this.hasShownFlappyPetTutorial);
            jsonObject.put("hasPurchasedWelcomePack", this.hasPurchasedWelcomePack);
            jsonObject.put("firstInstallDate", this.firstInstallDate);

            jsonObject.put("trainerLevel", this.trainerLevel);
            jsonObject.put("trainerXP", this.trainerXP);

            jsonObject.put("lastWatchedMinigameCompleteScreenAdTimeStamp",this.lastWatchedMinigameCompleteScreenAdTimeStamp);
            jsonObject.put("minigameCompleteScreenWatchedAdCount", this.minigameCompleteScreenWatchedAdCount);

            jsonObject.put("watchedRVCount",this.watchedRVCount);
            jsonObject.put("watchedRVForImpressionLimit",this.watchedRVForImpressionLimit);
            jsonObject.put("lastImpressionLimitTimeStamp",this.lastImpressionLimitTimeStamp);

            jsonObject.put("pettingCount",this.pettingCount);
            jsonObject.put("lastPettingTime",this.lastPettingTime);

            jsonObject.put("toySlapperHiScore",this.toySlapperHiScore);
            jsonObject.put("treatCatcherHiScore",this.treatCatcherHiScore);
            jsonObject.put("flappyPetHiScore",this.flappyPetHiScore);

            jsonObject.put("lifestyleActivityLostRewardType",this.lifestyleActivityLostRewardType);
            jsonObject.put("lifestyleCompleteScreenWatchedAdCount",this.lifestyleCompleteScreenWatchedAdCount);
            jsonObject.put("lastWatchedLifestyleCompleteScreenAdTimeStamp",this.lastWatchedLifestyleCompleteScreenAdTimeStamp);
            jsonObject.put("lastFreePackRVTimeStamp", this.lastFreePackRVTimeStamp);

            // Copies the set into an array of plain integers, since a JSONObject cannot hold a
            // HashSet directly.
            JSONArray localArray = new JSONArray();
            for(Integer i : rewardedLocalNotifications)
            {
                localArray.put(i);
            }
            jsonObject.put("rewardedLocalNotifications", localArray);

            return jsonObject;
        } catch (Exception e)
        {
            // The same exception is reported to three places, so one failure appears in the app
            // log, in Crashlytics and in KaErrorLog.
            Log.e("User", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("User.getJSON Error", "Exception: ", e);
            return new JSONObject();
        }
    }

    /**
     * Two paths. A null object means there is no saved data, so a few fields are seeded for a
     * first run. Otherwise every field is read from the object, and each missing scalar key falls
     * back to its default.
     */
    @Override
    public void update(JSONObject jsonObject)
    {
        // Only the fields listed here are reset. pets and every other flag or counter keep their
        // current values, which are the Java defaults on a fresh object.
        if(jsonObject == null)
        {
            player.softReset();
            this.soundEnabled = true;
            this.vibrationEnabled = true;
            // Asks NotificationSettingsHelper for the current notification state, while the JSON
            // path below defaults to true. Needs initialize to have set context.
            this.notificationEnabled = NotificationSettingsHelper.isNotificationEnabled(context.getApplicationContext());

            rewardedLocalNotifications = new HashSet<>();
            trainerLevel = 1;
            trainerXP = 0L;

            watchedRVCount = 0;
            // Stamps the first run with the current time in milliseconds. A loaded save instead
            // keeps its stored value, or 0 when the key is missing.
            firstInstallDate = System.currentTimeMillis();

            return;
        }

        // A failure anywhere inside this try stops the rest of the load. Fields assigned before
        // the failing line keep their new values, and those after it keep their old ones. For
        // example, a save with "player" but no "petsData" updates the player, leaves pets as they
        // were, and loads none of the flags or counters below.
        try {
            // Builds into a local list that shadows the field and swaps it in only after every
            // entry succeeds, so a bad entry leaves this.pets unchanged.
            ArrayList<Pet> pets = new ArrayList<>();

            // getJSONObject throws when "player" is missing, so a save without it loads nothing at
            // all.
            this.player.update(jsonObject.getJSONObject("player"));

            JSONArray petsArray = jsonObject.getJSONArray("petsData");
            for (int i = 0; i < petsArray.length(); i++) {
                JSONObject petData = petsArray.getJSONObject(i);
                // Every entry must have a string "petId"; getString throws on a missing key, which
                // ends the whole load through the catch.
                String petId = petData.getString("petId");

                // The pet object comes from PetsManager by id and is then filled from the saved
                // entry, so the list holds whatever instances PetsManager returns.
                Pet newPet = PetsManager.instance.getPet(petId);
                newPet.update(petData);

                pets.add(newPet);
            }
            // Reached only after every pet entry has loaded.
            this.pets = pets;

            // From here on each value goes through JSONHelper with an explicit default, so an
            // older save that lacks a newer key still loads. For example, a save with no
            // "trainerLevel" gives trainerLevel 1 below.
            this.hasPreRegReward = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    KEY_USER_HAS_PRE_REG_REWARD, false);
            this.hasSeenPreRegRewardAlert = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    KEY_USER_HAS_SEEN_PRE_REG_ALERT, false);
            this.hasShownEggPopup = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownEggPopup", false);
            this.hasRated = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasRated", false);
            this.didTapRateMeCloseButton = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "didTapRateMeCloseButton", false);
            this.hasShownRateMePopup = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownRateMePopup", false);
            this.rateMeAttemptCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "rateMeAttemptCount", 0);
            this.lastVersionCodeRated = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject,
                    "lastVersionCodeRated", "");
            this.accessoryPopupRetryCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "accessoryPopupRetryCount", 0);
            this.lifestylePopupRetryCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "lifestylePopupRetryCount", 0);
            this.lifestylePopupLastActivity = JSONHelper.getStringWithJsonObjectOrDefaultValue(jsonObject,
                    "lifestylePopupLastActivity", "");
            this.rateMePopupRetryCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "rateMePopupRetryCount", 0);
            this.rateMePetActionCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "rateMePetActionCount", 0);
            this.rateMeMinigameToySlapperCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "rateMeMinigameToySlapperCount", 0);
            this.rateMeMinigameTreatCatcherCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "rateMeMinigameTreatCatcherCount", 0);

            //true is default in this case
            this.soundEnabled = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "soundEnabled", true);
            this.vibrationEnabled = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "vibrationEnabled", true);
            // Defaults to true here, while the null path above asks the system helper instead.
            this.notificationEnabled = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "notificationEnabled", true);

            this.didDisplayOnboarding = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "didDisplayOnboarding", false);
            this.didSetNotifications = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "didSetNotifications", false);
            this.daysOfPlaying = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "daysOfPlaying", 0);
            this.daysOfPlayingNextResetTime = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "daysOfPlayingNextResetTime", 0);
            this.isAdEnabled = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "isAdEnabled", true);
            this.hasNoAds = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasNoAds", false);
            this.expForPremiumHearts = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "expForPremiumHearts", 0);
            this.premiumHeartsCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    KEY_PREMIUM_HEARTS_COUNT, 0);

            this.hasShownWidgetReminderPopup = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownWidgetReminderPopup", false);
            this.hasShownInitialWidgetReminderPopup = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownInitialWidgetReminderPopup", false);
            this.widgetVideoPopupLastShownDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "widgetVideoPopupLastShownDate", 0);
            this.widgetVideoPopupShowCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "widgetVideoPopupShowCount", 0);

            this.coins = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    KEY_USER_COINS, 0);
            this.pendingCoins = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "pendingCoins", 0);
            // Date-like fields loaded here default to -1 when absent, while the timestamps further
            // down default to 0; code that checks for "never set" has to know which default
            // applies to which field.
            this.subscriptionEndDay = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "subscriptionEndDay", -1);
            // The missing-key fallback is fromValue(6), which is not tied to the field initializer
            // above, so a loaded save without this key and a fresh object can have different
            // types.
            this.subscriptionType = SubscriptionManager.SubscriptionType.fromValue(
                    JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                            "subscriptionType",
                            6));
            this.hasRedeemCreditsExpired = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasRedeemCreditsExpired", false);
            // Key spelled with a capital P to match getJSON.
            this.premiumDailyCoinLastClaimDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "PremiumDailyCoinLastClaimDate",-1);
            this.basicDailySupplyLastClaimDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "basicDailySupplyLastClaimDate", -1);
            this.hasRewardedInitialCoins = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasRewardedInitialCoins", false);
            this.gameCount= JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "gameCount",0);
            this.localNotificationCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "localNotificationCount",0);
            this.localNotificationCountLastResetDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "localNotificationCountLastResetDate", -1);
            this.widgetOpenCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "widgetOpenCount", 0);
            this.hasShownToySlapperTutorial = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownToySlapperTutorial", false);
            this.hasShownTreatCatcherTutorial = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownTreatCatcherTutorial", false);
            this.hasShownWildPawTutorial = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownWildPawTutorial", false);
            this.hasShownFlappyPetTutorial = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasShownFlappyPetTutorial", false);
            this.hasPurchasedWelcomePack = JSONHelper.getBooleanWithJsonObjectOrDefaultValue(jsonObject,
                    "hasPurchasedWelcomePack", false);
            // Defaults to 0 when the key is absent; only the null path stamps the current time.
            this.firstInstallDate = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "firstInstallDate", 0);
            // Replaces the set object itself, so a reference taken earlier from
            // getRewardedLocalNotifications no longer follows this user's data after a load.
            this.rewardedLocalNotifications = JSONHelper.getIntegerHashSet(jsonObject,
                    "rewardedLocalNotifications");
            // Defaults to 1, the same starting level the null path and resetTrainerLevel use.
            this.trainerLevel = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "trainerLevel", 1);
            this.trainerXP = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "trainerXP", 0);
            this.lastWatchedMinigameCompleteScreenAdTimeStamp = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "lastWatchedMinigameCompleteScreenAdTimeStamp", 0);
            this.minigameCompleteScreenWatchedAdCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "minigameCompleteScreenWatchedAdCount", 0);
            this.watchedRVCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "watchedRVCount", 0);
            this.watchedRVForImpressionLimit = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "watchedRVForImpressionLimit", 0);
            this.lastImpressionLimitTimeStamp = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "lastImpressionLimitTimeStamp", 0);

            this.pettingCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "pettingCount", 0);
            this.lastPettingTime = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "lastPettingTime", 0);

            this.toySlapperHiScore = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "toySlapperHiScore", 0);
            this.treatCatcherHiScore = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "treatCatcherHiScore", 0);
            this.flappyPetHiScore = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "flappyPetHiScore", 0);
            this.lifestyleActivityLostRewardType = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "lifestyleActivityLostRewardType", 0);
            this.lifestyleCompleteScreenWatchedAdCount = JSONHelper.getIntWithJsonObjectOrDefaultValue(jsonObject,
                    "lifestyleCompleteScreenWatchedAdCount", 0);
            this.lastWatchedLifestyleCompleteScreenAdTimeStamp = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "lastWatchedLifestyleCompleteScreenAdTimeStamp", 0);
            this.lastFreePackRVTimeStamp = JSONHelper.getLongWithJsonObjectOrDefaultValue(jsonObject,
                    "lastFreePackRVTimeStamp", 0);

        } catch(Exception e)
        {
            // Logged the same way as in getJSON. No exception reaches the caller, so a partial
            // load is only visible in these logs.
            Log.e("User", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("User.update Error", "Exception: ", e);
        }
    }

    /**
     * Delegates to the manager registered in initialize, so initialize must have run first.
     */
    public void loadData() {
        saveLoadManager.load();
    }

    /**
     * Called by almost every setter below, so each one writes the full user data and then the
     * SimpleUser data for the active pet. Several setters in a row therefore mean several full
     * writes.
     */
    public void saveData()
    {
        saveLoadManager.saveState();
        //also save the SimpleUser data for the active pet
        SimpleUser.instance.saveData(context, ActivePetManager.getInstance().getActivePet());
    }

    public boolean isAdsEnabled() { return isAdEnabled; }
    /**
     * Unlike most setters this one does not call saveData, so the change is only kept once some
     * later save runs.
     */
    public void setAdsEnabled(boolean enabled) { this.isAdEnabled = enabled; }

    public boolean isSoundEnabled() { return soundEnabled; }
    /**
     * Writes the flag and saves at once; the same assign-then-save pattern repeats in the setters
     * that follow.
     */
    public void setSoundEnabled(boolean soundEnabled)
    {
        this.soundEnabled = soundEnabled;
        saveData();
    }

    public boolean isVibrationEnabled() { return vibrationEnabled; }
    public void setVibrationEnabled(boolean vibrationEnabled)
    {
        this.vibrationEnabled = vibrationEnabled;
        saveData();
    }

    public boolean isNotificationEnabled() { return notificationEnabled; }
    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        saveData();
    }

    public int getCoins() { return coins; }
    /**
     * Adds a signed amount, so a negative value spends coins; for example 100 coins with
     * addCoin(-30) gives 70. No lower or upper bound is applied, and int addition wraps on
     * overflow.
     */
    public void addCoin(int coin)
    {
        coins = coins + coin;
        saveData();
    }

    public int getPremiumHeartsCount() { return premiumHeartsCount; }
    /**
     * Adds to the current count; a negative increment lowers it, with no bound applied.
     */
    public void incrementPremiumHeartsCount(int incrementCount)
    {
        this.premiumHeartsCount += incrementCount;
        saveData();
    }
    /**
     * Returns early when the value is unchanged, which avoids a write.
     */
    public void setPremiumHeartsCount(int count)
    {
        if(count == premiumHeartsCount) return;
        premiumHeartsCount = count;

        saveData();
    }

    public void setHasPreRegReward(boolean value)
    {
        this.hasPreRegReward = value;
        saveData();
    }
    public boolean hasPreRegReward() { return hasPreRegReward; }

    public boolean hasSeenPreRegRewardAlert() { return hasSeenPreRegRewardAlert; }
    public void setHasSeenPreRegRewardAlert(boolean value)
    {
        this.hasSeenPreRegRewardAlert = value;
        saveData();
    }

    public boolean hasShownEggPopup() { return hasShownEggPopup; }
    public void setHasShownEggPopup(boolean value)
    {
        hasShownEggPopup = value;
        saveData();
    }

    public boolean didDisplayOnboarding() { return this.didDisplayOnboarding; }
    public void setDidDisplayOnboarding(boolean didDisplay)
    {
        this.didDisplayOnboarding = didDisplay;
        saveData();
    }

    public boolean didSetNotifications() { return this.didSetNotifications; }
    public void setDidSetNotifications(boolean didSetNotifications)
    {
        this.didSetNotifications = didSetNotifications;
        saveData();
    }

    public int getDaysOfPlaying() {return daysOfPlaying;}
    /**
     * Sets both values and saves once, so the day count and its reset time are always written
     * together.
     */
    public void setDaysOfPlayingAndNextDaysOfPlayingResetTime(int daysOfPlaying, long nextResetTime)
    {
        this.daysOfPlaying = daysOfPlaying;
        this.daysOfPlayingNextResetTime = nextResetTime;

        saveData();
    }

    public long getNextDayOfPlayingResetTime() {return daysOfPlayingNextResetTime;}

    /**
     * Returns lastPettingTime, the same field that setPettingData writes.
     */
    public long getNextPettingTime() {return this.lastPettingTime;}
    /**
     * Writes lastPettingTime, the same field setPettingData sets, so the two callers overwrite
     * each other's value.
     */
    public void setNextPettingTimeStamp(long nextPettingTime)
    {
        this.lastPettingTime = nextPettingTime;
        saveData();
    }

    public boolean hasNoAds() { return hasNoAds; }
    /**
     * Does not save; the new value is only kept once another save runs.
     */
    public void setHasNoAds(boolean hasNoAds) {
        this.hasNoAds = hasNoAds;
    }

    public int getExpForPremiumHearts() { return expForPremiumHearts; }
    /**
     * Skips the write when the value is unchanged, like setPremiumHeartsCount.
     */
    public void setExpForPremiumHearts(int expForPremiumHearts)
    {
        if(this.expForPremiumHearts == expForPremiumHearts) return;

        this.expForPremiumHearts = expForPremiumHearts;
        saveData();
    }

    public long getPremiumDailyCoinLastClaimDate() {return premiumDailyCoinLastClaimDate;}
    public void setPremiumDailyCoinLastClaimDate(long lastClaimDate)
    {
        premiumDailyCoinLastClaimDate = lastClaimDate;
        saveData();
    }

    public long getBasicDailySupplyLastClaimDate() {return this.basicDailySupplyLastClaimDate;}
    public void setBasicDailySupplyLastClaimDate(long lastClaimDate)
    {
        basicDailySupplyLastClaimDate = lastClaimDate;
        saveData();
    }

    public boolean hasRedeemCreditsSubscriptionExpired() { return hasRedeemCreditsExpired; }
    public void setUserHasRedeemCreditsExpired(boolean hasExpired)
    {
        hasRedeemCreditsExpired = hasExpired;
        saveData();
    }

    public boolean hasRewardedInitialCoins() {return hasRewardedInitialCoins;}
    /**
     * Does not call saveData, so this flag is only kept on the next save from another setter.
     */
    public void setHasRewardedInitialCoins(boolean hasRewardedInitialCoins) {this.hasRewardedInitialCoins = hasRewardedInitialCoins;}

    /**
     * Sets type and end day together with one save, where setSubscriptionType and
     * setSubscriptionEndDay would each save separately.
     */
    public void setSubscription(SubscriptionManager.SubscriptionType subscriptionType, long subscriptionEndDay)
    {
        this.subscriptionType = subscriptionType;
        this.subscriptionEndDay = subscriptionEndDay;
        saveData();
    }

    public long getSubscriptionEndDay() {return subscriptionEndDay;}
    public void setSubscriptionEndDay(long subscriptionEndDay)
    {
        this.subscriptionEndDay = subscriptionEndDay;
        saveData();
    }

    public SubscriptionManager.SubscriptionType getSubscriptionType() {return subscriptionType;}
    public void setSubscriptionType(SubscriptionManager.SubscriptionType subscriptionType)
    {
        this.subscriptionType = subscriptionType;
        saveData();
    }

    public boolean hasShownWidgetReminderPopup() {return hasShownWidgetReminderPopup;}
    public void setHasShownWidgetReminderPopup(boolean hasShownWidgetReminderPopup)
    {
        this.hasShownWidgetReminderPopup = hasShownWidgetReminderPopup;
        saveData();
    }

    public boolean hasShownInitialWidgetReminderPopup() {return hasShownInitialWidgetReminderPopup;}
    public void setHasShownInitialWidgetReminderPopup(boolean hasShownInitialWidgetReminderPopup)
    {
        this.hasShownInitialWidgetReminderPopup = hasShownInitialWidgetReminderPopup;
        saveData();
    }

    public long getWidgetVideoPopupLastShownDate() {return widgetVideoPopupLastShownDate;}
    public void setWidgetVideoPopupLastShownDate(long widgetVideoPopupLastShownDate)
    {
        this.widgetVideoPopupLastShownDate = widgetVideoPopupLastShownDate;
        saveData();
    }

    public int getWidgetVideoPopupShowCount() {return widgetVideoPopupShowCount;}
    public void setWidgetVideoPopupShowCount(int widgetVideoPopupShowCount)
    {
        this.widgetVideoPopupShowCount = widgetVideoPopupShowCount;
        saveData();
    }

    /**
     * Writes count and time together and saves once.
     */
    public void setPettingData(int pettingCount, long lastPettingTime)
    {
        this.pettingCount=pettingCount;
        this.lastPettingTime=lastPettingTime;
        saveData();
    }

    public void setPettingCount(int pettingCount)
    {
        this.pettingCount=pettingCount;
        saveData();
    }

    public int getPettingCount() {return this.pettingCount;}

    public int getGameCount() { return gameCount; }

    /**
     * Adds one and saves on every call.
     */
    public void incrementGameCount() {
        gameCount += 1;
        saveData();
    }

    /**
     * Only increments. The count and its reset date are separate fields, so a reset means calling
     * resetLocalNotificationCount and setLocalNotificationCountLastResetDate, which saves twice.
     */
    public void incrementLocalNotificationCount()
    {
        localNotificationCount += 1;

        saveData();
    }

    public int getLocalNotificationCount() { return localNotificationCount; }

    public long getLocalNotificationCountLastResetDate() { return localNotificationCountLastResetDate; }
    public void setLocalNotificationCountLastResetDate(long newDate)
    {
        localNotificationCountLastResetDate = newDate;
        saveData();
    }

    /**
     * Clears the count but not localNotificationCountLastResetDate.
     */
    public void resetLocalNotificationCount()
    {
        localNotificationCount = 0;
        saveData();
    }

    public int getWidgetOpenCount() { return widgetOpenCount; }
    public void incrementWidgetOpenCount()
    {
        widgetOpenCount += 1;

        saveData();
    }

    /**
     * Sets the level back to 1 but leaves trainerXP as it is.
     */
    public void resetTrainerLevel()
    {
        trainerLevel = 1;
        saveData();
    }

    public int getTrainerLevel() {return trainerLevel;}
    public void setTrainerLevel(int trainerLevel)
    {
        this.trainerLevel = trainerLevel;
        saveData();
    }

    /**
     * Adds one level with no upper bound checked here.
     */
    public void increaseTrainerLevel()
    {
        trainerLevel++;
        saveData();
    }

    public long getTrainerXP() {return trainerXP;}
    public void setTrainerXP(long trainerXP)
    {
        this.trainerXP = trainerXP;
        saveData();
    }

    public long getFirstInstallDate() { return firstInstallDate; }

    public int getPendingCoins() { return pendingCoins; }
    /**
     * Adds to pendingCoins only; coins is unchanged until some other code moves the amount.
     */
    public void addPendingCoins(int newCoins)
    {
        pendingCoins += newCoins;
        saveData();
    }
    /**
     * Sets pendingCoins to 0 without touching coins.
     */
    public void resetPendingCoins()
    {
        pendingCoins = 0;
        saveData();
    }

    public boolean isHasShownToySlapperTutorial()
    {
        return hasShownToySlapperTutorial;
    }

    public void setHasShownToySlapperTutorial(boolean hasShownToySlapperTutorial)
    {
        this.hasShownToySlapperTutorial = hasShownToySlapperTutorial;
        saveData();
    }

    public boolean isHasShownTreatCatcherTutorial()
    {
        return hasShownTreatCatcherTutorial;
    }

    public void setHasShownTreatCatcherTutorial(boolean hasShownTreatCatcherTutorial)
    {
        this.hasShownTreatCatcherTutorial = hasShownTreatCatcherTutorial;
        saveData();
    }

    public boolean isHasShownWildPawTutorial()
    {
        return hasShownWildPawTutorial;
    }

    public void setHasShownWildPawTutorial(boolean hasShownWildPawTutorial)
    {
        this.hasShownWildPawTutorial = hasShownWildPawTutorial;
        saveData();
    }

    public boolean hasPurchasedWelcomePack()
    {
        return hasPurchasedWelcomePack;
    }

    public void setHasPurchasedWelcomePack(boolean hasPurchasedWelcomePack)
    {
        this.hasPurchasedWelcomePack = hasPurchasedWelcomePack;
        saveData();
    }

    public boolean isHasShownFlappyPetTutorial()
    {
        return hasShownFlappyPetTutorial;
    }

    public void setHasShownFlappyPetTutorial(boolean hasShownFlappyPetTutorial)
    {
        this.hasShownFlappyPetTutorial = hasShownFlappyPetTutorial;

        saveData();
    }

    public Player getPlayer() { return this.player; }
    /**
     * Returns the live list, so changes made through it skip saveData.
     */
    public List<Pet> getPets() { return this.pets; }

    /**
     * Scans the list in order and returns the first pet whose identifier equals id, or null when
     * none matches, including when id is null.
     */
    @Nullable
    public Pet getPetWithID(String id) {
        for (Pet pet : this.pets) {
            if (pet.getIdentifier().equals(id)) return pet;
        }
        return null;
    }

    /**
     * Uses Pet.equals through contains to avoid duplicates and does not save, so the new pet is
     * only written by a later save.
     */
    public void addPet(Pet pet) {
        if (!this.pets.contains(pet)) this.pets.add(pet);
    }

    public boolean hasShownRateMePopup() { return this.hasShownRateMePopup; }
    public void setHasShownRateMePopup(boolean value)
    {
        this.hasShownRateMePopup = value;
        saveData();
    }

    public boolean didTapRateMeCloseButton() { return this.didTapRateMeCloseButton; }
    public void setDidTapRateMeCloseButton(boolean didTapCloseButton)
    {
        this.didTapRateMeCloseButton = didTapCloseButton;
        saveData();
    }

    public int getRateMeAttemptCount() { return this.rateMeAttemptCount; }
    public void setRateMeAttemptCount(int attemptCount)
    {
        this.rateMeAttemptCount = attemptCount;
        saveData();
    }

    public boolean hasRated() { return this.hasRated; }
    public void setHasRated(boolean hasRated)
    {
        this.hasRated = hasRated;
        saveData();
    }

    public String getLastVersionCodeRated() { return this.lastVersionCodeRated; }
    public void setLastVersionCodeRated(String lastVersionCode)
    {
        this.lastVersionCodeRated = lastVersionCode;
        saveData();
    }

    /**
     * Returns the live set; adding to it directly bypasses saveData.
     */
    public HashSet<Integer> getRewardedLocalNotifications() {return rewardedLocalNotifications;}
    /**
     * Adding a value already present leaves the set unchanged but still saves.
     */
    public void addRewardedLocalNotification(int notificationPriority)
    {
        rewardedLocalNotifications.add(notificationPriority);
        saveData();
    }

    public long getLastWatchedMinigameCompleteScreenAdTimeStamp() { return this.lastWatchedMinigameCompleteScreenAdTimeStamp; }
    public void setLastWatchedMinigameCompleteScreenAdTimeStamp(long watchedMinigameCompleteScreenAdTimeStamp)
    {
        this.lastWatchedMinigameCompleteScreenAdTimeStamp = watchedMinigameCompleteScreenAdTimeStamp;
        saveData();
    }

    public int getMinigameCompleteScreenWatchedAdCount() { return this.minigameCompleteScreenWatchedAdCount; }
    public void setMinigameCompleteScreenWatchedAdCount(int minigameCompleteScreenWatchedAdCount)
    {
        this.minigameCompleteScreenWatchedAdCount = minigameCompleteScreenWatchedAdCount;
        saveData();
    }

    /**
     * Adds one and saves; setMinigameCompleteScreenWatchedAdCount can set the count back.
     */
    public void increaseMinigameCompleteScreenWatchedAdCount()
    {
        this.minigameCompleteScreenWatchedAdCount += 1;
        saveData();
    }

    public int getWatchedRVCount() { return this.watchedRVCount; }

    /**
     * Only grows through this method; the null path of update sets it to 0.
     */
    public void increaseWatchedRVCount()
    {
        this.watchedRVCount += 1;
        saveData();
    }

    public int getWatchedRVForImpressionLimit() { return this.watchedRVForImpressionLimit; }
    public void setWatchedRVForImpressionLimit(int watchedRVForImpressionLimit)
    {
        this.watchedRVForImpressionLimit = watchedRVForImpressionLimit;
        saveData();
    }

    public long getLastImpressionLimitTimeStamp() { return this.lastImpressionLimitTimeStamp; }
    public void setLastImpressionLimitTimeStamp(long lastImpressionLimitTimeStamp)
    {
        this.lastImpressionLimitTimeStamp = lastImpressionLimitTimeStamp;
        saveData();
    }

    public int getAccessoryPopupRetryCount() { return accessoryPopupRetryCount; }
    public void setAccessoryPopupRetryCount(int accessoryPopupRetryCount) {
        this.accessoryPopupRetryCount = accessoryPopupRetryCount;
        saveData();
    }

    public String getLifestylePopupLastActivity() { return lifestylePopupLastActivity; }
    public void setLifestylePopupLastActivity(String lifestylePopupLastActivity) {
        this.lifestylePopupLastActivity = lifestylePopupLastActivity;
        saveData();
    }

    public int getLifestylePopupRetryCount() { return lifestylePopupRetryCount; }
    public void setLifestylePopupRetryCount(int lifestylePopupRetryCount) {
        this.lifestylePopupRetryCount = lifestylePopupRetryCount;
        saveData();
    }

    public int getRateMePopupRetryCount() { return rateMePopupRetryCount; }
    public void setRateMePopupRetryCount(int rateMePopupRetryCount) {
        this.rateMePopupRetryCount = rateMePopupRetryCount;
        saveData();
    }

    public int getRateMePetActionCount() { return rateMePetActionCount; }
    public void setRateMePetActionCount(int rateMePetActionCount) {
        this.rateMePetActionCount = rateMePetActionCount;
        saveData();
    }

    public int getRateMeMinigameToySlapperCount() { return rateMeMinigameToySlapperCount; }
    public void setRateMeMinigameToySlapperCount(int rateMeMinigameToySlapperCount) {
        this.rateMeMinigameToySlapperCount = rateMeMinigameToySlapperCount;
        saveData();
    }

    public int getRateMeMinigameTreatCatcherCount() { return rateMeMinigameTreatCatcherCount; }
    public void setRateMeMinigameTreatCatcherCount(int rateMeMinigameTreatCatcherCount) {
        this.rateMeMinigameTreatCatcherCount = rateMeMinigameTreatCatcherCount;
        saveData();
    }

    public int getToySlapperHiScore() {return this.toySlapperHiScore;}
    public void setToySlapperHiScore(int toySlapperHiScore)
    {
        this.toySlapperHiScore=toySlapperHiScore;
        saveData();
    }

    public int getTreatCatcherHiScore() {return this.treatCatcherHiScore;}
    public void setTreatCatcherHiScore(int treatCatcherHiScore)
    {
        this.treatCatcherHiScore=treatCatcherHiScore;
        saveData();
    }

    public int getFlappyPetHiScore() {return this.flappyPetHiScore;}
    public void setFlappyPetHiScore(int flappyPetHiScore)
    {
        this.flappyPetHiScore=flappyPetHiScore;
        saveData();
    }

    public int getLifestyleActivityLostRewardType() {return lifestyleActivityLostRewardType;}
    public void setLifestyleActivityLostRewardType(int lifestyleActivityLostRewardType)
    {
        this.lifestyleActivityLostRewardType = lifestyleActivityLostRewardType;
        saveData();
    }

    public int getLifestyleCompleteScreenWatchedAdCount() { return this.lifestyleCompleteScreenWatchedAdCount; }
    public void setLifestyleCompleteScreenWatchedAdCount(int lifestyleCompleteScreenWatchedAdCount)
    {
        this.lifestyleCompleteScreenWatchedAdCount = lifestyleCompleteScreenWatchedAdCount;
        saveData();
    }

    /**
     * Adds one and saves, mirroring the minigame version above.
     */
    public void increaseLifestyleCompleteScreenWatchedAdCount()
    {
        this.lifestyleCompleteScreenWatchedAdCount += 1;
        saveData();
    }

    public long getLastWatchedLifestyleCompleteScreenAdTimeStamp() {
        return this.lastWatchedLifestyleCompleteScreenAdTimeStamp;
    }

    public void setLastWatchedLifestyleCompleteScreenAdTimeStamp(long lastWatchedLifestyleCompleteScreenAdTimeStamp)
    {
        this.lastWatchedLifestyleCompleteScreenAdTimeStamp = lastWatchedLifestyleCompleteScreenAdTimeStamp;
        saveData();
    }

    public long getLastFreePackRVTimeStamp() { return this.lastFreePackRVTimeStamp; }

    public void setLastFreePackRVTimeStamp(long freePackRVTimeStamp) {
        this.lastFreePackRVTimeStamp = freePackRVTimeStamp;
        saveData();
    }

    // Wear specific code
    private static final String KEY_ACTIVE_PET = "KEY_ACTIVE_PET";
    /**
     * The same string as the "player" key in getJSON, but used only for Wear DataMaps.
     */
    private static final String KEY_PLAYER_DATA = "player";

    /**
     * Fills the caller's DataMap with the player's Wear data and, when PetsManager resolves the
     * player's active pet, that pet's data. The active pet is taken from Player here, while
     * saveData uses ActivePetManager.
     */
    public void getDataForWear(DataMap dataMap) {
        dataMap.putDataMap(KEY_PLAYER_DATA, this.player.getDataForWear());

        String activePetIdentifier = this.player.getActivePet();
        Pet activePet = PetsManager.instance.getPet(activePetIdentifier);
        // When no pet is found for the id, KEY_ACTIVE_PET is simply left out.
        if(activePet != null) dataMap.putDataMap(KEY_ACTIVE_PET, activePet.getDataForWear());
    }

    /**
     * Only the player part of the incoming map decides; pet data is not compared.
     */
    public boolean isDataFromWearAhead(DataMap dataMap) {
        return this.player.isDataFromWearAhead(dataMap.getDataMap(KEY_PLAYER_DATA));
    }

    /**
     * Merges the player first. The pet map is then decoded into a temporary Pet only to read its
     * identifier, and the real pet from PetsManager receives the same map.
     */
    public void updateDataFromWear(DataMap dataMap)
    {
        this.player.updateDataFromWear(dataMap.getDataMap(KEY_PLAYER_DATA));

        // Temporary object; only its identifier is read after it takes the Wear data.
        Pet activePet = new Pet("0");
        DataMap activePetDataMap = dataMap.getDataMap(KEY_ACTIVE_PET);
        // getDataForWear leaves the pet out when there is no active pet.
        if(activePetDataMap == null) return;
        activePet.updateDataFromWear(activePetDataMap);

        //Fall back to the identifier sent from the wearable when no active pet is set locally.
        String activePetIdentifier = this.player.getActivePet();
        // The local active pet id wins. For example, if the player's active pet is "A" and the map
        // carries pet "B", the data from "B" is applied to pet "A"; only an empty or null local id
        // uses "B".
        if(activePetIdentifier == null || activePetIdentifier.isEmpty()) activePetIdentifier = activePet.getIdentifier();

        activePet = PetsManager.instance.getPet(activePetIdentifier);
        // When PetsManager has no pet for the chosen id, the pet data is dropped and only the
        // player update remains.
        if(activePet != null) activePet.updateDataFromWear(activePetDataMap);
    }

    public HashMap<String, PetInfo> getPetInfoData() {
        return null;
    }

    public HashMap<String, PetStatus> getPetStatusData() {
        return null;
    }

    public boolean hasPetPass() {
        return false;
    }

}
