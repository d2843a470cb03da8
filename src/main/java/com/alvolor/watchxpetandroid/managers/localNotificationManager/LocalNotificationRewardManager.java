/*
 * Keeps one shared, saved list of rewards that arrive through local notifications until each is
 * claimed. `initialize` must run first: it builds the `SaveLoadManager` that this object feeds as
 * its `JsonIO`, then loads the saved state. Incoming rewards are saved at once only after data has
 * come from the cloud or from disk. Until then `pendingSave` holds the save back, and `update`
 * performs it. The list is written as `{"dataArray": [...]}` both to local storage and for the
 * cloud.
 */
package com.alvolor.watchxpetandroid.managers.localNotificationManager;

import android.content.Context;
import android.os.Bundle;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.watchxpetandroid.models.Reward;
import com.alvolor.watchxpetandroid.models.events.RewardsUpdatedEvent;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationRewardManager implements JsonIO, ZenvaDexIO {
    public SaveLoadManager<LocalNotificationRewardManager> saveLoadManager;
    public static final LocalNotificationRewardManager sharedInstance = new LocalNotificationRewardManager();
    public CopyOnWriteArrayList<Reward> rewards = new CopyOnWriteArrayList<>();
    public boolean initialized = false;
    public boolean loadedFromCloud = false;
    public boolean pendingSave = false;

    public static LocalNotificationRewardManager getInstance() {
        return sharedInstance;
    }

    public static void initialize(Context context) {
        LocalNotificationRewardManager notificationRewardsManager = LocalNotificationRewardManager.getInstance();

        // Repeated calls return here, so the save manager is built and loaded only once per
        // process.
        if (notificationRewardsManager.initialized) {
            return;
        }

        notificationRewardsManager.initialized = true;
        notificationRewardsManager.saveLoadManager = new SaveLoadManager<>(context, notificationRewardsManager.getDataIdentifier(), null);
        notificationRewardsManager.saveLoadManager.setJsonIO(notificationRewardsManager);
        notificationRewardsManager.saveLoadManager.load();
    }

    public void claimReward(Reward claimedReward) {
        rewards.remove(claimedReward);

        // Depends on `initialize` having set `saveLoadManager`.
        saveLoadManager.saveState();
    }

    public void didReceiveLocalNotification(Bundle intentBundle) {

        if (intentBundle == null) {
            return;
        }

        Reward receivedReward = Reward.initReward(intentBundle);

        rewards.add(receivedReward);

        // Saving before stored data has been merged would write out a list without the loaded
        // rewards. So the save is deferred until `update` sets `loadedFromCloud`.
        if (loadedFromCloud) {
            saveLoadManager.saveState();
        } else {
            pendingSave = true;
        }

        EagerEventDispatcher.dispatch( new RewardsUpdatedEvent());
    }

    @Override
    public JSONObject getJSON() {
        JSONArray dataArray = new JSONArray();

        // A reward whose conversion throws is left out of the array, and the rest are still
        // written.
        for (Reward reward : rewards) {
            try {
                dataArray.put(reward.convertToJSONObject());
            } catch (JSONException e) {
            }
        }

        JSONObject data = new JSONObject();

        try {
            data.put("dataArray", dataArray);
        } catch (JSONException e) {
        }

        return data;
    }

    @Override
    public String getDataIdentifier() {
        return "localRewards.sav";
    }

    /**
     * Returns the first reward whose action matches, skipping rewards with a null action. It
     * returns null when nothing matches, including when `action` is null.
     */
    public Reward getReward(String action) {
        for (Reward reward : rewards) {

            String rewardAction = reward.getAction();

            if (rewardAction == null) {
                continue;
            }

            if (rewardAction.equals(action)) {
                return reward;
            }
        }

        return null;
    }

    @Override
    public JSONObject getSaveDataForCloud() {

        return getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject jsonObject) {

        if (jsonObject == null) {
            // In this branch `update` is not called, so `loadedFromCloud` and `pendingSave` stay
            // as they were.
            rewards = new CopyOnWriteArrayList<>();
        } else {
            // Cleared first because `update` appends rather than replaces.
            rewards.clear();
            update(jsonObject);
        }

        saveLoadManager.saveState();
    }

    @Override
    public void update(JSONObject json) {
        if (json == null) {
            return;
        }

        ArrayList<Reward> newRewards = new ArrayList<>();

        try {
            JSONArray dataArray = json.getJSONArray("dataArray");

            for (int i = 0; i < dataArray.length(); ++i) {
                JSONObject rewardData = dataArray.getJSONObject(i);

                Reward reward = Reward.initReward(rewardData);

                newRewards.add(reward);
            }

        } catch (JSONException e) {
        }

        rewards.addAll(newRewards);

        // Set even when `dataArray` was missing or malformed, so later notifications save
        // immediately.
        loadedFromCloud = true;

        if (pendingSave) {
            saveLoadManager.saveState();
            pendingSave = false;
        }
    }
}
