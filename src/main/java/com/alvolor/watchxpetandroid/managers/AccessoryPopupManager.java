/*
 * Decides when the accessory popup may appear. Three things must all be true: no accessory is
 * unlocked yet, the player has enough coins, and either enough retries have built up or a minigame
 * has finished since the last popup. init must run before the checks because it loads the user,
 * and showing the dialog resets both triggers.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.accesory.PetAccessoryManager;
import com.alvolor.watchxpetandroid.models.User;

import org.json.JSONException;

public class AccessoryPopupManager {

    public User user;
    public boolean minigameFinished = false;
    public int popupRetryInterval;
    public int popupGoldNeeded;

    public AccessoryPopupManager() {
    }

    public boolean canShowAccessoryPopup() {
        if (PetAccessoryManager.getInstance().isAnAccessoryUnlocked()){
            return false;
        }

        // With an interval of 5, a retry count of 5 or more passes this test; a count of 4 fails
        // it unless a minigame finished.
        boolean availableOnRetries = user.getAccessoryPopupRetryCount() >= popupRetryInterval;
        boolean finishedMinigameGoldEnoughMinigame = minigameFinished;

        if (!availableOnRetries && !finishedMinigameGoldEnoughMinigame) {
            return false;
        }

        if (!CoinsManager.hasEnoughCoins(popupGoldNeeded)) {
            return false;
        }

        return true;
    }

    public void init(){
        user = GameHandler.sharedInstance().getUser();
    }

    public void onMinigameFinish(){
        if (!minigameFinished) {
            minigameFinished = true;
        }
    }

    public void onShowAccessoryDialog(){
        // Showing the dialog uses up both triggers, so the next popup needs fresh retries or
        // another finished minigame.
        minigameFinished = false;
        user.setAccessoryPopupRetryCount(0);
    }

    public void updateConfig(@NonNull Config config) {
        try {
            popupRetryInterval = config.gameConfig.getInt("accessoriesPopupInterval");
            popupGoldNeeded = config.gameConfig.getInt("accessoriesPopupGoldNeeded");
        } catch (JSONException e) {
            popupRetryInterval = 5;
            popupGoldNeeded = 500;
        }
    }

    public static AccessoryPopupManager getInstance() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final AccessoryPopupManager instance = new AccessoryPopupManager();
    }
}
