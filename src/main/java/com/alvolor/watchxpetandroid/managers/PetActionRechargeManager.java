/*
 * Tracks timed recharging of the thirst, hunger and fun action charges and saves that state.
 * initialize must run first: it creates the SaveLoadManager that saveData and loadData use,
 * registers the timer-tick listener and reads the recharge interval from the game config. Elapsed
 * time per meter is measured from a stored last-recharge timestamp. Whole intervals become pending
 * charges, capped at the room left under the meter's maximum, and are applied through
 * PetActionChargeManager. Changes to charging flags or timestamps are saved at once, and the same
 * JSON form serves the local save file and cloud sync.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.TimeStringHelper;
import com.alvolor.watchxpetandroid.models.events.ActionRechargedEvent;
import com.alvolor.watchxpetandroid.models.pet.PetActionRechargeData;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PetActionRechargeManager implements JsonIO, ZenvaDexIO {

  public static final PetActionRechargeManager instance = new PetActionRechargeManager();
  /**
   * Set by checkForPendingCharges when any charging meter has waited at least one full interval;
   * while true, rechargeIfDue applies nothing.
   */
  public boolean shouldDisplayPopup;
  public PetActionRechargeData rechargeData;
  public PetActionChargeManager actionChargeManager;
  public SaveLoadManager saveLoadManager;
  /**
   * Seconds per single charge, read from the config key actionRechargeSecondsInterval in
   * initialize; it stays 0 until then, or if that read fails on first run.
   */
  public int rechargeIntervalSeconds;
  public final PetActionRechargeTickListener timerTickListener =
      new PetActionRechargeTickListener(this);

  // ---------------------------------------------------------------------------
  // --- JsonIO Interface ------------------------------------------------------
  // ---------------------------------------------------------------------------

  @Override
  public JSONObject getJSON() {
    // Creates default data when none exists, so a save can still be written before any load.
    if (rechargeData == null) {
      rechargeData = new PetActionRechargeData();
    }

    try {
      JSONObject object = new JSONObject();

      JSONObject dataJson = rechargeData.getJSON();
      object.put("rechargeData", dataJson);
      return object;

    } catch (Exception e) {
      Log.e(PetActionRechargeManager.class.getSimpleName(), e.getMessage(), e);
      FirebaseCrashlytics.getInstance().recordException(e);
      KaErrorLog.getSharedInstance()
          .logExceptionStack(
              PetActionRechargeManager.class.getSimpleName() + " Error", "Exception: ", e);
    }

    // Reached only when building the JSON threw, so the save then holds an object with no
    // rechargeData key.
    return new JSONObject();
  }

  @Override
  public void update(JSONObject jsonObject) {
    PetActionRechargeData newRechargeData = new PetActionRechargeData();
    if (jsonObject == null) {
      return;
    }

    try {
      // Two saved shapes are accepted: an allRecharge object holding entries by key, reduced to
      // one by parseAllRecharge, or the rechargeData object that getJSON writes; a missing
      // rechargeData key throws and is handled below.
      if (jsonObject.has("allRecharge")) {
        JSONObject object = jsonObject.getJSONObject("allRecharge");
        JSONObject newJsonObject = parseAllRecharge(object);

        newRechargeData.update(newJsonObject);
      } else {
        newRechargeData.update(jsonObject.getJSONObject("rechargeData"));
      }

      // Assigned only after parsing succeeded, so a bad save keeps the previous data instead of a
      // half-filled one.
      this.rechargeData = newRechargeData;

    } catch (Exception e) {
      Log.e(PetActionRechargeManager.class.getSimpleName(), e.getMessage(), e);
      FirebaseCrashlytics.getInstance().recordException(e);
      KaErrorLog.getSharedInstance()
          .logExceptionStack(
              PetActionRechargeManager.class.getSimpleName() + " Error", "Exception: ", e);
    }
  }

  // Parses the recharge entries stored per key; the last parsed entry becomes the result.
  public final JSONObject parseAllRecharge(JSONObject jsonObject) {
    PetActionRechargeData rechargeData = new PetActionRechargeData();

    try {

      Iterator<String> keys = jsonObject.keys();

      while (keys.hasNext()) {
        String key = keys.next();

        Object value = jsonObject.get(key);

        // Non-object values are skipped; if no key holds an object, the JSON of a fresh default
        // PetActionRechargeData is returned.
        if (value instanceof JSONObject) {
          PetActionRechargeData tempData = new PetActionRechargeData();

          JSONObject rechargeObject = jsonObject.getJSONObject(key);
          tempData.update(rechargeObject);
          rechargeData = tempData;
        }
      }

    } catch (Exception e) {
      Log.e(PetActionRechargeManager.class.getSimpleName(), e.getMessage(), e);
      FirebaseCrashlytics.getInstance().recordException(e);
      KaErrorLog.getSharedInstance()
          .logExceptionStack(
              PetActionRechargeManager.class.getSimpleName() + " Error", "Exception: ", e);
    }

    return rechargeData.getJSON();
  }

  public void initialize(Context context) {
    actionChargeManager = PetActionChargeManager.getInstance();
    // This object supplies and receives the file's JSON, so saving goes through getJSON and
    // loading through update.
    saveLoadManager = new SaveLoadManager<>(context, getDataIdentifier(), null);
    saveLoadManager.setJsonIO(this);
    rechargeData = new PetActionRechargeData();

    // Register listeners
    EagerEventDispatcher.addListener(R.string.event_timer_tick, timerTickListener);

    // Initial check to determine if the action rechargeData is charging
    checkForPendingCharges();

    try {
      // If this read fails, the interval keeps its earlier value, which is 0 on first run.
      rechargeIntervalSeconds =
          GameHandler.sharedInstance().getConfig().gameConfig.getInt("actionRechargeSecondsInterval");
    } catch (JSONException e) {
      Log.e(PetActionRechargeManager.class.getSimpleName(), e.getMessage(), e);
      FirebaseCrashlytics.getInstance().recordException(e);
      KaErrorLog.getSharedInstance()
          .logExceptionStack(
              PetActionRechargeManager.class.getSimpleName() + " Error", "JSONException: ", e);
    }
  }

  public void setupForPet(String petId) {
    // Loads from the save file only when no data exists; initialize already creates data, so after
    // it this does nothing unless the field was cleared.
    if (rechargeData == null) {
      rechargeData = new PetActionRechargeData();
      loadData();
    }
  }

  public void loadData() {
    saveLoadManager.load();
    // Rechecked after loading because the restored flags and timestamps decide whether the popup
    // is due.
    checkForPendingCharges();
  }

  public void resetAllActionRechargeData() {
    rechargeData.resetData();
    saveData();
  }

  public void saveData() {
    saveLoadManager.saveState();
  }

  /**
   * Returns 0 for a meter that is not charging; otherwise whole intervals since its last recharge,
   * capped at the missing charges: with a 600-second interval and 1500 seconds elapsed, 2
   * intervals have passed, and with a maximum of 5 and 4 charges held, min(2, 1) gives 1.
   */
  public int getPendingChargesCount(PetMeterType petActionType) {
    int actionMax = 0;
    int recharges = 0;
    switch (petActionType) {
      case PET_METER_TYPE_THIRST:
        // Calculate how many recharges have occurred to determine how many we can apply up to the
        // max charge count
        actionMax = PetStatusConfigManager.instance.getThirstTotalCharges();
        if (!rechargeData.isWaterCharging()) {
          return 0;
        }
        break;
      case PET_METER_TYPE_HUNGER:
        actionMax = PetStatusConfigManager.instance.getHungerTotalCharges();
        if (!rechargeData.isFeedCharging()) {
          return 0;
        }
        break;
      case PET_METER_TYPE_FUN:
        actionMax = PetStatusConfigManager.instance.getFunTotalCharges();
        if (!rechargeData.isPlayCharging()) {
          return 0;
        }
        break;
    }

    int chargeCount = PetActionChargeManager.getInstance().getChargeCount(petActionType);
    long secondsSinceLastRecharge = secondsSinceLastRecharge(petActionType);
    recharges = (int) (secondsSinceLastRecharge / rechargeIntervalSeconds);

    return Math.min(recharges, actionMax - chargeCount);
  }

  public boolean hasPendingCharges() {
    // True when the recharge popup is pending or the free daily supply can be claimed.
    return (shouldDisplayPopup || BasicFreeDailySupplyManager.getInstance().canClaimBasicFreeDailySupply());
  }

  public boolean checkIfActionTypeIsRecharging(PetMeterType petActionType) {
    boolean recharging = false;
    switch (petActionType) {
      case PET_METER_TYPE_THIRST:
        recharging = rechargeData.isWaterCharging();
        break;
      case PET_METER_TYPE_HUNGER:
        recharging = rechargeData.isFeedCharging();
        break;
      case PET_METER_TYPE_FUN:
        recharging = rechargeData.isPlayCharging();
        break;
    }

    return recharging;
  }

  public void checkForPendingCharges() {
    // Cleared first so a meter that stopped charging since the last check no longer keeps the
    // popup on; one due meter is enough, so later checks are skipped.
    shouldDisplayPopup = false;

    if (secondsSinceLastRecharge(PetMeterType.PET_METER_TYPE_HUNGER) >= rechargeIntervalSeconds
        && rechargeData.isFeedCharging()) {
      shouldDisplayPopup = true;
    } else if (secondsSinceLastRecharge(PetMeterType.PET_METER_TYPE_THIRST) >= rechargeIntervalSeconds
        && rechargeData.isWaterCharging()) {
      shouldDisplayPopup = true;
    } else if (secondsSinceLastRecharge(PetMeterType.PET_METER_TYPE_FUN) >= rechargeIntervalSeconds
        && rechargeData.isPlayCharging()) {
      shouldDisplayPopup = true;
    }
  }

  /**
   * Applies the pending recharge credit(s) to a given PetMeterType
   */
  public void addPendingChargesToPetMeterType(PetMeterType petActionType) {
    int pendingCharges = getPendingChargesCount(petActionType);

    if (pendingCharges > 0) {
      actionChargeManager.addChargesForMeterWithLimit(petActionType, pendingCharges);
    }

    // Notify listeners that the actions were recharged
    EagerEventDispatcher.dispatch(new ActionRechargedEvent());

    // If the action rechargeData is fully recharged, recharging status becomes false,
    // otherwise, update last updated date.
    // If the last updated date is not updated, the action rechargeData will always be ready to
    // recharge
    if (actionChargeManager.hasMaxChargesForMeter(petActionType)) {
      setActionIsRecharging(petActionType, false);
    } else {
      // The timestamp restarts at now, so time beyond the last whole interval is dropped: 1500
      // seconds at a 600-second interval gives 2 charges, and the leftover 300 seconds are not
      // carried over.
      updateLastRechargeDateForPetMeterType(petActionType);
    }
  }

  public String getRechargeTimeStringForType(PetMeterType type) {
    String timeString;
    // Remaining time is split into parts: 2600 seconds left gives 0 hours, 43 minutes and 20
    // seconds; each line reads the clock again through secondsSinceLastRecharge.
    long remainingHours = ((rechargeIntervalSeconds - secondsSinceLastRecharge(type)) / 3600);
    long remainingMinutes = ((rechargeIntervalSeconds - secondsSinceLastRecharge(type)) / 60) % 60;
    long remainingSeconds = (rechargeIntervalSeconds - secondsSinceLastRecharge(type)) % 60;
    timeString = TimeStringHelper.getFormattedTimeString(remainingHours, remainingMinutes, remainingSeconds);
    return timeString;
  }

  public final long secondsSinceLastRecharge(PetMeterType petActionType) {
    // Stored dates are epoch milliseconds, the same unit as Date.getTime used when they are set.
    long now = System.currentTimeMillis(); // in milliseconds
    long lastRecharge;

    switch (petActionType) {
      case PET_METER_TYPE_THIRST:
        lastRecharge = rechargeData.getWaterLastRechargeDate();
        break;
      case PET_METER_TYPE_HUNGER:
        lastRecharge = rechargeData.getFeedLastRechargeDate();
        break;
      case PET_METER_TYPE_FUN:
        lastRecharge = rechargeData.getPlayLastRechargeDate();
        break;
      default:
        lastRecharge = System.currentTimeMillis();
        break;
    }

    // Clamped to 0 when the stored date is later than now; the default branch takes the time after
    // now was read, so other meter types always give 0.
    return Math.max(0, (now - lastRecharge) / 1000); // to seconds
  }

  public final void rechargeIfDue(PetMeterType petActionType) {
    // While the popup flag is set, due charges stay pending until they are applied by another
    // call.
    if (secondsSinceLastRecharge(petActionType) >= rechargeIntervalSeconds && !shouldDisplayPopup) {
      addPendingChargesToPetMeterType(petActionType);
    }
  }

  public void setActionIsRecharging(PetMeterType petActionType, boolean isCharging) {
    switch (petActionType) {
      case PET_METER_TYPE_THIRST:
        rechargeData.setWaterIsCharging(isCharging);
        break;
      case PET_METER_TYPE_HUNGER:
        rechargeData.setFeedIsCharging(isCharging);
        break;
      case PET_METER_TYPE_FUN:
        rechargeData.setPlayIsCharging(isCharging);
        break;
    }

    // Persists at once; updateActionRechargeData only saves.
    updateActionRechargeData();
  }

  public void setShouldDisplayPopup(boolean shouldDisplayPopup) {
    this.shouldDisplayPopup = shouldDisplayPopup;
  }

  public void updateActionRechargeData() {
    saveData();
  }

  public void updateLastRechargeDateForPetMeterType(PetMeterType petActionType) {
    switch (petActionType) {
      case PET_METER_TYPE_THIRST:
        rechargeData.setWaterLastRechargeDate(new Date().getTime());
        break;
      case PET_METER_TYPE_HUNGER:
        rechargeData.setFeedLastRechargeDate(new Date().getTime());
        break;
      case PET_METER_TYPE_FUN:
        rechargeData.setPlayLastRechargeDate(new Date().getTime());
        break;
    }

    updateActionRechargeData();
  }

    @Override
    public String getDataIdentifier() {
        // Save-file name given to the SaveLoadManager in initialize.
        return "recharge.sav";
    }

    @Override
    public void loadDataFromCloud(JSONObject jsonObject) {
        // Cloud data replaces the current data through update and is then written to the local
        // save so the next load sees it.
        update(jsonObject);
        saveData();
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }
}
