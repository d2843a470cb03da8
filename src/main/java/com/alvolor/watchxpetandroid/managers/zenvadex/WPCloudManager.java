/*
 * Adapts the shared CloudManager to this game by answering its policy questions. It checks trainer
 * level against the thresholds in WPCloudConfig, lets a purchase override the write check, and
 * compares profiles to choose between restoring cloud data and overwriting it. Profiles come from
 * WPProfileManager, so device and cloud data are compared on the same seven numbers. The
 * constructor publishes the instance to WPCloudConfig and subscribes to network state events,
 * which onEvent forwards to the base class along with save-to-cloud requests.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import android.content.Context;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.cloudtest.AuthDataManager;
import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerLoggingInterface;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudManager;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudPopupManager;
import com.alvolor.sharedlibs.cloudtest.cloudManager.ZenvaDexLoadManager;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.utils.networkutil.EventNetworkStateChanged;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.UdidValidChecker;
import com.alvolor.watchxpetandroid.managers.store.IAPHistory;
import com.alvolor.watchxpetandroid.models.User;

public class WPCloudManager extends CloudManager {

    public WPCloudManager(Context context, AuthDataManager authDataManager, ZenvaDexLoadManager zenvaDexLoadManager, CloudPopupManager cloudPopupManager, RemoteDataManagerLoggingInterface cloudLoggingManager) {
        super(context, authDataManager, zenvaDexLoadManager, cloudPopupManager, cloudLoggingManager);
        // WPCloudConfig turns cloud save on through this instance when the config enables it.
        WPCloudConfig.cloudManager = this;

        // Network changes reach onNetworkStateChanged through onEvent below.
        EagerEventDispatcher.addListener(R.string.event_network_state_changed, this);
    }

    /*
    =========================
    RemoteDataManager Methods
    =========================
    */
    @Override
    public boolean isSaveDataValid() {
        boolean valid;
        WPUserProfile currentUserProfile = WPProfileManager.getCurrentUserProfile();
        // Reads the level from a freshly built profile. With the default write level of 3, a
        // trainer at level 2 fails and one at level 3 passes.
        valid = currentUserProfile.trainerLevel >= WPCloudConfig.getUdidLeveLWrite();
        return valid;
    }

    @Override
    public boolean isAboveUdidAuthenticationLevelRequirementWrite() {
        boolean valid = true;
        User user = User.instance;
        valid = user.getTrainerLevel() >= WPCloudConfig.getUdidLeveLWrite();
        return valid;
    }

    @Override
    public boolean canWriteToUdid(){
        // A purchase lifts the level check: a level 1 trainer with the default requirement of 3
        // can still write once IAPHistory reports a purchase.
        boolean canWriteUdid = isAboveUdidAuthenticationLevelRequirementWrite() || IAPHistory.hasBoughtIAP();
        return canWriteUdid;
    }

    @Override
    public boolean canReadUdid() {
        boolean valid = true;
        // With the default read level of 0, any trainer level of zero or more passes.
        valid = User.instance.getTrainerLevel() >= WPCloudConfig.getUdidLevelRead();
        return valid;
    }

    @Override
    public boolean canAuthenticate() {
        return WPCloudConfig.isIsZenvaDexEnabled();
    }

    @Override
    public boolean isUdidValid() {
        boolean valid = false;
        String udid = Udid.getAndroidId();
        valid = UdidValidChecker.isUdidValid(udid);
        return valid;
    }

    @Override
    public String getAppId() {
        // Fixed string matching this app's package name, not read from the Context.
        String appId = "com.alvolor.watchxpetandroid";
        return appId;
    }

    @Override
    public boolean isZenvaDexEnabled() {
        return WPCloudConfig.isIsZenvaDexEnabled();
    }

    @Override
    public boolean isZenvaDexFacebookAuthEnabled() {
        return false;
    }

    @Override
    public boolean shouldAutoRestoreSaveDatA(ZenvaDexData zenvaDexData) {
        boolean shouldAutoRestore = false;
        // With no data or no save data there is nothing to restore, so the profile comparison is
        // skipped.
        if(zenvaDexData==null || zenvaDexData.saveData==null) {
            return false;
        }
        WPUserProfile currentProfile = WPProfileManager.getCurrentUserProfile();
        WPUserProfile savedDataProfile = WPProfileManager.getSavedDataUserProfile(zenvaDexData);
        // True when the cloud profile is ahead on any single field, even if it is behind on
        // others. Saved coins of 500 against a current 100 return true, although a saved trainer
        // level of 2 is below the current 5.
        shouldAutoRestore = savedDataProfile.trainerLevel > currentProfile.trainerLevel || savedDataProfile.trainerXP > currentProfile.trainerXP || savedDataProfile.petCount > currentProfile.petCount || savedDataProfile.maxPetLevel > currentProfile.maxPetLevel || savedDataProfile.maxPetExperience > currentProfile.maxPetExperience || savedDataProfile.coins > currentProfile.coins || savedDataProfile.premiumHeartsCount > currentProfile.premiumHeartsCount;
        return shouldAutoRestore;
    }

    @Override
    public boolean shouldReplaceZenvaDexData(ZenvaDexData zenvaDexData) {
        boolean shouldReplace = false;
        WPUserProfile currentProfile = WPProfileManager.getCurrentUserProfile();
        WPUserProfile savedDataProfile = WPProfileManager.getSavedDataUserProfile(zenvaDexData);
        // The mirror of the restore test, true when the device is ahead on any field. For the
        // mixed example above (coins behind, level ahead) both tests return true.
        shouldReplace = currentProfile.trainerLevel > savedDataProfile.trainerLevel || currentProfile.trainerXP > savedDataProfile.trainerXP || currentProfile.petCount > savedDataProfile.petCount || currentProfile.maxPetLevel > savedDataProfile.maxPetLevel || currentProfile.maxPetExperience > savedDataProfile.maxPetExperience || currentProfile.coins > savedDataProfile.coins || currentProfile.premiumHeartsCount > savedDataProfile.premiumHeartsCount;
        return shouldReplace;
    }

    /*
	=====================
	EagerEventListener
	=====================
	 */

    @Override
    public void onEvent(@NonNull Event event) {
        switch (event.getId()) {
            case R.string.event_save_to_cloud:
                CloudManager.saveToCloud();
                break;
            case R.string.event_network_state_changed:
                // The cast relies on every event with this id being an EventNetworkStateChanged. A
                // different event class under the same id would throw ClassCastException.
                EventNetworkStateChanged eventNetworkStateChanged = (EventNetworkStateChanged)event;
                NetworkInfo.State state = eventNetworkStateChanged.getState();
                onNetworkStateChanged(state);
                break;
            default:
                break;
        }
    }
}
