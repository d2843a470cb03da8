/*
 * Writes the reward manager's free charges to the rewards save file as JSON and then reports the
 * outcome to the manager. The charges come from the set stored under reward type 1, and each one
 * is serialized into a "keyCharges" array. A JSONException is logged together with the free
 * internal storage and treated as a failed save. saved is called after both the success path and
 * the JSON-error path.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.android.lib.storagespacehelper.StorageSpaceHelper;
import com.alvolor.watchxpetandroid.models.FreeCharge;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RewardSaveRunnable implements Runnable {

    public final RewardManager rewardManager;

    public RewardSaveRunnable(final RewardManager rewardManager) {
        this.rewardManager = rewardManager;
    }

    @Override
    public final void run() {
        final JSONObject jsonObject = new JSONObject();
        boolean successfulSave = false;

        try {
            final JSONArray chargeArray = new JSONArray();

            // rewards stored under key 1 are the free charges
            HashSet charges = (HashSet) this.rewardManager.rewardsByType.get(Integer.valueOf(1));

            // With no charges stored, an empty array is still written, so the save file ends up
            // holding an empty list rather than being skipped.
            if (charges == null) {
                charges = new HashSet<>();
            }

            for (final Object charge : charges) {
                // Every element of the set must be a FreeCharge, or the cast throws.
                chargeArray.put(((FreeCharge) charge).serialize());
            }

            jsonObject.put("keyCharges", chargeArray);

            final String fileName = "savedRewards.sav";
            successfulSave = SaveFileHelper.save(
                    this.rewardManager.context,
                    fileName,
                    jsonObject.toString(),
                    null,
                    true
            );
        } catch (final JSONException exception) {
            KaErrorLog.getSharedInstance().logExceptionStack(
                    "RewardManagerSaving Error",
                    "Saving File: " + "savedRewards.sav"
                            + String.format(
                            " Storage Remaining: %dMB",
                            Long.valueOf(StorageSpaceHelper.getAvailableInternalStorageBytes() / 1000000L)
                    ),
                    exception
            );
        }
        // successfulSave stays false unless SaveFileHelper.save returned true.
        this.rewardManager.saved(successfulSave);
    }

}
