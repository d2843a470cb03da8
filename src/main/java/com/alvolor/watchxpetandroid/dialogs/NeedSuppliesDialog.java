/*
 * Shows a popup saying an item has run out, with the item name, an image and a time-left text, and
 * offers to get supplies or wait. The caller must pass all three values through the setters before
 * the view is created. onSaveInstanceState stores them and onCreate restores them, so a recreated
 * dialog shows the same content. The listener is not saved, so it is present only when the caller
 * sets it. Close and wait dismiss the dialog while the supply button only forwards to the
 * listener, and all three log analytics and play a sound.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogNeedSuppliesBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

public class NeedSuppliesDialog extends QueuedDialogFragment {
    private static final String ITEM_NAME = "itemName";
    private static final String TIME_LEFT = "timeLeft";
    private static final String IMAGE_ID = "imageID";

    private DialogNeedSuppliesBinding mBinding;

    /**
     * Sizes handed to setTextSizeAndAsAutoResizing; their unit is decided by that method.
     */
    private static final int HEADER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 16;
    private static final int TIMER_TEXT_SIZE = 14;
    private static final int BUTTON_TEXT_SIZE = 24;
    private static final int WAIT_TEXT_SIZE = 20;
    public static final int POPUP_BASE_WIDTH = 310;

    private int mImageID;
    private String mItemName;
    private String mTimeLeft;

    private NeedSuppliesDialogListener mListener;

    // Setups
    private void setupListeners() {

        // dismissAllowingStateLoss dismisses even after the activity has saved its state, where a
        // plain dismiss would throw.
        mBinding.closeButton.setOnClickListener(view -> {
            dismissAllowingStateLoss();

            WatchPetSoundManager.getInstance().playGeneric();
            GameHandler.sharedInstance()
                    .getAnalyticsManager()
                    .logInteractWithPopup("needSupplies", "close",
                            "mainScreen");
        });

        mBinding.waitText.setOnClickListener(view -> {
           dismissAllowingStateLoss();

            WatchPetSoundManager.getInstance().playGeneric();
            GameHandler.sharedInstance()
                    .getAnalyticsManager()
                    .logInteractWithPopup("needSupplies", "wait",
                            "mainScreen");
        });

        // Does not dismiss the dialog itself; with no listener set, a press only plays the sound
        // and logs.
        mBinding.supplyButton.setOnClickListener(view -> {

            if (mListener != null) {
                mListener.onSupplyButtonPress();
            }

            WatchPetSoundManager.getInstance().playGeneric();
            GameHandler.sharedInstance()
                    .getAnalyticsManager()
                    .logInteractWithPopup("needSupplies", "getSupplies",
                            "mainScreen");
        });
    }

    /**
     * Fills the layout from the fields, so setItemName, setImageID and setTimeLeft must have run
     * before the view is created.
     */
    private void setupViews() {

        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        // HEADER
        mBinding.headerText.setTextSizeAndAsAutoResizing(HEADER_TEXT_SIZE);

        // DESCRIPTION
        mBinding.descriptionText.setTextSizeAndAsAutoResizing(DESCRIPTION_TEXT_SIZE);
        // The "[ITEM]" placeholder in the localized text is replaced with the item name; for
        // example, a text "no [ITEM] left" with the name "Food" gives "no Food left". A null name
        // makes String.replace throw.
        String description = StringResourceHelper.getString(R.string.outOfChargeText).replace("[ITEM]", mItemName);
        mBinding.descriptionText.setText(description);

        // Expects a drawable resource id passed in through setImageID.
        mBinding.petImageView.setImageResource(mImageID);

        // TIME LEFT
        mBinding.timeDescriptionText.setTextSizeAndAsAutoResizing(TIMER_TEXT_SIZE);
        String timeLeftDescription = StringResourceHelper.getString(R.string.nextSupplyText).replace("[ITEM]", mItemName);
        mBinding.timeDescriptionText.setText(timeLeftDescription);
        mBinding.timerText.setTextSizeAndAsAutoResizing(TIMER_TEXT_SIZE);
        // The time-left text is shown exactly as given; nothing here formats it or counts it down.
        mBinding.timerText.setText(mTimeLeft);

        // BUTTON
        mBinding.supplyText.setTextSizeAndAsAutoResizing(BUTTON_TEXT_SIZE);
        mBinding.waitText.setTextSizeAndAsAutoResizing(WAIT_TEXT_SIZE);
    }

    @Override
    public String getPopupName() {
        return "DIALOG_NEED_SUPPLIES";
    }

    // LIFE CYCLE

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Only a recreated dialog has saved state; a fresh one keeps the values its setters
        // placed.
        if (savedInstanceState != null) {
            mItemName = savedInstanceState.getString(ITEM_NAME);
            mTimeLeft = savedInstanceState.getString(TIME_LEFT);
            mImageID = savedInstanceState.getInt(IMAGE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates through getConstraintLayoutId, so the layout returned there is the one bound
        // here.
        mBinding = DataBindingUtil.inflate(inflater, getConstraintLayoutId(), container, false);

        setupViews();
        setupListeners();

        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreate.
        outState.putString(ITEM_NAME, mItemName);
        outState.putString(TIME_LEFT, mTimeLeft);
        outState.putInt(IMAGE_ID, mImageID);
    }

    // INTERFACE

    public void setImageID(int imageID) {
        mImageID = imageID;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public void setListener(NeedSuppliesDialogListener listener) {
        mListener = listener;
    }

    public void setTimeLeft(String timeLeft) {
        mTimeLeft = timeLeft;
    }

    // OVERRIDE

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_need_supplies;
    }

    /**
     * Called on every supply button press, before the sound and analytics.
     */
    public interface NeedSuppliesDialogListener {
        void onSupplyButtonPress();
    }
}
