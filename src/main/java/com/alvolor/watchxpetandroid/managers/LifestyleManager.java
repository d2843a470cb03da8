/*
 * Keeps the last time the pet did each of four care activities (napping, meditation, walking,
 * bathtime) and derives per-activity cooldowns and an activity reminder popup from those
 * timestamps. initialize must run first, because it creates the save manager and the four
 * LifestyleData holders. updateConfig must then load the cooldown and popup settings, which stay 0
 * until it runs. Changes to timestamps or popup flags are persisted through saveData, and the JSON
 * shape written by getJSON and read by update also serves cloud sync. Subscription status from
 * SubscriptionManager picks which cooldown applies.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.models.LifestyleData;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LifestyleManager implements JsonIO, ZenvaDexIO {
    /**
     * Created in initialize, so saveData and loadData need initialize to have run.
     */
    public SaveLoadManager saveLoadManager;
    public static final String KEY_NAPPING_ACTIVITY_DATA = "nappingActivityData";
    public static final String KEY_MEDITATION_ACTIVITY_DATA = "meditationActivityData";
    public static final String KEY_WALKING_ACTIVITY_DATA = "walkingActivityData";
    public static final String KEY_BATHTIME_ACTIVITY_DATA = "bathtimeActivityData";

    public LifestyleData nappingData;
    public LifestyleData meditationData;
    public LifestyleData walkingData;
    public LifestyleData bathtimeData;
    /**
     * Captured once in initialize. isIntervalConditionMet and onShowActivityDialog use this stored
     * reference rather than a fresh lookup.
     */
    public User user;
    public Context context;

    // NOTE: Define config values to be appearing in popup
    public int standardCooldownHours;
    /**
     * These five values are filled by updateConfig and stay 0 until it runs. A 0 cooldown puts no
     * item on cooldown, and a 0 popupInterval makes the interval condition true on every call.
     */
    public int passCooldownHours;
    public int cooldownHoursPerAd;
    public int popupInterval;
    public int popupDaysRequired;

    public void initialize(Context context) {
        this.context = context;
        this.user = GameHandler.sharedInstance().getUser();
        saveLoadManager = new SaveLoadManager<>(context, this.getDataIdentifier(), null);
        // Registers this manager as the JsonIO of a save manager bound to the file name from
        // getDataIdentifier.
        saveLoadManager.setJsonIO(this);
        // These fresh holders are later filled by loadData, loadDataFromCloud or update.
        nappingData = new LifestyleData();
        meditationData = new LifestyleData();
        walkingData = new LifestyleData();
        bathtimeData = new LifestyleData();
    }

    public boolean canShowActivityPopup() {
        // A pet that is still an egg never gets the popup.
        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
            return false;
        }
        // Once the user's retry count reaches popupInterval, the popup shows whatever the activity
        // dates are.
        if (isIntervalConditionMet()) {
            return true;
        } else if (getPopupTypePastDaysRequired() != PetCareType.UNDEFINED) {
            // Otherwise only the first overdue activity, in getPopupTypePastDaysRequired's order,
            // is checked, and the popup shows only if that activity's popup has not been shown
            // yet. A BATHTIME result matches no case and falls through to false.
            switch (getPopupTypePastDaysRequired()) {
                case NAPPING:
                    return !nappingData.hasShownPopup();
                case MEDITATION:
                    return !meditationData.hasShownPopup();
                case WALKING:
                    return !walkingData.hasShownPopup();
            }
        }
        return false;
    }

    public boolean isPetCareItemOnCooldown(PetCareType type){
        // Premium subscribers have no cooldowns.
        if (SubscriptionManager.getInstance().hasPremiumSubscription()) {
            return false;
        }

        long lastDate = getPetCareStartDate(type);

        // A date of 0 marks an activity as never done, or as cleared by ad reductions, so it is
        // not on cooldown.
        if (lastDate != 0) {
            // A basic subscription uses the pet pass cooldown instead of the standard one.
            if (SubscriptionManager.getInstance().hasBasicSubscription()) {
                // hoursSince counts whole hours only. With a 3-hour cooldown, an activity 2h59m
                // ago gives 2 < 3 and is still on cooldown, while exactly 3h frees it.
                return hoursSince(lastDate) < passCooldownHours;
            } else {
                return hoursSince(lastDate) < standardCooldownHours;
            }
        } else {
            return false;
        }
    }

    public boolean isPetCareItemOnCooldown(ActivityType type) {
        // BATHTIME has no ActivityType, so this overload covers nap, walk and meditate. Any other
        // type becomes UNDEFINED, whose start date is 0, so it is never on cooldown.
        PetCareType petCareType = toPetCareType(type);
        return isPetCareItemOnCooldown(petCareType);
    }

    /**
     * Stamping the current time starts the activity's cooldown and restarts its days-since count
     * for the popup. UNDEFINED changes no date but still triggers a save.
     */
    public void updateLastDateOfPetCareItem(PetCareType caseName){
        long curentDate = now();

        switch (caseName) {
            case NAPPING:
                nappingData.setLastAccessDate(curentDate);
                break;
            case WALKING:
                walkingData.setLastAccessDate(curentDate);
                break;
            case MEDITATION:
                meditationData.setLastAccessDate(curentDate);
                break;
            case BATHTIME:
                bathtimeData.setLastAccessDate(curentDate);
                break;
        }
        saveData();
    }

    public PetCareType getPopupTypePastDaysRequired(){
        // Checked in a fixed order (napping, meditation, walking, bathtime), and the first
        // activity more than popupDaysRequired whole days old wins. Example: with 5 required days,
        // a nap 6 days ago returns NAPPING even if walking is older. A date of 0 gives daysSince
        // 0, so never-done activities never count as overdue.
        if (daysSince(nappingData.getLastAccessDate()) > popupDaysRequired){
            return PetCareType.NAPPING;
        }
        if (daysSince(meditationData.getLastAccessDate()) > popupDaysRequired){
            return PetCareType.MEDITATION;
        }
        if (daysSince(walkingData.getLastAccessDate()) > popupDaysRequired){
            return PetCareType.WALKING;
        }
        if (daysSince(bathtimeData.getLastAccessDate()) > popupDaysRequired){
            return PetCareType.BATHTIME;
        }
        return PetCareType.UNDEFINED;
    }
    public boolean isIntervalConditionMet(){
        // The retry count lives on User and is set back to 0 by onShowActivityDialog.
        return user.getLifestylePopupRetryCount() >= popupInterval;
    }

    public long getPetCareStartDate(PetCareType petCareType) {
        // UNDEFINED leaves 0, which callers read as never done.
        long startDate = 0;

        switch (petCareType) {
            case WALKING:
                startDate = walkingData.getLastAccessDate();
                break;
            case BATHTIME:
                startDate = bathtimeData.getLastAccessDate();
                break;
            case NAPPING:
                startDate = nappingData.getLastAccessDate();
                break;
            case MEDITATION:
                startDate = meditationData.getLastAccessDate();
                break;
        }

        return startDate;
    }

    public String getTimerTextForPetCareItem(ActivityType type) {
        PetCareType petCareType = toPetCareType(type);
        return getTimerTextForPetCareItem(petCareType);
    }

    public String getTimerTextForPetCareItem(PetCareType type) {
        String text = "";

        long lastDate = getPetCareStartDate(type);

        // Only a basic subscription switches the text to the pass cooldown. Every other state,
        // premium included, uses the standard cooldown.
        int cooldownHours;
        // A basic subscription uses the pet pass cooldown instead of the standard one.
        if (SubscriptionManager.getInstance().hasBasicSubscription()) {
            cooldownHours = passCooldownHours;
        } else {
            cooldownHours = standardCooldownHours;
        }
        // Convert the interval in hours into minutes.
        int cooldownMinutes = cooldownHours * 60;

        // Whole hours are shown while more than an hour of cooldown remains, then minutes. Example
        // with 3 hours: 1h30m elapsed gives hoursSince 1, and 1 < 2 gives "2h". At 2h10m elapsed,
        // 2 is not < 2, so the text is 180 - 130 = "50m". A date of 0 shows the full cooldown,
        // such as "3h".
        if (hoursSince(lastDate) < cooldownHours - 1) {
            text = String.format("%dh", cooldownHours - hoursSince(lastDate));
        } else {
            text = String.format("%dm", cooldownMinutes - minutesSince(lastDate));
        }

        return text;
    }

    public static long hoursSince(long date) {
        long hours = 0;

        // 0 is the never-done marker, so it yields 0 rather than hours since the epoch.
        if (date == 0) {
            return hours;
        }

        Date d = new Date();
        long timeStampChange = d.getTime() - date;
        // TimeUnit conversion truncates, so a partial hour is dropped.
        hours = TimeUnit.HOURS.convert(timeStampChange, TimeUnit.MILLISECONDS);

        // A date in the future would give a negative span, so it is clamped to 0.
        return Math.max(hours, 0l);
    }

    /**
     * Follows the same rules as hoursSince, but counts whole minutes.
     */
    private static long minutesSince(long date) {
        long minutes = 0;
        if (date == 0) {
            return minutes;
        }

        Date d = new Date();
        long timeStampChange = d.getTime() - date;
        minutes = TimeUnit.MINUTES.convert(timeStampChange, TimeUnit.MILLISECONDS);

        return Math.max(minutes, 0l);
    }

    public static long daysSince(long date) {
        // Negative dates are treated like the never-done 0.
        if (date <= 0) {
            return 0l;
        }
        Date d = new Date();
        long timeStampChange = d.getTime() - date;
        long day = TimeUnit.DAYS.convert(timeStampChange, TimeUnit.MILLISECONDS);

        return Math.max(day, 0l);
    }

    /**
     * Despite the name, this acts rather than queries: it applies the ad cooldown reduction and
     * saves.
     */
    public void hasWatchedAdsForPetCareType(ActivityType type) {
        PetCareType petCareType = toPetCareType(type);
        hasWatchedAdsForPetCareType(petCareType);
    }

    public void hasWatchedAdsForPetCareType(PetCareType type) {
        reduceCooldownOfPetCareType(type);
        saveData();
    }

    public void reduceCooldownOfPetCareType(PetCareType type) {
        // Example: a cooldownHoursPerAd of 1 gives 3,600,000 ms.
        long durationMs = TimeUnit.MILLISECONDS.convert(cooldownHoursPerAd, TimeUnit.HOURS);

        switch (type) {
            case NAPPING:
                // Moves the start date earlier by the ad duration. Clamping at 0 hits the
                // never-done marker, which ends the cooldown outright. Nothing is saved here;
                // hasWatchedAdsForPetCareType saves after calling this.
                nappingData.setLastAccessDate(Math.max(nappingData.getLastAccessDate() - durationMs, 0L));
                break;
            case MEDITATION:
                meditationData.setLastAccessDate(Math.max(meditationData.getLastAccessDate() - durationMs, 0L));
                break;
            case WALKING:
                walkingData.setLastAccessDate(Math.max(walkingData.getLastAccessDate() - durationMs, 0L));
                break;
            case BATHTIME:
                bathtimeData.setLastAccessDate(Math.max(bathtimeData.getLastAccessDate() - durationMs, 0L));
                break;
        }
    }

    public void onShowActivityDialog(PetCareType type) {
        // Restarts the interval count and marks the popup as shown, so canShowActivityPopup skips
        // this activity on its days-based path.
        user.setLifestylePopupRetryCount(0);
        switch (type) {
            case NAPPING:
                nappingData.setHasShownPopup(true);
                break;
            case MEDITATION:
                meditationData.setHasShownPopup(true);
                break;
            case WALKING:
                walkingData.setHasShownPopup(true);
                break;
            case BATHTIME:
                bathtimeData.setHasShownPopup(true);
                break;
        }
        saveData();
    }

    public void resetHasShownPopup(PetCareType type) {
        // Clearing the flag lets canShowActivityPopup offer this activity again through the
        // days-based path.
        switch (type) {
            case NAPPING:
                nappingData.setHasShownPopup(false);
                break;
            case MEDITATION:
                meditationData.setHasShownPopup(false);
                break;
            case WALKING:
                walkingData.setHasShownPopup(false);
                break;
            case BATHTIME:
                bathtimeData.setHasShownPopup(false);
                break;
        }
        saveData();
    }

    public static PetCareType toPetCareType(ActivityType type) {
        switch (type){
            case NAP:
                return PetCareType.NAPPING;
            case WALK:
                return PetCareType.WALKING;
            case MEDITATE:
                return  PetCareType.MEDITATION;
        }
        // Every other ActivityType maps to UNDEFINED.
        return  PetCareType.UNDEFINED;
    }

    private long now() {
        return new Date().getTime();
    }

    // Save
    public void saveData(){
        saveLoadManager.saveState();
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return this.getJSON();
    }

    // Cloud IO
    @Override
    public void loadDataFromCloud(JSONObject json) {
        // A null cloud payload resets all four activities to fresh holders. Otherwise the cloud
        // JSON is merged into the existing holders. Either way the result is then written locally.
        if (json == null) {
            nappingData = new LifestyleData();
            meditationData = new LifestyleData();
            walkingData = new LifestyleData();
            bathtimeData = new LifestyleData();
        } else {
            update(json);
        }
        saveLoadManager.saveState();
    }

    public void loadData() {
        saveLoadManager.load();
    }

    // JSON IO
    @Override
    public void update(JSONObject sourceJson) {
        try {
            if (sourceJson != null) {
                // A missing key passes an empty JSONObject to the holder's update. If one update
                // throws, the holders already updated keep their new values and the rest keep
                // their old ones.
                nappingData.update(JSONHelper.getJsonObjectWithJsonObjectOrDefaultValue(sourceJson, KEY_NAPPING_ACTIVITY_DATA, new JSONObject()));
                meditationData.update(JSONHelper.getJsonObjectWithJsonObjectOrDefaultValue(sourceJson, KEY_MEDITATION_ACTIVITY_DATA, new JSONObject()));
                walkingData.update(JSONHelper.getJsonObjectWithJsonObjectOrDefaultValue(sourceJson, KEY_WALKING_ACTIVITY_DATA, new JSONObject()));
                bathtimeData.update(JSONHelper.getJsonObjectWithJsonObjectOrDefaultValue(sourceJson, KEY_BATHTIME_ACTIVITY_DATA, new JSONObject()));
            }
        } catch (Exception exception) {
            // Failures are logged locally, to Crashlytics and to KaErrorLog, and are not rethrown.
            Log.e("LifestyleManager", exception.getMessage(), exception);
            FirebaseCrashlytics.getInstance().recordException(exception);
            KaErrorLog.getSharedInstance().logExceptionStack("LifestyleManager Error", "Exception: ", exception);
        }
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();

        try {
            json.put(KEY_NAPPING_ACTIVITY_DATA, nappingData.getJSON());
            json.put(KEY_MEDITATION_ACTIVITY_DATA, meditationData.getJSON());
            json.put(KEY_WALKING_ACTIVITY_DATA, walkingData.getJSON());
            json.put(KEY_BATHTIME_ACTIVITY_DATA, bathtimeData.getJSON());

            return json;
        } catch (Exception exception) {
            Log.e("LifestyleManager", exception.getMessage(), exception);
            FirebaseCrashlytics.getInstance().recordException(exception);
            KaErrorLog.getSharedInstance().logExceptionStack("LifestyleManager Error", "Exception: ", exception);
        }

        // Reached only after an exception, so a failed serialization yields an empty object rather
        // than a partial one.
        return new JSONObject();
    }

    @Override
    public String getDataIdentifier() {
        // Names the local save file for the SaveLoadManager created in initialize.
        return "lifestyleData.sav";
    }

    public void updateConfig(@NonNull Config config) {
        try {
            // If any key is missing or not an int, getInt throws and the catch sets all five
            // fields to defaults, overwriting values already read.
            standardCooldownHours = config.gameConfig.getInt("lifestyleStandardCooldownHours");
            passCooldownHours = config.gameConfig.getInt("lifestylePetPassCooldownHours");
            cooldownHoursPerAd = config.gameConfig.getInt("lifestyleCooldownHoursPerAd");
            // This parameter indicates the minimum interval between opened activity popups.
            popupInterval = config.gameConfig.getInt("lifestylePopupInterval");
            popupDaysRequired = config.gameConfig.getInt("lifestylePopupDaysRequired");
        } catch (JSONException exception) {
            standardCooldownHours = 3;
            passCooldownHours = 1;
            cooldownHoursPerAd = 1;
            popupInterval = 5;
            popupDaysRequired = 5;
        }
    }

    public static LifestyleManager getInstance() {
        return LifestyleManagerHolder.instance;
    }

    /**
     * Holder idiom: the single instance is created on the first getInstance call.
     */
    public static final class LifestyleManagerHolder {
        public static final LifestyleManager instance = new LifestyleManager();
    }
}
