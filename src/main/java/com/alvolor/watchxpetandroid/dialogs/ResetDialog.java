/*
 * Confirmation popup for resetting data, built on QueuedDialogFragment. onCreate applies the popup
 * theme and restores the pet image id. onCreateView inflates the binding, sizes the text and wires
 * the buttons, and onActivityCreated picks up the hosting activity as the listener if it
 * implements ResetDialogListener. Each of the three buttons logs an analytics event, plays a sound
 * and dismisses; only OK calls the listener.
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
import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogResetBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.lang.ref.WeakReference;

//region Dialog description
/**
 * Dialog that asks user confirmation on usage of the reset data option.
 */
//endregion
public class ResetDialog extends QueuedDialogFragment {

    //region Headers and Layout
    public static final int POPUP_BASE_WIDTH = 310;

    /**
     * Starts empty so the OK handler can call get() safely before an activity listener is
     * attached; a weak reference keeps the dialog from holding the activity alive.
     */
    WeakReference<ResetDialogListener> mListenerWeakReference = new WeakReference<>(null);

    private static final int YES_BUTTON_TEXT_SIZE = 22;
    private static final int NO_BUTTON_TEXT_SIZE = 18;

    private static final int HEADER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 23;
    //endregion

    //region View variables
    private int mPetImageId;

    /**
     * Set in onCreateView; setupViews and setupButtons depend on it, so they run only after
     * inflation.
     */
    DialogResetBinding mBinding;
    //endregion

    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";

    private void setupButtons()
    {
        mBinding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("reset", "ok", "SettingsScreen");
                WatchPetSoundManager.getInstance().playGeneric();

                // With no listener (an activity that does not implement the interface, or one
                // already collected), OK still logs and dismisses but triggers no reset.
                ResetDialogListener listener = mListenerWeakReference.get();
                if (listener != null) {
                    // The listener is notified before dismissal, while the fragment is still
                    // attached.
                    listener.onResetDialogOKPressed();
                }
                dismissAllowingStateLoss();
            }
        });

        mBinding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("reset", "cancel", "SettingsScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("reset", "close", "SettingsScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });
    }

    private void setupViews()
    {
        // Inner layout width comes from the 310 base; the window width follows the inherited
        // mPopupBaseWidth.
        mBinding.resetLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);

        mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.titleText.setAsAutoResizingTextView();

        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.description.setAsAutoResizingTextView();

        mBinding.yesButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, YES_BUTTON_TEXT_SIZE);
        // The button labels get only a pixel size, with no auto-resizing, unlike the title and
        // description.
        mBinding.noButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NO_BUTTON_TEXT_SIZE);
    }


    //region Lifecycle
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base class has added its layout listener; a detached fragment keeps the
        // empty reference.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Only an activity that implements ResetDialogListener is wired; any other host makes OK
        // act like cancel apart from the analytics label.
        if(activity instanceof ResetDialogListener) {
            mListenerWeakReference = new WeakReference<>((ResetDialogListener) getActivity());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the animation setting is known when setStyle picks the
        // theme.
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        if (savedInstanceState != null) {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_reset,container,false);

        // Uses the id from setPetImage or from saved state, so it must be set before the dialog is
        // shown.
        mBinding.petImage.setImageResource(mPetImageId);

        setupViews();
        setupButtons();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the restore in onCreate so the pet image is kept through recreation.
        outState.putInt(PET_IMAGE_ID, mPetImageId);
    }
    //endregion

    public void setPetImage(int resId)
    {
        mPetImageId = resId;
    }

    //region Base class methods
    @Override
    public int getConstraintLayoutId() {
        // Id the base class looks up in onConfigurationChanged to resize the view.
        return R.layout.dialog_reset;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_RESET";
    }
    //endregion

    //region Interfaces
    public interface ResetDialogListener
    {
        /**
         * Called only from the OK button, before the dialog dismisses itself.
         */
        void onResetDialogOKPressed();
    }
    //endregion
}
