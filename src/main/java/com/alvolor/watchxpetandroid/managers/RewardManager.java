/*
 * Keeps the player's free-charge rewards, received through push notifications, in a set that is
 * loaded from a save file when built with a context and written back by clearRewards, by each
 * newly added push reward and by useFreeCharge. initRewardManager builds the singleton and loads
 * savedRewards.sav, while getInstance builds one without loading; whichever runs first wins. Saves
 * run on a background thread, and the isSaving and saveQueued flags fold any number of requests
 * made during a save into one follow-up save started from saved. For free charges the map value is
 * the rewards set itself.
 */
package com.alvolor.watchxpetandroid.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.android.lib.storagespacehelper.StorageSpaceHelper;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.models.FreeCharge;
import com.alvolor.watchxpetandroid.models.events.RewardsUpdatedEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes rewards, stores them, and saves and restores them.
 */
public class RewardManager {

    final static public String PUSH_NOTIF_FREE_CHARGE = "freeCharge";
    final static public int REWARD_TYPE_SOCIAL = 0;
    final static public int REWARD_TYPE_FREE_CHARGE = 1;
    public static RewardManager instance = null;
    /**
     * True from the start of a background save until saved is called; requests made meanwhile only
     * set saveQueued.
     */
    public boolean isSaving = false;
    public boolean saveQueued = false;
    public HashMap<Integer, Object> rewardsByType = null;
    public HashSet<Object> rewards = new HashSet<Object>();
    public Context context;

    @SuppressLint("UseSparseArrays")
    public RewardManager() {
        rewardsByType = new HashMap<>();
    }

    static public RewardManager getInstance() {
        if (instance == null) {
            instance = new RewardManager();

        }
        return instance;
    }

    static public RewardManager initRewardManager(Context context) {
        if (instance == null) {
            instance = new RewardManager(context);
        }
        return instance;
    }

    public void clearRewards() {
        rewardsByType.clear();
        rewards.clear();

        saveRewardsState();
    }

    public void didReceiveRemoteNotification(Bundle userInfo) {
        if (userInfo == null) {
            return;
        }

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Extras whose value is null are left out; the rest are kept in their string form.
        for (String key : userInfo.keySet()) {
            if (userInfo.get(key) == null) {
                continue;
            }
            hashMap.put(key, userInfo.get(key).toString());
        }

        Object rewardType = userInfo.get("type");

        if (rewardType == null) {
            return;
        }

        // Stamp the reward with today's date
        String dateStr = new SimpleDateFormat("y-M-d").format(new Date());
        // The pattern writes year, month and day without zero padding.
        hashMap.put("date", dateStr);

        // Only the free-charge type is handled; any other type is dropped with no event.
        if (userInfo.getString("type").toString().equals(PUSH_NOTIF_FREE_CHARGE)) {
            FreeCharge freeCharge = new FreeCharge(hashMap);

            String origin = hashMap.get("origin");
            // don't add if it is already added (not checked for firebase origin)
            boolean found = false;
            // Duplicates are found by comparing getHashKey with every FreeCharge already held; a
            // skipped duplicate still fires RewardsUpdatedEvent below.
            if (origin == null || !origin.equals("firebase")) {
                for (Object reward : rewards) {
                    if (reward instanceof FreeCharge) {
                        FreeCharge oldCharge = (FreeCharge) reward;
                        if (oldCharge.getHashKey().equals(freeCharge.getHashKey())) {
                            found = true;
                            break;
                        }
                    }
                }
            }

            if (!found) {
                rewards.add(freeCharge);

                // The map entry points at the same set, so later additions show through it until
                // rewards is replaced.
                rewardsByType.put(REWARD_TYPE_FREE_CHARGE, rewards);
                saveRewardsState();

                if (origin != null) {
                    origin.equals("firebase");
                }

            }

            EagerEventDispatcher.dispatch(new RewardsUpdatedEvent());
        }
    }

    /**
     * Scans a shallow copy of the set for a charge not yet rewarded; HashSet order is unspecified,
     * so which one comes back is not fixed when several qualify, and null is returned when none
     * do.
     */
    public FreeCharge getRewardFreeBoost() {
        FreeCharge freeBoost = null;
        HashSet<Object> rewardsCopy = new HashSet<Object>((HashSet<Object>) rewards.clone());
        for (Object reward : rewardsCopy) {
            if (reward == null) {
                continue;
            }
            if (reward instanceof FreeCharge) {
                freeBoost = (FreeCharge) reward;
                if (!freeBoost.hasRewarded) {
                    return freeBoost;
                }
            }
        }
        return null;
    }

    /**
     * Removes only the map entry; the rewards set is unchanged and no save is started.
     */
    public void removeReward(int type) {
        rewardsByType.remove(type);
    }

    public void saveRewardsState() {
        // if it is already saving, queue the save until that first save is complete
        if (!isSaving) {
            isSaving = true;
            new Thread(new RewardSaveRunnable(this), "RewardManagerThread-saving").start();
        } else {
            saveQueued = true;
        }
    }

    /**
     * Ends a save: after checking free space it clears isSaving and, if a request came in
     * meanwhile, starts one more save.
     */
    public void saved(boolean success) {

        // Check that there is enough space left on the device after the save
        long megabytesLeft = StorageSpaceHelper.getAvailableInternalStorageBytes() / 1000000;
        if (megabytesLeft < 5L) {
            // We don't have much space left on the device.
            KaErrorLog.getSharedInstance().logError("Save File Warning", String.format("Only %dMB available internal storage space", megabytesLeft));
        }

        isSaving = false;
        if (saveQueued) {
            Log.v("RewardManager", "A save process was queued. Saving...");
            saveQueued = false;
            saveRewardsState();
        }
    }

    public void setReward(int type, Object reward) {
        rewardsByType.put(type, reward);
    }

    /**
     * Marks at most one unrewarded charge of the given type as rewarded, changing that object in
     * place, then rebuilds the set from the FreeCharge entries, which drops nulls and any other
     * kind of entry, and saves even when nothing matched.
     */
    public void useFreeCharge(String freeChargeType) {
        FreeCharge freeBoost = null;
        HashSet<Object> rewardsCopy = new HashSet<Object>((HashSet<Object>) rewards.clone());
        HashSet<Object> newRewards = new HashSet<Object>();
        for (Object reward : rewardsCopy) {
            if (reward == null) {
                continue;
            }
            if (reward instanceof FreeCharge) {
                FreeCharge currentBoos = (FreeCharge) reward;
                if (!currentBoos.hasRewarded && freeBoost == null && currentBoos.getChargeType().equals(freeChargeType)) {
                    freeBoost = currentBoos;
                    freeBoost.hasRewarded = true;
                }

                newRewards.add(currentBoos);
            }
        }

        // Save the modified list
        rewards = newRewards;
        rewardsByType.put(REWARD_TYPE_FREE_CHARGE, rewards);
        saveRewardsState();

    }

    public void setAnalyticsManager(AnalyticsManager manager) {
        // Nothing to do for now
    }

    /**
     * Fills rewards from the saved JSON's keyCharges array, leaving rewardsByType empty. An
     * unreadable file is logged and leaves no rewards; a bad entry ends the loop, keeping the
     * charges read before it.
     */
    public RewardManager(Context context) {
        rewardsByType = new HashMap<>();
        this.context = context;
        rewardsByType.clear();
        rewards.clear();

        String saveString = SaveFileHelper.loadDataAsString(context, "savedRewards.sav");
        JSONObject jsonObject = null;
        if (saveString != null) {
            try {
                jsonObject = new JSONObject(saveString);
            } catch (JSONException e) {
                KaErrorLog.getSharedInstance().logExceptionStack("RewardManager loading save reward fail", e.getMessage(),
                        e);
            }
        }
        if (jsonObject != null) {
            try {
                JSONArray array = jsonObject.getJSONArray("keyCharges");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject freeChargeJson = array.getJSONObject(i);
                    FreeCharge freeCharge = new FreeCharge(freeChargeJson);
                    rewards.add(freeCharge);
                }
            } catch (JSONException e) {
                Log.e("RewardManager", "error loading rewards");
            }
        }
    }
}
