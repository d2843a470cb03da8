/*
 * Contract between a popup and the queue that shows it: the queue tags each popup with an activity
 * name, a data source and a dismissal listener. Through the listener's flag, a popup says whether
 * the next queued popup should start once it closes.
 */
package com.alvolor.watchxpetandroid.dialogs;

import androidx.annotation.NonNull;

public interface QueuedPopup {
    //region Dialog
    void dismissPopup();
    void dismissPopupWithoutStartingQueue();
    //endregion

    //region Getters
    String getActivityName();
    QueuedPopupType getPopupType();
    String getPopupName();
    //endregion

    //region Setters
    void setActivityName(@NonNull String activity);
    void setPopupDataSource(QueuedPopupDataSource queuedPopupDataSource);
    void setPopupListener(QueuedPopupListener queuedPopupListener);
    //endregion

    enum QueuedPopupType {
        ALERT_DIALOG,
        DIALOG_FRAGMENT
    }

    interface QueuedPopupListener {
        /**
         * The boolean tells the queue whether to go on to the next popup after this one has
         * closed.
         */
        void didDismissPopup(QueuedPopup queuedPopup, boolean startQueueAfterClosingPopup);
    }

    interface QueuedPopupDataSource {
        //This will return the screen name
        String getScreenName();
    }

}
