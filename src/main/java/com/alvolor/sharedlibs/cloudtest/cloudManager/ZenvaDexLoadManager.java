package com.alvolor.sharedlibs.cloudtest.cloudManager;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZenvaDexLoadManager {

    /**
     * Raw list; add only ZenvaDexIO entries, because both loops cast them back and any other
     * element throws ClassCastException.
     */
    public ArrayList saveIOs = new ArrayList<ZenvaDexIO>();

    public void addZenvaDexIO(@NonNull ZenvaDexIO io) {
        // Duplicates by equals are skipped, so each object is saved and loaded once per call.
        if (saveIOs.contains(io)) return;
        saveIOs.add(io);
    }

    public void clearZenvaDexIOs() {
        // Swaps in a new list instead of clearing, so any reference to the old list keeps its
        // entries.
        this.saveIOs = new ArrayList<ZenvaDexIO>();
    }

    /**
     * Wrapper to get save data from object
     */
    public JSONObject getSaveDataForCloud() throws JSONException {
        JSONObject data = new JSONObject();
        for (ZenvaDexIO saveIO : (ArrayList<ZenvaDexIO>) saveIOs) {
            // With a repeated identifier, the object registered last wins.
            data.put(saveIO.getDataIdentifier(), saveIO.getSaveDataForCloud());
        }
        return data;
    }

    /**
     * Every registered object gets exactly one load call: its own block, or null when cloudData is
     * null or lacks its key.
     */
    public void loadDataFromCloud(JSONObject cloudData) throws JSONException {
        boolean cloudDataFound = cloudData != null;

        for (ZenvaDexIO saveIO : (ArrayList<ZenvaDexIO>) saveIOs) {
            // if cloudData is null, every SaveIO is given null
            if (cloudData == null) {
                saveIO.loadDataFromCloud(null);
            } else if (cloudData.has(saveIO.getDataIdentifier())) {
                // Throws if the value is not a JSON object, which skips the remaining loads and
                // onDataLoadedFromCloud.
                JSONObject json = cloudData.getJSONObject(saveIO.getDataIdentifier());
                saveIO.loadDataFromCloud(json);
            } else {
                saveIO.loadDataFromCloud(null);
            }
        }
        // True whenever cloudData was non-null, even if no identifier matched.
        onDataLoadedFromCloud(cloudDataFound);
    }

    public abstract void onDataLoadedFromCloud(boolean cloudDataFound);

}
