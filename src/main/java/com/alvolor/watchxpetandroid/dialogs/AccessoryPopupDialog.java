/*
 * Shows a popup that promotes pet accessories, with a bolded phrase in its description and yes,
 * later and close buttons. onCreateView inflates the binding, sizes the views, builds the
 * formatted text, wires the buttons and notifies AccessoryPopupManager that the dialog is being
 * shown. Each button logs an analytics event with its own action tag, plays the click sound and
 * dismisses the dialog. Only the yes button calls the optional listener, and it does so before
 * dismissing. mPetImageId is written to and restored from the instance-state bundle under
 * PET_IMAGE_ID.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogAccessoryPopupBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.AccessoryPopupManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

public class AccessoryPopupDialog extends QueuedDialogFragment {
    /**
     * Unscaled popup width that UIScaler scales; the text sizes below are applied as raw pixels.
     */
    public static final int POPUP_BASE_WIDTH = 310;

    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";

    private static final int HEADER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 16;
    private static final int YES_BUTTON_TEXT_SIZE = 22;
    private static final int NO_BUTTON_TEXT_SIZE = 18;

    private DialogAccessoryPopupBinding mBinding;
    private int mPetImageId;
    /**
     * Optional and held as a strong reference. It is not saved in instance state, so after
     * recreation it is null until setListener is called again.
     */
    private AccessorryPopupDialogListener mListener;
    private AccessoryPopupManager mAccessoryPopupManager;

    // Strips the '#' markers and makes the marked part of the text bold
    private SpannableStringBuilder getFormattedText(String originalString) {
        // Both positions come from the marked string, before any '#' is removed. The end one is
        // one less on the stripped text, which has lost the opening '#'.
        final int first = originalString.indexOf("#");
        // Precondition: the text needs a single '#' before the bold part and "##" after it.
        // Without them an index is negative and setSpan throws IndexOutOfBoundsException.
        final int last = originalString.indexOf("##") - 1;
        final String intermediateStr = originalString.replaceAll("#","");

        final SpannableStringBuilder spannedText = new SpannableStringBuilder();
        spannedText.append(intermediateStr);
        // Worked example: "Get #new hats## now" gives first = 4 and indexOf("##") = 13, so last =
        // 12. The stripped text is "Get new hats now", and the span 4..12 bolds exactly "new
        // hats".
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannedText;
    }

    private void setupButtons() {
        mBinding.yesButton.setOnClickListener(v -> {
            // The listener runs before the sound plays and the dialog dismisses, so it acts while
            // the dialog is still showing.
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("accessoryPopup", "continue", "mainScreen");
            if (mListener != null) {
                mListener.onPetAccessoryContinue();
            }

            WatchPetSoundManager.getInstance().playGeneric();
            dismissAllowingStateLoss();
        });

        mBinding.noButton.setOnClickListener(v -> {
            // The later and close buttons differ only in their analytics action tag; neither of
            // them calls the listener.
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("accessoryPopup", "later", "mainScreen");
            WatchPetSoundManager.getInstance().playGeneric();
            dismissAllowingStateLoss();
        });

        mBinding.closeButton.setOnClickListener(v -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("accessoryPopup", "close", "mainScreen");
            WatchPetSoundManager.getInstance().playGeneric();
            dismissAllowingStateLoss();
        });
    }

    private void setupViews() {
        ViewGroup.LayoutParams params = mBinding.accPopupLayout.getLayoutParams();
        // The width is changed in place before the root is returned, so the first layout pass uses
        // it.
        params.width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.accPopupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.accPopupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        // The resource text carries the '#' markers, which getFormattedText strips and turns into
        // bold.
        String popupText = StringResourceHelper.getString(R.string.accessoriesPopupText);
        mBinding.accPopupText.setText(getFormattedText(popupText));

        mBinding.yesButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, YES_BUTTON_TEXT_SIZE);
        mBinding.yesButtonText.setLocalizedText(R.string.letsGoText);
        // Only the yes label is auto-resized; the no label keeps its fixed pixel size.
        mBinding.yesButtonText.setAsAutoResizingTextView();

        mBinding.noButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NO_BUTTON_TEXT_SIZE);
        mBinding.noButtonText.setLocalizedText(R.string.later);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // On recreation the image id saved by onSaveInstanceState is restored; on a first launch
        // it stays 0.
        if (savedInstanceState != null) {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passes through to the superclass unchanged.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_accessory_popup, container, false);
        setupViews();
        setupButtons();

        mAccessoryPopupManager = AccessoryPopupManager.getInstance();
        // Runs each time the view is created, including when the fragment is recreated, so the
        // manager is notified again in that case.
        mAccessoryPopupManager.onShowAccessoryDialog();
        return mBinding.getRoot();
    }

    @Override
    public String getPopupName() {
        return "DIALOG_ACCESSORIES_POPUP";
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_accessory_popup;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore step in onCreate under the same PET_IMAGE_ID key.
        outState.putInt(PET_IMAGE_ID, mPetImageId);
    }

    /**
     * Call this before the dialog is shown so that the yes button reaches the caller.
     */
    public void setListener(AccessorryPopupDialogListener listener) {
        mListener = listener;
    }

    public interface AccessorryPopupDialogListener {
        void onPetAccessoryContinue();
    }
}
