/*
 * Shows the cloud flow's account and restore dialogs through the app's PopupQueuer and turns
 * button presses into calls on listeners from the shared library. The two account-switch dialogs
 * share one layout that differs only in title and message; the positive button means switch and
 * the negative means later. The restore-or-replace chooser shows the device profile next to the
 * one built from the cloud save. Each of its three outcomes forwards the choice and then clears
 * the pending popup field inherited from CloudPopupManager.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import android.content.Context;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.cloudManager.CloudPopupManager;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;
import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.dialogs.DialogRestoreSelectPopup;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.models.RestoreDataSelectionData;

import java.util.Date;

public class WPCloudPopupManager extends CloudPopupManager {

    public final Context context;
    public final PopupQueuer popupQueuer;

    public WPCloudPopupManager(Context context, PopupQueuer popupQueuer) {
        this.context = context;
        this.popupQueuer = popupQueuer;
    }

    /**
     * The three clear methods have identical bodies, and each drops the inherited pending-popup
     * reference. They are static and take the manager as an argument, so the anonymous listener
     * calls them with WPCloudPopupManager.this.
     */
    public static void clearPendingPopupOnDevice(WPCloudPopupManager manager) {
        manager.mPendingRestoreOrReplacePopup = null;
    }

    public static void clearPendingPopupOnCloud(WPCloudPopupManager manager) {
        manager.mPendingRestoreOrReplacePopup = null;
    }

    public static void clearPendingPopupOnLater(WPCloudPopupManager manager) {
        manager.mPendingRestoreOrReplacePopup = null;
    }

    /*
    ======================
    CloudPopupManager
    ======================
     */

    @Override
    public void showReplaceWithBlankAccount(String authTypeName, final RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener) {

        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.popup_account_alert_switch_to_new_title);
        // String.format puts authTypeName into the resource text's format placeholder, so the
        // message names the sign-in type.
        String message = String.format(StringResourceHelper.getString(R.string.popup_account_alert_switch_to_new_message),authTypeName);
        dialog.setMessageText(message);
        dialog.setPositiveButtonText(R.string.popup_account_switch);
        dialog.setNegativeButtonText(R.string.later);

        // The anonymous listener captures dialog, so each button can dismiss its own dialog after
        // the choice is forwarded.
        GenericDialog.GenericDialogListener dialogListener = new GenericDialog.GenericDialogListener() {
            @Override
            public void onNegativeButtonClicked() {
                listener.onChooseLater();
                dialog.dismissPopup();
            }

            @Override
            public void onNeutralButtonClicked() {
                // No neutral button text is set, so this branch only detaches the listener if the
                // dialog reports a neutral press.
                GenericDialogUtils.detachGenericListener(this);
            }

            @Override
            public void onPositiveButtonClicked() {
                listener.onChooseSwitch();
                dialog.dismissPopup();
            }
        };

        dialog.setListener(dialogListener);

        popupQueuer.addPopupToQueue(dialog);
        popupQueuer.startQueuedPopup();
    }

    @Override
    public void showReplaceWithExistingAccount(String authTypeName, final RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener) {

        // Same structure as showReplaceWithBlankAccount, with only the title and message resources
        // differing, so any change to button handling must be made in both.
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.popup_account_alert_switch_to_existing_title);
        String message = String.format(StringResourceHelper.getString(R.string.popup_account_alert_switch_to_existing_message),authTypeName);
        dialog.setMessageText(message);
        dialog.setPositiveButtonText(R.string.popup_account_switch);
        dialog.setNegativeButtonText(R.string.later);

        GenericDialog.GenericDialogListener dialogListener = new GenericDialog.GenericDialogListener() {
            @Override
            public void onNegativeButtonClicked() {
                listener.onChooseLater();
                dialog.dismissPopup();
            }

            @Override
            public void onNeutralButtonClicked() {
                GenericDialogUtils.detachGenericListener(this);
            }

            @Override
            public void onPositiveButtonClicked() {
                listener.onChooseSwitch();
                dialog.dismissPopup();
            }
        };

        dialog.setListener(dialogListener);

        popupQueuer.addPopupToQueue(dialog);
        popupQueuer.startQueuedPopup();
    }

    @Override
    public void showRestoreOrReplacePopup(String cloudDate, ZenvaDexData zenvaDexData, long roundedTimeSinceLastUpdate, String authenticationTypeName, final ServerAuthenticationManager.AuthenticationType authenticationType, final RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener dataSelectionListener) {
        WPUserProfile currentProfile = WPProfileManager.getCurrentUserProfile();
        WPUserProfile savedProfile = WPProfileManager.getSavedDataUserProfile(zenvaDexData);
        // Prefers server time. When the handler has no date yet, the device clock is used, so the
        // popup always gets a timestamp.
        Date today = EagerServerTimeHandler.currentDate();
        if(today == null)
        {
            today = new Date();
        }

        // Each side shows only trainer level, pet count, premium hearts and coins. The
        // auto-restore and replace tests in WPCloudManager also weigh trainer XP and pet maxima,
        // so two profiles can look equal here yet differ in those tests.
        DialogRestoreSelectPopup popup = DialogRestoreSelectPopup.newInstance(
                new RestoreDataSelectionData(
                        today.getTime(),
                        currentProfile.trainerLevel,
                        currentProfile.petCount,
                        currentProfile.premiumHeartsCount,
                        currentProfile.coins,
                        roundedTimeSinceLastUpdate,
                        savedProfile.trainerLevel,
                        savedProfile.petCount,
                        savedProfile.premiumHeartsCount,
                        savedProfile.coins
                ),
                new DialogRestoreSelectPopup.DialogRestoreDataSelectionListener() {
                    @Override
                    public void onChooseLater() {
                        // Each outcome forwards first and clears the pending popup second, so the
                        // listener runs while the reference is still set.
                        dataSelectionListener.onChooseLater();
                        clearPendingPopupOnLater(WPCloudPopupManager.this);
                    }

                    @Override
                    public void onClickCloudButton() {
                        // authenticationType is the captured argument of this call, passed back
                        // unchanged with the cloud or device choice.
                        dataSelectionListener.onChooseCloud(authenticationType);
                        clearPendingPopupOnCloud(WPCloudPopupManager.this);
                    }

                    @Override
                    public void onClickDeviceButton() {
                        dataSelectionListener.onChooseDevice(authenticationType);
                        clearPendingPopupOnDevice(WPCloudPopupManager.this);
                    }
                }
        );

        // Without a queuer the popup is built but never shown, and no listener callback fires.
        if (popupQueuer != null) {
            popupQueuer.addPopupToQueue(popup);
            popupQueuer.startQueuedPopup();
        }
    }
}
