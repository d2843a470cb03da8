/*
 * A placeholder popup that shows nothing. It only holds the name given at construction. Its
 * dismiss methods and setters do nothing, so it never reports a dismissal back to a queue. It
 * reports a null activity name.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.dialogs.QueuedPopup;

public final class DummyPopup implements QueuedPopup {
    public final String popupName;

    public DummyPopup(String popupName) {
        this.popupName = popupName;
    }

    @Override
    public final String getPopupName() {
        return this.popupName;
    }

    @Override
    public final QueuedPopup.QueuedPopupType getPopupType() {
        // Reported as a dialog fragment, so if it reaches the head of a queue, startQueuedPopup
        // passes it to the listener's showDialogFragment.
        return QueuedPopup.QueuedPopupType.DIALOG_FRAGMENT;
    }

    @Override
    public final void dismissPopup() {
    }

    @Override
    public final void dismissPopupWithoutStartingQueue() {
    }

    @Override
    public final String getActivityName() {
        // Because this is null, a queue matching popups by activity name never matches this popup.
        return null;
    }

    @Override
    public final void setActivityName(@NonNull String activityName) {
    }

    @Override
    public final void setPopupDataSource(QueuedPopup.QueuedPopupDataSource datasource) {
    }

    @Override
    public final void setPopupListener(QueuedPopup.QueuedPopupListener listener) {
    }
}
