/*
 * Base class for minigame screens. It tracks whether the tutorial dialog is showing, keeps that
 * flag across state restore, and starts the game through startGameAfterTutorial once the dialog
 * reports closing. Subclasses supply the game start and their MinigameType, whose int value is
 * passed to the tutorial dialog.
 */
package com.alvolor.watchxpetandroid.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.dialogs.MiniGameTutorialDialog;
import com.alvolor.watchxpetandroid.models.MinigameType;

public abstract class MinigameActivity extends WatchPetActivity implements MiniGameTutorialDialog.MiniGameTutorialDialogListener {

    private static final String IS_TUTORIAL_SHOWING = "isTutorialShowing";
    private static final String SCREEN_NAME = "minigame_activity_screen";

    public static final int ENDLESS_COMBO_TEXT_SIZE = 18;
    /**
     * Set when the tutorial is queued or reports opening and cleared when it closes; saved to and
     * restored from the instance-state bundle.
     */
    protected boolean mIsTutorialShowing = false;

    public boolean isBannerAdsEnabledForActivity() {
        return isBannerAdsEnabledForMinigames();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing()) return;


        // Only a recreated activity restores the flag; a fresh start keeps false.
        if (savedInstanceState != null) {
            this.mIsTutorialShowing = savedInstanceState.getBoolean(IS_TUTORIAL_SHOWING);
        }

    }

    @Override
    public void onMiniGameTutorialDialogClose() {
        mIsTutorialShowing = false;
        startGameAfterTutorial();
    }

    @Override
    public void onMiniGameTutorialDialogOpened() {
        mIsTutorialShowing = true;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_TUTORIAL_SHOWING, mIsTutorialShowing);
    }

    public boolean shouldShowBannerAdFragment() {
        return isBannerAdsEnabledForMinigames();
    }

    /**
     * Queues the tutorial and starts the queue at once, passing the game type's int value as the
     * dialog's minigameType argument.
     */
    public void showMiniGameTutorial() {
        mIsTutorialShowing = true;
        MiniGameTutorialDialog dialog = new MiniGameTutorialDialog();
        Bundle args = new Bundle();
        args.putInt("minigameType", this.minigameType().getValue());
        dialog.setArguments(args);
        if (null != mPopupQueuer) {
            mPopupQueuer.addPopupToQueue(dialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    public abstract void startGameAfterTutorial();
    public abstract MinigameType minigameType();

    public String getScreenName() {
        return "MinigameActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }
}
