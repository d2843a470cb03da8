/*
 * Shows a level-up popup for a pet, with its current and next level, an experience bar, and the
 * coin, heart and trainer xp rewards. Before showing, the caller sets the pet id, experience and
 * image, and may set a listener. onCreateView sets the image, sizes the views, wires the buttons
 * and fills in the values. Levels and the earned-level count are read from the LevelUpPopupManager
 * singleton at view creation and are not saved, while the pet image, id and experience are saved
 * across recreation. Closing and claiming both dismiss, and dismissal notifies the listener.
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
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogPetLevelUpAltBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.LevelUpPopupManager;
import com.alvolor.watchxpetandroid.managers.LevelUpRewardManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PetLevelUPTrainerXPManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.lang.ref.WeakReference;

public class LevelUpDialogAlt extends QueuedDialogFragment {

    // General
    private DialogPetLevelUpAltBinding mBinding;
    private String mPetId;
    private int mPetExp;
    private int mPetImageId;
    public static final int POPUP_BASE_WIDTH = 300;
    /**
     * Starts as an empty reference so onDismiss can call get() without checking the field for
     * null; a collected listener is simply skipped.
     */
    public WeakReference<LevelUpDialogAltListener> mListenerWeakReference = new WeakReference<>(null);
    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";
    private static final String PET_ID = "PET_ID";
    private static final String PET_EXP = "PET_EXP";

    private static final int HEADER_TEXT_SIZE = 34;
    private static final int DESCRIPTION_TEXT_SIZE = 29;

    private static final int BUTTON_TEXT_SIZE = 32;

    private static final int LEVEL_TEXT_SIZE = 10;

    @Override
    public String getPopupName() {
        return "DIALOG_LEVEL_UP";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog or its window may be absent, so the fade animation is set only when a window
        // exists.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LevelUpDialog);
        // Only the values given through the setters are restored here; the level data is read
        // again from LevelUpPopupManager in updateViews.
        if (savedInstanceState != null) {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
            mPetId = savedInstanceState.getString(PET_ID);
            mPetExp = savedInstanceState.getInt(PET_EXP);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pet_level_up_alt, container, false);
        mBinding.petImage.setImageResource(mPetImageId);
        scaleViews();
        setupButtons();
        // Values are filled after scaling and button wiring, and all three steps rely on the
        // mBinding inflated above.
        updateViews();
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is read once into a local so that the null check and the call use the same
        // object.
        LevelUpDialogAltListener levelUpDialogAltListener = mListenerWeakReference.get();
        if (levelUpDialogAltListener != null){
            levelUpDialogAltListener.onLevelUpPopupClose();
        }
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_pet_level_up_alt;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PET_IMAGE_ID, mPetImageId);
        outState.putString(PET_ID, mPetId);
        outState.putInt(PET_EXP, mPetExp);
    }

    private void setupButtons() {
        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("levelUp", "close", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismiss();
            }
        });

        mBinding.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claim logs "continue" where close logs "close"; both paths end in dismiss and
                // therefore in the listener callback.
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("levelUp", "continue", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                onClaimButtonPressed();
            }
        });
    }

    /**
     * Claiming only dismisses; no reward is granted in this class.
     */
    private void onClaimButtonPressed() {
        dismiss();
    }

    private void scaleViews() {
        ViewGroup.LayoutParams layoutParams = mBinding.levelUpAltDialogLayout.getLayoutParams();
        // Only the width is scaled; the text sizes set below are fixed pixel values.
        layoutParams.width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);

        scaleTextView(mBinding.petNameTitle, HEADER_TEXT_SIZE);
        scaleTextView(mBinding.coinsGainText, DESCRIPTION_TEXT_SIZE);
        scaleTextView(mBinding.heartsGainText, DESCRIPTION_TEXT_SIZE);
        scaleTextView(mBinding.expGainText, DESCRIPTION_TEXT_SIZE);

        scaleTextView(mBinding.claimButtonText, BUTTON_TEXT_SIZE);

        scaleTextView(mBinding.oldLevelTextView, LEVEL_TEXT_SIZE);
        scaleTextView(mBinding.newLevelTextView, LEVEL_TEXT_SIZE);
    }

    /**
     * Sets a fixed pixel size and a single line before enabling auto-resizing.
     */
    public void scaleTextView(KATextView view, int size){
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setLines(1);
        view.setAsAutoResizingTextView();
    }

    private void updateViews() {
        String levelPrefix = getString(R.string.levelPrefix);
        // The first label shows the value returned by getNewLevel, and the second label shows that
        // value plus one.
        int oldLevel = LevelUpPopupManager.sharedInstance().getNewLevel();
        String oldLevelString =  levelPrefix + oldLevel;
        mBinding.oldLevelTextView.setText(oldLevelString);

        // At or past the maximum only one level label shows. For example, with a maximum of 50,
        // level 50 hides the new-level layout, while level 7 shows the prefix with 7 and then with
        // 8.
        if(oldLevel >= PetLevelManager.instance.getMaxPetLevel()) {
            mBinding.newLevelLayout.setVisibility(View.GONE);
        } else {
            int newLevel = oldLevel + 1;
            String newLevelString =  levelPrefix + newLevel;
            mBinding.newLevelTextView.setText(newLevelString);
        }

        // The bar's maximum is this pet's experience requirement for the next level from the level
        // shown, truncated to int.
        int requiredExp = (int)PetLevelManager.getRequiredExperienceForNextLevel(mPetId, oldLevel);

        // With an activity, the bar animates to the pet's experience through runOnUiThread, which
        // runs at once when already on the main thread; without one, the values are set directly
        // with no animation.
        if (getActivity() != null){
            getActivity().runOnUiThread(() -> {
                mBinding.petExpBar.setMax(requiredExp);
                mBinding.petExpBar.animateProgress(mPetExp);
            });
        } else {
            mBinding.petExpBar.setMax(requiredExp);
            mBinding.petExpBar.setProgress(mPetExp);
        }

        // Hearts text
        if (SubscriptionManager.getInstance().hasActiveSubscription()) {
            String heartsGainText = "+" + LevelUpRewardManager.getLevelUpHeartReward();
            mBinding.heartsGainText.setText(heartsGainText);
        } else {
            mBinding.heartsGainText.setVisibility(View.GONE);
            mBinding.heartsView.setVisibility(View.GONE);
        }

        // Exp text: the trainer XP PetLevelManager granted for reaching the new level
        int expReward = PetLevelUPTrainerXPManager.instance.getExperienceRewardForPetAtLevel(mPetId, LevelUpPopupManager.sharedInstance().getNewLevel());
        // A zero or negative reward hides the xp line; a reward of 20, for example, shows "+20xp".
        if (expReward <= 0){
            mBinding.expGainText.setVisibility(View.GONE);
        } else {
            mBinding.expGainText.setVisibility(View.VISIBLE);
            String expGainText = "+" + expReward + "xp";
            mBinding.expGainText.setText(expGainText);
        }

        //Coins text
        int earnedLevels = LevelUpPopupManager.sharedInstance().getEarnedLevels();
        // Coins scale with the number of levels gained at once: a per-level reward of 10 over 3
        // earned levels shows "+30". This line is never hidden, so zero earned levels shows "+0".
        int reward = LevelUpRewardManager.getLevelUpReward() * earnedLevels;
        String rewardString = "+" + reward;
        mBinding.coinsGainText.setText(rewardString);
    }

    /**
     * The setters must run before the view is created, because onCreateView and updateViews read
     * these values.
     */
    public void setPetId(String petId) {
        mPetId = petId;
    }

    public void setPetExperience(int petExp) {
        mPetExp = petExp;
    }

    public void setPetImage(int imageId) {
        mPetImageId = imageId;
    }

    public void setListener(LevelUpDialogAltListener listener) {
        mListenerWeakReference = new WeakReference<>(listener);
    }

    public interface LevelUpDialogAltListener {
        void onLevelUpPopupClose();
    }
}
