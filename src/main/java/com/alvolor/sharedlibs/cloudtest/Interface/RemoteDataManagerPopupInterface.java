/*
 * Contract between cloud sync and the application UI. Sync code asks for one of three popups and
 * hands over a listener, and the UI reports the player's choice back through that listener.
 * Restore-or-replace choices carry the authentication type back, while both account-replacement
 * popups report switch, logout or later.
 */
package com.alvolor.sharedlibs.cloudtest.Interface;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

/**
 * UI/Popups require specific cloud popup implementations. This interface allows for some seperation between
 * the lower layer cloud sync and the UI handler at the higher application layer
 */

public interface RemoteDataManagerPopupInterface {

    public void showReplaceWithExistingAccount(String savingLastPlayedDateMessage, RemoteDataManagerPopupListener listener);
    public void showReplaceWithBlankAccount(String savingLastPlayedDateMessage, RemoteDataManagerPopupListener listener);
    /**
     * The time gap arrives both as raw milliseconds and as a ready title string, next to the save
     * data itself.
     */
    public void showRestoreOrReplacePopup(String message,
                                          ZenvaDexData saveData,
                                          long timeDiffMillis,
                                          String timeDiffTitle,
                                          ServerAuthenticationManager.AuthenticationType authenticationType,
                                          RemoteDataManagerPopupDataSelectionListener listener);

    public interface RemoteDataManagerPopupDataSelectionListener {
        void onChooseDevice(ServerAuthenticationManager.AuthenticationType authenticationType);
        void onChooseCloud(ServerAuthenticationManager.AuthenticationType authenticationType);
        void onChooseLater();
    }

    public interface RemoteDataManagerPopupListener {
        void onChooseSwitch();
        void onChooseLogout();
        void onChooseLater();
    }
    /**
     * Adds a cancel choice to the switch, logout and later set, though no method in this interface
     * takes this listener.
     */
    public interface showReplaceWithExistingAccountListener {
        void onChooseLogout();

        void onChooseSwitch();

        void onChooseLater();

        void onChooseCancel();
    }
}
