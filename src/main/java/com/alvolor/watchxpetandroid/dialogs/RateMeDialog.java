/*
 * Popup asking the player to rate the app, shown through the QueuedDialogFragment machinery.
 * onCreate applies the popup theme and restores the pet image id. onCreateView inflates the
 * binding, styles the text, wires the three buttons and reports the showing to RateMeManager.
 * Every button logs an analytics event, plays a click sound and dismisses the dialog, which the
 * base onDismiss passes on to the queue listener.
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

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogRateMeBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

//region Dialog description
/**
 * Dialog that appears asking user to rate the app on google play.
 *
 */
//endregion
public class RateMeDialog extends QueuedDialogFragment {

    /**
     * Fetched in onCreateView before any button can be pressed, so the click handlers can use it
     * without a null check.
     */
    private RateMeManager mRateMeManager;

    //region Headers and Layout
    public static final int POPUP_BASE_WIDTH = 310;

    /**
     * Text sizes are applied in raw pixels (COMPLEX_UNIT_PX), not scaled through UIScaler like the
     * layout width.
     */
    private static final int YES_BUTTON_TEXT_SIZE = 22;
    private static final int NO_BUTTON_TEXT_SIZE = 18;

    private static final int HEADER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 23;
    //endregion

    //region View variables
    private int mPetImageId;

    private DialogRateMeBinding mBinding;
    //endregion

    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";

    private void setupButtons()
    {
        mBinding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rate us now
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup(
                        "rateUs", "rate", "mainScreen");
                // Records the rating with the source "popup" before the store is opened from the
                // hosting activity.
                mRateMeManager.onRateNow("popup");
                mRateMeManager.launchPlayStore(getActivity());
                WatchPetSoundManager.getInstance().playGeneric();
                // Dismissing leaves mStartQueueAfterClosingPopup at true, so the queue continues
                // after each of these buttons.
                dismissAllowingStateLoss();
            }
        });

        // "Later" only logs and closes; unlike the close button, it does not notify RateMeManager.
        mBinding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rate us later
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup(
                        "rateUs", "later", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //close rate us
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup(
                        "rateUs", "close", "mainScreen");
                // The close button is the only path that reports a close tap to RateMeManager.
                mRateMeManager.onTapRateMeDialogCloseButton();
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });
    }

    private void setupViews()
    {
        mBinding.rateMeLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);

        mBinding.rateMeTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        // The titles are held to one line and the description to three before auto-resizing is
        // turned on, so the resizing works within those line counts.
        mBinding.rateMeTitle1.setLines(1);
        mBinding.rateMeTitle1.setAsAutoResizingTextView();

        mBinding.rateMeTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.rateMeTitle2.setLines(1);
        mBinding.rateMeTitle2.setAsAutoResizingTextView();

        mBinding.ratemeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.ratemeText.setLines(3);
        mBinding.ratemeText.setAsAutoResizingTextView();

        mBinding.yesButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, YES_BUTTON_TEXT_SIZE);
        mBinding.yesButtonText.setLocalizedText(R.string.rateUsText, 1);
        mBinding.yesButtonText.setAsAutoResizingTextView();

        mBinding.noButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NO_BUTTON_TEXT_SIZE);
        mBinding.noButtonText.setLocalizedText(R.string.later, 1);
        mBinding.noButtonText.setAsAutoResizingTextView();
    }


    //region Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate so the device animation flag is already set; with animations
        // disabled, the base setStyle replaces PopupDialog with the static theme.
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
        // Inflated without attaching to the container; the DialogFragment puts the returned root
        // into its dialog.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate_me,container,false);

        // Reads mPetImageId, so setPetImage has to be called before the fragment is shown, or the
        // id must be restored from saved state.
        mBinding.petImage.setImageResource(mPetImageId);

        setupViews();
        setupButtons();

        mRateMeManager = RateMeManager.getInstance();
        // Runs on every view creation, including after the fragment is recreated from saved state,
        // so the show notification and the attempt count follow view creations rather than first
        // displays.
        mRateMeManager.onShowRateMeDialog();

        mRateMeManager.increaseRateMeAttemptCount();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the restore in onCreate so the same pet image comes back after recreation.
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
        // Returned to the base class, which looks this id up in onConfigurationChanged to resize
        // the view.
        return R.layout.dialog_rate_me;
    }

    @Override
    public String getPopupName() {
        // Name the queue reads through getPopupName to identify this popup.
        return "DIALOG_RATE_US";
    }
    //endregion
}
