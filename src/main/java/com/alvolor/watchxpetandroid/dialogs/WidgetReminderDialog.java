/*
 * Shows a queued popup promoting the pet widget, with a close button and a show-me button that
 * asks the listener to play a video tutorial. onCreateView fetches WidgetReminderManager, resets
 * the show-me flag, sizes the views and wires both buttons. On the show-me path the listener is
 * told and, unless the "widgetStreamlined" feature is on, so is WidgetReminderManager; then the
 * popup dismisses. onDismiss reports every dismissal where the flag was not set, including the
 * close button, as a close.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogWidgetReminderBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.WidgetReminderManager;

import java.lang.ref.WeakReference;

public class WidgetReminderDialog extends QueuedDialogFragment {
    /**
     * Unscaled width, stored as mPopupBaseWidth and scaled for the layout in scaleViews.
     */
    private static final int POPUP_BASE_WIDTH = 310;

    private static final int HEADER_TEXT_SIZE = 26;
    private static final int SHOW_ME_TEXT_SIZE = 23;
    private static final int NO_THANKS_TEXT_SIZE = 20;

    public interface WidgetReminderDialogListener{
        void onWidgetReminderDialogShowVideoTutorial();
    }

    private DialogWidgetReminderBinding mBinding;
    public WeakReference<WidgetReminderDialogListener> mListenerWeakReference = new WeakReference<>(null);
    private WidgetReminderManager mWidgetManager;
    /**
     * Set only when show-me is tapped while a listener is present; onDismiss reads it to decide
     * whether to report a close.
     */
    private boolean mIsShowMeButtonPressed;

    // region Private methods
    private void scaleViews() {
        // mPopupBaseWidth is inherited from QueuedDialogFragment and gets the unscaled value,
        // while the layout gets the scaled one.
        mPopupBaseWidth = POPUP_BASE_WIDTH;

        int scaledWidth = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
        mBinding.widgetReminderLayout.getLayoutParams().width = scaledWidth;
        setTextSize(mBinding.petWidgetText, HEADER_TEXT_SIZE);
        setTextSize(mBinding.showMeText, SHOW_ME_TEXT_SIZE);
    }

    /**
     * Sets the pixel size first, then enables auto-resizing for localized text.
     */
    private void setTextSize(KATextView text, int textSize) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setAsAutoResizingTextViewForLocalization();
    }

    private void setupButtonListeners() {
        mBinding.closeButton.setOnClickListener((view) ->{
            // Close leaves the show-me flag false, so onDismiss reports the close to
            // WidgetReminderManager and to analytics.
            dismissAllowingStateLoss();
        });

        mBinding.showMeButton.setOnClickListener((view) -> onShowMeButtonClick(view));
    }

    private void onShowMeButtonClick(View view)
    {
        WidgetReminderDialog.WidgetReminderDialogListener listener = mListenerWeakReference.get();
        // Without a listener the tap still logs continue_button and dismisses, but the flag stays
        // false, so onDismiss also records a close.
        if (listener != null) {
            mIsShowMeButtonPressed = true;

            // When the "widgetStreamlined" feature is on, the show-me tap is not reported to
            // WidgetReminderManager.
            boolean isWidgetStreamlined = FeatureManager.getInstance().isFeatureEnabled("widgetStreamlined");
            if (!isWidgetStreamlined) {
                mWidgetManager.didTapShowMe();
            }

            listener.onWidgetReminderDialogShowVideoTutorial();
        }

        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("widgetReminder","continue_button", "mainScreen");

        // dismissAllowingStateLoss completes the dismissal even if the activity state has already
        // been saved.
        dismissAllowingStateLoss();
    }
    // endregion Private methods

    // region Overrides
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_reminder, container, false);

        // Assigned here, so onDismiss depends on onCreateView having run before any dismissal.
        mWidgetManager = WidgetReminderManager.getInstance();
        // Reset on each view creation so a new view starts as "not shown".
        mIsShowMeButtonPressed = false;

        scaleViews();
        setupButtonListeners();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Any dismissal other than a show-me tap with a listener counts as a close.
        if (!mIsShowMeButtonPressed){
            mWidgetManager.didTapCancelOrCloseOnWidgetPopup();
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("widgetReminder", "close_button", "mainScreen");
        }
    }

    public void setListener(WidgetReminderDialogListener newListener) {
        mListenerWeakReference = new WeakReference<>(newListener);
    }

    // endregion Overrides

    // region Queued Dialog Fragment methods
    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_widget_reminder;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_WIDGET_REMINDER";
    }

    // endregion Queued Dialog Fragment methods
}
