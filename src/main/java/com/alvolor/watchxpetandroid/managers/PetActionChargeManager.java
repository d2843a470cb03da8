/*
 * Tracks how many action charges each pet meter has, with a premium subscription counting as
 * unlimited. initialize must run first to wire the status config, the save manager and an empty
 * charge set. Mutators change the in-memory PetActionChargeData and then save through
 * updateActionChargeData, while update and getJSON carry the state to and from disk and cloud.
 * Only the last refresh day is exchanged with the wearable.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;

import com.google.android.gms.wearable.DataMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.models.pet.PetActionChargeData;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONObject;

public class PetActionChargeManager implements JsonIO, ZenvaDexIO {

    /**
     * Returned by getChargeCount for premium users, and also accepted as a stored count meaning
     * unlimited in hasChargesForMeter.
     */
    public static final int VALUE_INFINITE = -1;

    public PetActionChargeData chargeData;
    public SaveLoadManager saveLoadManager;
    public PetStatusConfigManager statusConfigManager;

    public static final class PetActionChargeManagerInstanceHolder {
        public static final PetActionChargeManager instance = new PetActionChargeManager();
    }

    public static PetActionChargeManager getInstance(){
        return PetActionChargeManagerInstanceHolder.instance;
    }

    // Sums the fun, hunger and thirst charges of every nested charge entry
    public final JSONObject parseAllCharges(JSONObject json){
        PetActionChargeData combinedCharges = new PetActionChargeData();
        try{
            Iterator<String> keys = json.keys();
            while (keys.hasNext()){
                String key = keys.next();
                // Non-object values are skipped, and love charges are not summed; e.g. two entries
                // with fun 2 and 3 give fun 5. An exception stops the loop and the totals gathered
                // so far are still returned.
                if(json.get(key) instanceof JSONObject){
                    PetActionChargeData data = new PetActionChargeData();
                    data.update(json.getJSONObject(key));
                    combinedCharges.addActionCharge(PetMeterType.PET_METER_TYPE_FUN, data.getActionChargeCount(PetMeterType.PET_METER_TYPE_FUN));
                    combinedCharges.addActionCharge(PetMeterType.PET_METER_TYPE_HUNGER, data.getActionChargeCount(PetMeterType.PET_METER_TYPE_HUNGER));
                    combinedCharges.addActionCharge(PetMeterType.PET_METER_TYPE_THIRST, data.getActionChargeCount(PetMeterType.PET_METER_TYPE_THIRST));
                }
            }
        }catch(Exception e){
            Log.e("PetActionChargeManager", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeManager Error", "Exception: ", e);
        }
        return combinedCharges.getJSON();
    }

    /**
     * Adds without any upper limit, unlike addChargesForMeterWithLimit.
     */
    public void addChargesForMeter(PetMeterType meterType, int chargeCount) {
        chargeData.addActionCharge(meterType, chargeCount);
        updateActionChargeData();
    }

    /**
     * Clamps to the meter's configured total: with a limit of 5, count 3 and amt 4 the sum 7 is
     * not below 5, so the count is set to 5. A meter type outside the four cases keeps a limit of
     * 0.
     */
    public void addChargesForMeterWithLimit(PetMeterType meterType, int amt) {
        int chargeLimit = 0;
        switch (meterType){
            case PET_METER_TYPE_HUNGER:
                chargeLimit = statusConfigManager.getHungerTotalCharges();
                break;
            case PET_METER_TYPE_FUN:
                chargeLimit = statusConfigManager.getFunTotalCharges();
                break;
            case PET_METER_TYPE_LOVE:
                chargeLimit = statusConfigManager.getLoveTotalCharges();
                break;
            case PET_METER_TYPE_THIRST:
                chargeLimit = statusConfigManager.getThirstTotalCharges();
                break;
            default:
                break;
        }

        if (chargeData.getActionChargeCount(meterType)+amt<chargeLimit) {
            chargeData.addActionCharge(meterType,amt);
        }else{
            chargeData.setActionChargeCount(meterType,chargeLimit);
        }

        updateActionChargeData();
    }

    public boolean hasChargesForMeter(PetMeterType meterType) {
        // True for premium, for a positive count, or for a stored count of VALUE_INFINITE.
        return hasInfiniteCharges() || this.chargeData.getActionChargeCount(meterType) > 0 || this.chargeData.getActionChargeCount(meterType) == VALUE_INFINITE;
    }

    public boolean hasMaxChargesForMeter(PetMeterType meterType) {
        if (hasInfiniteCharges()) {
            return true;
        }
        int chargeLimit = 0;
        switch (meterType) {
            case PET_METER_TYPE_FUN:
                chargeLimit = statusConfigManager.getFunTotalCharges();
                break;
            case PET_METER_TYPE_HUNGER:
                chargeLimit = statusConfigManager.getHungerTotalCharges();
                break;
            case PET_METER_TYPE_LOVE:
                chargeLimit = statusConfigManager.getLoveTotalCharges();
                break;
            case PET_METER_TYPE_THIRST:
                chargeLimit = statusConfigManager.getThirstTotalCharges();
                break;
            default:
                // A meter type without a configured limit is never reported as full.
                return false;
        }
        return this.chargeData.getActionChargeCount(meterType) >= chargeLimit;
    }

    public void decrementActionChargeForMeter(PetMeterType meterType) {
        if (hasInfiniteCharges()) {
            return;
        }

        // Never lowers a count below 0, but saves even when nothing changed.
        if (this.chargeData.getActionChargeCount(meterType) > 0 ) {
            this.chargeData.decreaseActionCharge(meterType);
        }

        updateActionChargeData();
    }

    /**
     * Callers must treat the -1 result as unlimited rather than as a count.
     */
    public int getChargeCount(PetMeterType meterType) {
        if(hasInfiniteCharges()) {
            // Premium counts as unlimited charges.
            return VALUE_INFINITE;
        }
        return this.chargeData.getActionChargeCount(meterType);
    }

    /**
     * Sends only the last refresh day under KEY_PET_ACTION_CHARGE; the charge counts themselves
     * are not included.
     */
    public void getDataForWear(DataMap configMap) {
        DataMap dataMap = new DataMap();
        dataMap.putInt("lastRefreshDay", this.chargeData.getLastRefreshDay());

        configMap.putDataMap("KEY_PET_ACTION_CHARGE", dataMap);
    }

    @Override
    public JSONObject getJSON() {

        // Creates empty charge data so a save before initialize still writes a valid object.
        if (this.chargeData == null) {
            this.chargeData = new PetActionChargeData();
        }

        try{
            JSONObject json = new JSONObject();
            // Wrapped under "chargeData", the key that update reads back.
            json.put("chargeData", chargeData.getJSON());
            return json;
        }catch(Exception e){
            Log.e("PetActionChargeManager", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeManager Error", "Exception: ", e);
        }

        // On a serialization error an empty object is returned, which update then ignores because
        // it has neither known key.
        return new JSONObject();
    }

    @Override
    public String getDataIdentifier() {
        // Also used in initialize as the save manager's identifier.
        return "charge.sav";
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    public boolean hasInfiniteCharges() {
        return SubscriptionManager.getInstance().hasPremiumSubscription();
    }
    public void initialize(Context context) {
        statusConfigManager = PetStatusConfigManager.instance;

        // This object is handed to the save manager as its JsonIO, supplying getJSON and update
        // for that save.
        saveLoadManager = new SaveLoadManager(context, getDataIdentifier(), null);
        saveLoadManager.setJsonIO(this);
        chargeData = new PetActionChargeData();
    }

    public void loadData(){
        saveLoadManager.load();
    }

    /**
     * Applies the cloud data and saves it at once so the local file matches.
     */
    @Override
    public void loadDataFromCloud(JSONObject data) {
        update(data);
        saveLoadManager.saveState();
    }

    /**
     * Refills every meter to its configured total but does not save; setupActiveActionChargeData
     * does that afterwards.
     */
    public void refreshCharges(){

        PetActionChargeData chargeData = this.chargeData;
        if (chargeData == null) {
            chargeData = new PetActionChargeData();
        }

        chargeData.setActionChargeCount(PetMeterType.PET_METER_TYPE_THIRST, statusConfigManager.getThirstTotalCharges());
        chargeData.setActionChargeCount(PetMeterType.PET_METER_TYPE_HUNGER, statusConfigManager.getHungerTotalCharges());
        chargeData.setActionChargeCount(PetMeterType.PET_METER_TYPE_FUN, statusConfigManager.getFunTotalCharges());
        chargeData.setActionChargeCount(PetMeterType.PET_METER_TYPE_LOVE, statusConfigManager.getLoveTotalCharges());

    }

    public void saveData(){
        saveLoadManager.saveState();
    }

    public void setupActiveActionChargeData() {
        // Order matters: refill, stamp today's day, then persist both together.
        refreshCharges();
        setupLastRefreshDay();

        saveData();
    }

    /**
     * Only fills and saves charges when no charge data exists yet; existing counts are kept.
     */
    public void setupForPet(String petID) {
        if (this.chargeData == null) {
            this.chargeData = new PetActionChargeData();
            setupActiveActionChargeData();
        }
    }

    public void setupLastRefreshDay() {
        Calendar calendar = Calendar.getInstance();
        // Stores only the day of the month, a number from 1 to 31.
        this.chargeData.setLastRefreshDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void update(JSONObject json) {
        if (this.chargeData == null) {
            this.chargeData = new PetActionChargeData();
        }

        // Null input leaves the existing or newly created charge data unchanged.
        if (json == null) return;

        try{
            JSONObject chargeDataJSON;
            // "allCharge" wins over "chargeData" when both are present, and its nested entries are
            // summed first; with neither key the current counts stay as they are.
            if(json.has("allCharge")){
                JSONObject allChargeJSON = json.getJSONObject("allCharge");
                chargeDataJSON = parseAllCharges(allChargeJSON);
            }else if(json.has("chargeData"))
            {
                chargeDataJSON = json.getJSONObject("chargeData");
            }else{
                return;
            }

            chargeData.update(chargeDataJSON);
        }catch(Exception e){
            Log.e("PetActionChargeManager", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
            KaErrorLog.getSharedInstance().logExceptionStack("PetActionChargeManager Error", "Exception: ", e);
        }
    }

    /**
     * Every mutator saves through this single method.
     */
    public void updateActionChargeData() {
        saveData();
    }

    public void updateDataFromWear(DataMap configMap) {
        DataMap dataMap = configMap.getDataMap("KEY_PET_ACTION_CHARGE");
        if (dataMap == null) {
            return;
        }

        if (this.chargeData == null) {
            this.chargeData = new PetActionChargeData();
        }

        // Only the refresh day is taken from the wearable, then the whole state is saved.
        this.chargeData.setLastRefreshDay(dataMap.getInt("lastRefreshDay"));

        updateActionChargeData();
    }
}
