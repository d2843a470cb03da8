/*
 * Base for the UI side that shows cloud-sync popups. Subclasses supply the three popups with the
 * same signatures as the popup interface and pass the player's choice to the listener they are
 * given. The nullable field lets a subclass hold on to a restore-or-replace request, in the form
 * of its listener, and act on it later.
 */
package com.alvolor.sharedlibs.cloudtest.cloudManager;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

public abstract class CloudPopupManager {
    /**
     * Protected, so only subclasses and this package set or clear it.
     */
    @Nullable
    protected PendingRestoreOrReplacePopup mPendingRestoreOrReplacePopup;

    public abstract void showRestoreOrReplacePopup(String message,
                                          ZenvaDexData saveData,
                                          long timeDiffMillis,
                                          String timeDiffTitle,
                                          ServerAuthenticationManager.AuthenticationType authenticationType,
                                          RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener listener);

    public abstract void showReplaceWithBlankAccount(String savingLastPlayedDateMessage, RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener);
    public abstract void showReplaceWithExistingAccount(String savingLastPlayedDateMessage, RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener listener);

    /**
     * Inner, non-static class, so creating one needs an enclosing CloudPopupManager instance.
     */
    public class PendingRestoreOrReplacePopup {
        public final RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener listener;

        /**
         * Of the two arguments, only the listener is stored.
         */
        public PendingRestoreOrReplacePopup(RemoteDataManagerPopupInterface.RemoteDataManagerPopupDataSelectionListener listener, ServerAuthenticationManager.AuthenticationType authenticationType) {
            this.listener = listener;
        }
    }

}
