/*
 * AlertDialog that takes its message and button labels from string resources through Privilin's
 * Utilities. When shown, it copies the system UI visibility of the Activity that created it. The
 * Res setters go through localize, so before Privilin is initialised they set empty text.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alvolor.privilin.Privilin;
import privilin.image.Utilities;

import java.lang.ref.WeakReference;

public class ActivityAlertDialog extends AlertDialog implements DialogHost{
    public static interface Action {
        public void invoke();
    }

    /**
     * Never returns null. Returns an empty string until Privilin is initialised.
     */
    public static @NonNull String localize(@StringRes int resId) {
        String res = "";
        if (Privilin.getInstance().isInit())
            res = Utilities.getInstance().getString(resId);
        return res;
    }
    public void setMessageRes( @StringRes int resId) {
        setMessage(localize(resId));
    }
    public void setPositiveButtonRes(@StringRes int resId, OnClickListener listener) {
        setPositiveButton(localize(resId), listener);
    }
    public void setNegativeButtonRes(@StringRes int resId, OnClickListener listener) {
        setNegativeButton(localize(resId), listener);
    }
    public void setPositiveButton(String text, OnClickListener listener) {
        setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
    }
    public void setNegativeButton(String text, OnClickListener listener) {
        setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    public final WeakReference<Activity> activity;

    public ActivityAlertDialog(Context context) {
        super(context);
        // The cast throws ClassCastException when the context is not an Activity. The weak
        // reference lets the Activity be collected while the dialog still exists.
        this.activity =  new WeakReference<>((Activity)context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // The window is read after super.show so the changes apply to the displayed dialog. If the
        // window or the Activity is gone, the method returns before any flag or cancel setting.
        super.show();

        Window window = getWindow();
        if (window==null)
            return;

        Activity activityRef = this.activity.get();
        if (activityRef==null)
            return;

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dialog window is marked not focusable while the Activity's system UI visibility is
        // copied onto its decor view. The flag is cleared again right after the copy.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        window.getDecorView().setSystemUiVisibility(
                activityRef.getWindow().getDecorView().getSystemUiVisibility());

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Back press and outside touches are enabled only when the window changes above were
        // applied.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
