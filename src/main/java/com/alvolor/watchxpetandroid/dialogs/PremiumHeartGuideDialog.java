/*
 * Shows a fixed-width guide popup about premium hearts. Its description is filled with the XP
 * needed for a premium heart, taken from PremiumHeartsManager. Both the close and OK buttons play
 * the generic sound, log a popup interaction under the "mainScreen" category with their own action
 * name, and dismiss the dialog.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogPremiumHeartGuideBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

public class PremiumHeartGuideDialog extends QueuedDialogFragment {
    public static final int POPUP_BASE_WIDTH = 330;

    private static final int HEADER_TEXT_SIZE = 36;
    private static final int DESCRIPTION_TEXT_SIZE = 18;
    private static final int BUTTON_TEXT_SIZE = 22;

    private DialogPremiumHeartGuideBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                              R.layout.dialog_premium_heart_guide,
                              container,
                              false);

        scaleViews();

        setupButtons();

        return mBinding.getRoot();
    }

    private void scaleViews() {
        // Records the base width in the inherited field, and the line below also applies the
        // scaled width to the layout.
        this.mPopupBaseWidth = POPUP_BASE_WIDTH;

        mBinding.popupLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        // Sizes are in raw pixels, so 36 means 36 px at any density; unlike the width, they do not
        // go through UIScaler.
        mBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);

        String text = StringResourceHelper.getString(R.string.premium_heart_guide_description);
        int minRequired = PremiumHeartsManager.getRequiredExpForPremiumHeart();
        // The required XP fills the format specifier in the resource string; for a requirement of
        // 500, a "%d" becomes "500".
        text = String.format(text, minRequired);

        mBinding.description.setText(text);

        mBinding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        // Auto-resizing is enabled after the text is set, so the formatted description can shrink
        // to fit its view.
        mBinding.description.setAsAutoResizingTextView();
    }

    private void setupButtons() {
        mBinding.closeButton.setOnClickListener(view -> {
            WatchPetSoundManager.getInstance().playGeneric();

            String category = "mainScreen";

            // The "close_button" action lets analytics tell this button apart from "ok" below.
            AnalyticsManager.getInstance().logInteractWithPopup("premiumHeart", "close_button", category);

            // Dismisses even if the fragment's state has already been saved.
            dismissAllowingStateLoss();
        });

        mBinding.okButton.setOnClickListener(view -> {
            WatchPetSoundManager.getInstance().playGeneric();

            String category = "mainScreen";

            AnalyticsManager.getInstance().logInteractWithPopup("premiumHeart", "ok", category);

            dismissAllowingStateLoss();
        });
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_premium_heart_guide;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_PREMIUM_HEART_GUIDE";
    }
}
