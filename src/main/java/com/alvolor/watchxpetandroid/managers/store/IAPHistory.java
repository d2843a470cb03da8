/*
 * Keeps the set of purchased in-app SKUs and saves it to the local "iaphistory.sav" file and to
 * cloud saves. initialize must run before addIAP, because addIAP saves through saveLoadManager,
 * which is assigned only there. Loading is handed to KaHandlerThread's default thread and arrives
 * through update, which swaps in a new set. A ConcurrentSkipListSet keeps SKUs unique and sorted
 * and can be read while a load replaces it.
 */
package com.alvolor.watchxpetandroid.managers.store;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.KaHandlerThread;

import java.util.Iterator;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPHistory extends Object implements JsonIO, ZenvaDexIO {

    public SaveLoadManager saveLoadManager;
    public ConcurrentSkipListSet<String> boughtIAPs = new ConcurrentSkipListSet<>();
    /**
     * Created eagerly so the static helpers have an object before initialize runs; initialize then
     * points it at the initialised object.
     */
    public static IAPHistory instance = new IAPHistory();

    public static IAPHistory getInstance() {
        return instance;
    }

    public static ConcurrentSkipListSet<String> getBoughtIAPs(){
        return instance.boughtIAPs;
    }

    public static boolean hasBoughtIAP(){
        // True once any SKU at all has been recorded, whichever product it was.
        return instance.boughtIAPs.size()>0;
    }

    public static void addIAP(String sku){
        // Skips the save when the SKU is already stored, so repeated purchase callbacks do not
        // rewrite the file.
        if (instance.boughtIAPs.contains(sku))
            return; //no need to add it again.

        instance.boughtIAPs.add(sku);
        instance.saveLoadManager.saveState();
    }

    public void initialize(Context context){
        saveLoadManager = new SaveLoadManager<>(context, "iaphistory.sav", null);
        saveLoadManager.setJsonIO(this);
        KaHandlerThread.getDefaultThread().doRunnable(() -> saveLoadManager.loadState());

        instance = this;
    }

    //////////////////// JSON SAVE AND LOAD ///////////////////
    @Override
    public JSONObject getJSON(){

        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        // The skip list iterates in sorted order, so the saved "data" array is sorted rather than
        // in purchase order.
        Iterator iterator = boughtIAPs.iterator();
        while(iterator.hasNext()){
            String param = (String)iterator.next();
            jsonArray.put(param);
        }

        try{
            json.put("data", jsonArray);
        }
        catch(Exception e){
            // If the put fails, an empty object is returned instead of a partial one.
            json = new JSONObject();
        }

        return json;
    }

    @Override
    public void update(JSONObject json){

        // A null object or one without "data" leaves the current set untouched.
        if (json == null)
            return;

        if (json.has("data")){
            try {
                ConcurrentSkipListSet<String> array = new ConcurrentSkipListSet();
                JSONArray lock = json.getJSONArray("data");
                int i;
                for (i = 0; i < lock.length(); i++) {
                    String key = lock.getString(i);
                    array.add(key);
                }
                // The new set is filled completely before it replaces the old one, so readers see
                // either the old set or the full new one. A JSONException partway through resets
                // the history to empty instead.
                this.boughtIAPs = array;
            }
            catch (JSONException e) {
                this.boughtIAPs = new ConcurrentSkipListSet<>();
            }
        }
    }

    //////////////////// CLOUD SAVE INTERFACE ///////////////////
    @Override
    public String getDataIdentifier() {
        return "iaphistory.sav";
    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject jsonObject) {
        if (jsonObject != null){
            update(jsonObject);
        }

        // Cloud data replaces the local set rather than merging with it, and the result is written
        // back to the local file. The save runs even when the cloud object is null.
        saveLoadManager.saveState();
    }
}
