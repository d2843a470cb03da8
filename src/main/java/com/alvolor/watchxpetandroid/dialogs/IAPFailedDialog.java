/*
 * Shows a one-button popup for a failed in-app purchase. The message comes from the layout itself.
 * onCreateView inflates the binding, scales the width and text, and wires the continue button to
 * log the interaction, play the generic sound and dismiss. Nothing is passed in or saved, so a
 * recreated instance shows the same content.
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

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogIapFailedBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

public class IAPFailedDialog extends QueuedDialogFragment
{
    /**
     * Pixel sizes passed to setTextSize with COMPLEX_UNIT_PX before the localization variant of
     * auto-resizing is switched on.
     */
    private static final int DESCRIPTION_TEXT_SIZE = 25;
    private static final int BUTTON_TEXT_SIZE = 25;

    public static final int POPUP_BASE_WIDTH = 260;

    DialogIapFailedBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_iap_failed, container, false);

        // Needs mBinding, so it runs after the inflate above.
        scaleViews();

        mBinding.continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Logs the "ok" action for "iapFailed" against "coinShopScreen", then plays the
                // sound before dismissing.
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("iapFailed", "ok", "coinShopScreen");

                WatchPetSoundManager.getInstance().playGeneric();

                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override
    public int getConstraintLayoutId()
    {
        return R.layout.dialog_iap_failed;
    }

    @Override
    public String getPopupName()
    {
        return "DIALOG_IAP_FAILED";
    }

    private void scaleViews()
    {
        // Only the width is scaled by UIScaler; the text sizes below are fixed pixel values.
        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.description.setAsAutoResizingTextViewForLocalization();

        mBinding.continueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.continueButtonText.setAsAutoResizingTextViewForLocalization();
    }
}
