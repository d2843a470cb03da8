/*
 * Shows a non-cancellable queued popup offering two choices, subscribe or pick a pet, and passes
 * the chosen one to a listener set through setListener. onCreate applies the no-title popup style.
 * onCreateView then inflates the layout, blocks the back key and outside taps, sizes the views and
 * wires the buttons. Each button logs an analytics event, calls the listener and then calls
 * dismissPopupWithoutStartingQueue. The listener is held weakly, so if it was never set or has
 * been collected, a tap only logs and the popup stays open.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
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
import com.alvolor.watchxpetandroid.databinding.DialogSubscriptionExpiredBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;

import java.lang.ref.WeakReference;

public class SubscriptionExpiredDialog extends QueuedDialogFragment {
    /**
     * Unscaled popup width; UIScaler.getScaledSize turns it into the real layout width in
     * scaleViews.
     */
    public static final int POPUP_BASE_WIDTH = 330;

    /**
     * Starting text sizes in pixel units (COMPLEX_UNIT_PX), applied before each view is switched
     * to auto-resizing.
     */
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int DESCRIPTION_TEXT_SIZE = 16;
    private static final int BUTTON_TEXT_SIZE = 15;

    /**
     * Button callbacks, called only while the weak reference still holds a listener.
     */
    public interface SubscriptionExpiredDialogListener{
        void onSubscriptionExpiredDialogSubscribePressed();
        void onSubscriptionExpiredDialogPickAPetPressed();
    }

    private DialogSubscriptionExpiredBinding mBinding;
    /**
     * Starts as an empty reference rather than null, so get() simply returns null until
     * setListener runs. Being weak, it does not keep the listener from being garbage collected.
     */
    public WeakReference<SubscriptionExpiredDialogListener> mListenerWeakReference = new WeakReference<>(null);

    /**
     * Needs mBinding to be inflated already. The width is written straight into the existing
     * layout params, which takes effect because the view has not been laid out yet. Both button
     * labels are given two lines to fit into before auto-resizing.
     */
    private void scaleViews() {

        int scaledWidth = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
        mBinding.popupLayout.getLayoutParams().width = scaledWidth;

        mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.titleText.setAsAutoResizingTextView();
        mBinding.decriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.decriptionText.setAsAutoResizingTextView();

        mBinding.subscribeButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.subscribeButtonText.setLines(2);
        mBinding.subscribeButtonText.setAsAutoResizingTextView();

        mBinding.pickAPetButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.pickAPetButtonText.setLines(2);
        mBinding.pickAPetButtonText.setAsAutoResizingTextView();
    }

    private void setupButtons() {
        // Analytics is logged on every tap, even when no listener is attached and the popup
        // therefore stays up.
        mBinding.subscribeButton.setOnClickListener((view) -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("subscriptionExpired","buy_button", "mainScreen");

            SubscriptionExpiredDialog.SubscriptionExpiredDialogListener listener = mListenerWeakReference.get();
            // Dismissal happens only after the listener has run, and only when one is set.
            if (listener != null) {
                listener.onSubscriptionExpiredDialogSubscribePressed();
                dismissPopupWithoutStartingQueue();
            }
        });

        mBinding.pickAPetButton.setOnClickListener((view) -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("subscriptionExpired","selectAPet", "mainScreen");

            SubscriptionExpiredDialog.SubscriptionExpiredDialogListener listener = mListenerWeakReference.get();
            if (listener != null) {
                listener.onSubscriptionExpiredDialogPickAPetPressed();
                dismissPopupWithoutStartingQueue();
            }
        });
    }

    // region Overrides
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_subscription_expired, container, false);

        // Together these make the two buttons the only way to close the popup. getDialog() is
        // dereferenced, so this assumes the fragment is shown as a dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Both helpers read mBinding, so they must follow the inflate.
        scaleViews();
        setupButtons();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Only a weak reference is kept, so the caller must hold its own strong reference for the
     * callbacks to arrive.
     */
    public void setListener(SubscriptionExpiredDialog.SubscriptionExpiredDialogListener newListener) {
        mListenerWeakReference = new WeakReference<>(newListener);
    }

    // endregion Overrides

    // region Queued Dialog Fragment methods
    @Override
    public int getConstraintLayoutId() {
        // Matches the layout inflated in onCreateView.
        return R.layout.dialog_subscription_expired;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_SUBSCRIPTION_EXPIRED";
    }

    // endregion Queued Dialog Fragment methods
}
