/*
 * AlertDialog that takes part in the popup queue through QueuedPopup. It holds its owning activity
 * weakly and, when shown, copies that activity's system UI visibility onto its own window. It then
 * notifies an optional QueuedAlertViewListener. On dismiss it reports to the QueuedPopupListener
 * along with whether the next queued popup should start. Text and button setters also accept
 * string resource ids, resolved through StringResourceHelper.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;

import java.lang.ref.WeakReference;

/**
 * Queued alert dialog class
 */

public class QueuedAlertView extends AlertDialog implements QueuedPopup {
    public static final float DIM_BACKGROUND_VALUE = 0.6f;

    /**
     * Weak so an open dialog does not keep a destroyed activity alive; both constructors cast the
     * Context, so a non-Activity context throws ClassCastException.
     */
    public final WeakReference<Activity> activityRef;

    @NonNull
    public String activityName = "na";

    public QueuedPopupListener popupListener;
    public String popupName = "DEFAULT_ALERT_DIALOG_NAME";

    /**
     * Passed to the queue listener on dismiss; only dismissPopupWithoutStartingQueue sets it to
     * false, and nothing sets it back.
     */
    public boolean shouldStartQueue = true;

    /**
     * Called at the end of show, and only when the window and activity are both available.
     */
    public QueuedAlertViewListener alertViewListener;

    public QueuedAlertView(Context context) {
        super(context);

        activityRef = new WeakReference<>((Activity) context);
    }

    public QueuedAlertView(Context context, String popupName) {
        super(context);

        activityRef = new WeakReference<>((Activity) context);

        this.popupName = popupName;
    }

    public void setQueuedAlertViewListener(final QueuedAlertViewListener listener) {
        alertViewListener = listener;
    }

    @Override
    public void show() {
        // The window is read after super.show, once the dialog has been shown.
        super.show();

        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        // If the activity has been collected, the UI flags, cancel settings and listener call
        // below are all skipped.
        if (activityRef.get() == null) {
            return;
        }

        // The window is made non-focusable while the activity's system UI visibility is copied,
        // then focus is restored. This lets the dialog match the activity's bar state without
        // taking focus before the flags are in place.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        int uiVisibility = activityRef.get().getWindow().getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(uiVisibility);

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The back key or a touch outside cancels the dialog, which also leads to dismiss and the
        // queue callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (null != alertViewListener){
            alertViewListener.alertViewShown();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (null != popupListener) {
            // Without a listener set, dismissal does not affect the queue.
            popupListener.didDismissPopup(this, shouldStartQueue);
            return;
        }
    }

    /**
     * Dismisses alert dialog view like a method {@link #dismiss()},
     * but without starting the next popup in the queue
     */
    @Override
    public void dismissPopupWithoutStartingQueue(){
        // The flag is set before dismiss reads it; because it is never reset, any later dismiss
        // also passes false.
        shouldStartQueue = false;
        dismiss();
    }

    @Override
    public void setPopupListener(QueuedPopupListener listener) {
        popupListener = listener;
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    @Override
    public QueuedPopupType getPopupType() {
        return QueuedPopupType.ALERT_DIALOG;
    }

    @Override
    public String getPopupName() {
        return popupName;
    }

    @Override
    public void setPopupDataSource(QueuedPopupDataSource source) {

    }

    @Override
    @NonNull
    public String getActivityName(){
        return activityName;
    }

    @Override
    public void setActivityName(@NonNull String val){
        activityName = val;
    }

    @Override
    public void setTitle(int resId) {
        // Resolved through StringResourceHelper rather than the dialog's own resources, matching
        // the other resource-id setters here.
        super.setTitle(StringResourceHelper.getString(resId));
    }

    public void setMessage(int resId) {
        setMessage(StringResourceHelper.getString(resId));
    }

    public void setAcceptButtonTitle(@StringRes int titleRes, final OnClickListener listener) {
        setAcceptButtonTitle(StringResourceHelper.getString(titleRes), listener);
    }

    public void setAcceptButtonTitle(final String title, final OnClickListener listener) {
        // Positive button; the String overloads below map cancel to the negative slot and neutral
        // to the neutral slot.
        this.setButton(DialogInterface.BUTTON_POSITIVE, title, listener);
    }

    public void setCancelButtonTitle(@StringRes int titleRes, final OnClickListener listener) {
        setCancelButtonTitle(StringResourceHelper.getString(titleRes), listener);
    }

    public void setCancelButtonTitle(final String title, final OnClickListener listener) {
        this.setButton(DialogInterface.BUTTON_NEGATIVE, title, listener);
    }

    public void setNeutralButtonTitle(@StringRes int titleRes, final OnClickListener listener) {
        setNeutralButtonTitle(StringResourceHelper.getString(titleRes), listener);
    }

    public void setNeutralButtonTitle(final String title, final OnClickListener listener) {
        this.setButton(DialogInterface.BUTTON_NEUTRAL, title, listener);
    }

    public interface QueuedAlertViewListener {
        void alertViewShown();
    }
}
