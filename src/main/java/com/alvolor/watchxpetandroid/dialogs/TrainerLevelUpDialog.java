/*
 * Shows a queued popup announcing the trainer's new level and the coins earned for the levels
 * gained. onCreateView inflates the layout, sizes the text and fills in the level and reward. It
 * also wires the continue button, which logs analytics, plays a sound and dismisses. onDismiss
 * then tells the weakly held listener that the popup closed. The level gap is computed from User's
 * current level and TrainerLevelManager's earned level at the moment the view is created, so the
 * figures shown depend on both values at that point.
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
import com.alvolor.watchxpetandroid.databinding.DialogTrainerLevelUpBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelUpRewardManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.User;

import java.lang.ref.WeakReference;

public class TrainerLevelUpDialog extends QueuedDialogFragment {
    /**
     * Unscaled width, passed through UIScaler.getScaledSize in scaleViews.
     */
    public static final int POPUP_BASE_WIDTH = 300;

    /**
     * Starting text sizes in pixel units, applied before each view is set up with
     * setAsAutoResizingTextViewForLocalization.
     */
    private static final int TITLE1_TEXT_SIZE = 35;
    private static final int TITLE2_TEXT_SIZE = 25;
    private static final int LEVEL_TEXT_SIZE = 30;
    private static final int COIN_TEXT_SIZE = 32;
    private static final int BUTTON_TEXT_SIZE = 30;


    /**
     * Called from onDismiss, so it fires on any dismissal, not only after the continue button.
     */
    public interface TrainerLevelUpDialogListener{
        void onTrainerLevelUpPopupClose();
    }

    private DialogTrainerLevelUpBinding mBinding;
    public WeakReference<TrainerLevelUpDialogListener> mListenerWeakReference = new WeakReference<>(null);

    private void scaleViews() {
        int scaledWidth = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
        mBinding.dialogLayout.getLayoutParams().width = scaledWidth;

        mBinding.title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE1_TEXT_SIZE);
        mBinding.title1.setAsAutoResizingTextViewForLocalization();

        mBinding.title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE2_TEXT_SIZE);
        mBinding.title2.setAsAutoResizingTextViewForLocalization();

        // The coin text uses a single combined setter instead of the separate size and auto-resize
        // calls used for the other views.
        mBinding.coinsGainText.setTextSizeAndAsAutoResizing(COIN_TEXT_SIZE);

        mBinding.claimButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.claimButtonText.setAsAutoResizingTextViewForLocalization();

        mBinding.trainerLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEVEL_TEXT_SIZE);
        mBinding.trainerLevel.setAsAutoResizingTextViewForLocalization();
    }

    /**
     * Example: with a current level of 7 and an earned level of 5, levelDifference is 2 and the
     * reward manager is asked for (2, 7). A result of 150 would show as "+150" next to "7". A zero
     * or negative difference is passed on as is.
     */
    private void updateViews() {
        int newLevel = User.instance.getTrainerLevel();

        int oldLevel = TrainerLevelManager.getInstance().getEarnedTrainerLevel();
        int levelDifference = newLevel - oldLevel;

        int coinGain = TrainerLevelUpRewardManager.getAccumulatedCoinReward(levelDifference, newLevel);
        // Adding the char '+' to a String gives string concatenation, so this reads "+N".
        String coinDescription = '+' + String.valueOf(coinGain);

        mBinding.trainerLevel.setText(String.valueOf(newLevel));

        mBinding.coinsGainText.setText(coinDescription);
    }

    //region Overrides



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DialogFragment builds its dialog after onCreate and shows it in onStart, so the fade is
        // set here.
        if (getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setWindowAnimations( R.style.FadingAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LevelUpDialog );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_trainer_level_up, container, false);

        scaleViews();
        updateViews();

        // This dismisses directly; the listener is reached later through onDismiss.
        mBinding.continueButton.setOnClickListener((View.OnClickListener) view -> {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("trainerLevelUp", "continue", "mainScreen");

            WatchPetSoundManager.getInstance().playGeneric();
            dismiss();
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // If no listener was set, or it has been collected, the callback is skipped.
        TrainerLevelUpDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onTrainerLevelUpPopupClose();
        }

        // Re-applies the same fade animation that onActivityCreated sets.
        if (getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setListener(TrainerLevelUpDialogListener newListener) {
        // The caller must keep its own strong reference, since only a weak one is stored here.
        mListenerWeakReference = new WeakReference<>(newListener);
    }

    // endregion Overrides

    // region Queued Dialog Fragment methods
    @Override
    public int getConstraintLayoutId() {
        // Matches the layout inflated in onCreateView.
        return R.layout.dialog_trainer_level_up;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_TRAINER_LEVEL_UP";
    }

    // endregion Queued Dialog Fragment methods
}
