/*
 * Shows a tutorial popup for one of two minigames, choosing the title, description and image from
 * the minigame type read out of the fragment arguments in onCreate. onCreateView inflates the
 * binding and then scales, wires and fills the views, all of which need that binding. The hosting
 * activity becomes the listener in onActivityCreated only if it implements
 * MiniGameTutorialDialogListener. It is held weakly, told when the dialog opens, and told again
 * when the user closes it by the close button, the continue button or a cancel. Each button press
 * logs an analytics interaction and plays a generic sound before the dialog goes away.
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
import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogMiniGameTutorialBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.MinigameType;

import java.lang.ref.WeakReference;

public class MiniGameTutorialDialog extends QueuedDialogFragment {
    private static final String MINI_GAME_TYPE = "MINI_GAME_TYPE";

    private static final int DESCRIPTION_TEXT_SIZE = 35;
    private static final int HEADER_TEXT_SIZE = 35;
    private static final int BUTTON_TEXT_SIZE = 25;
    public static final int POPUP_BASE_WIDTH = 330;

    /**
     * Starts as TREAT_CATCHER until onCreate replaces it with the argument value, so the views
     * always have a type to render.
     */
    @NonNull
    private MinigameType mMiniGameType = MinigameType.TREAT_CATCHER;

    private DialogMiniGameTutorialBinding mBinding;

    /**
     * Sizes the popup from the scaled base width. Each text view gets a raw pixel size
     * (COMPLEX_UNIT_PX, so 35 means 35 px with no density scaling) before its localization
     * auto-resizing is turned on.
     */
    private void scaleViews() {
        // VIEW
        mBinding.miniGameDialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        // TITLE
        mBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.title.setAsAutoResizingTextViewForLocalization();

        // DESCRIPTION
        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.description.setAsAutoResizingTextViewForLocalization();

        // CONTINUE BUTTON
        mBinding.continueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.continueButtonText.setAsAutoResizingTextViewForLocalization();
    }

    private void setupButtons() {
        // Close path: logs "close", notifies the listener, then dismisses.
        mBinding.closeButton.setOnClickListener(v -> {
            willDismissPopup("close");
            onUserClosedPopup();
            dismiss();
        });

        // Continue logs "continue" and then runs the same notify-and-dismiss steps through
        // onContinueButtonPressed.
        mBinding.continueButton.setOnClickListener(v -> {
            willDismissPopup("continue");
            onContinueButtonPressed();
        });
    }

    /**
     * Any type other than SLAP_N_CHASE falls to the default branch and shows the treat-catcher
     * title, text and image.
     */
    private void updateViews() {
        switch (mMiniGameType) {
            case SLAP_N_CHASE:
                mBinding.title.setLocalizedText(R.string.minigame2_title);
                mBinding.description.setLocalizedText(R.string.minigame_toy_slapper_tutorial_description);
                mBinding.minigameImage.setBackgroundResource(R.drawable.toy_tutorial_image);
                break;
            case TREAT_CATCHER:
            default: // TREAT_CATCHER
                mBinding.title.setLocalizedText(R.string.minigame1_title);
                mBinding.description.setLocalizedText(R.string.minigame_treat_catcher_tutorial_description);
                mBinding.minigameImage.setBackgroundResource(R.drawable.treat_tutorial_image);
        }
    }

    private void onContinueButtonPressed() {
        onUserClosedPopup();
        dismiss();
    }

    // Add analytics
    private void willDismissPopup(String action) {

        String gameatoyType = "toySlapperTutorial";
        if(mMiniGameType == MinigameType.TREAT_CATCHER) {
            gameatoyType = "treatCatcherTutorial";
        }

        GameHandler.sharedInstance()
                .getAnalyticsManager()
                .logInteractWithPopup(gameatoyType,
                        action, "minigameScreen");

        WatchPetSoundManager.getInstance().playGeneric();
    }

    @Override
    public String getPopupName() {
        return "DIALOG_MINI_GAME_TUTORIAL";
    }

    // LIFECYCLE

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both the dialog and its window can be null at this point, so both are checked before the
        // fade animation is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
        }

        // Returns early without a listener when the activity is missing or does not implement the
        // interface. The weak reference then stays empty, so the open and close callbacks do
        // nothing.
        FragmentActivity fragment = getActivity();
        if (fragment == null) {
            return;
        }

        if (!(fragment instanceof MiniGameTutorialDialogListener)) {
            return;
        }

        // Held weakly, the activity can still be collected while the dialog exists, which is why
        // every use checks get() for null.
        mListenerWeakReference = new WeakReference<>((MiniGameTutorialDialogListener) getActivity());

        MiniGameTutorialDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onMiniGameTutorialDialogOpened();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        onUserClosedPopup();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.LevelUpDialog);

        // Arguments must be set before creation, or getArguments() is null. A missing
        // "minigameType" key yields 0 from getInt, which is then passed to fromValue.
        mMiniGameType = MinigameType.fromValue(getArguments().getInt("minigameType"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_mini_game_tutorial, container, false);

        // All three setup steps use mBinding, so inflation must come first.
        scaleViews();
        setupButtons();
        updateViews();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reapplies the fading window animation after dismissal; skipped when the dialog or its
        // window is already gone.
        super.onDismiss(dialog);

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.FadingAnimation);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(MINI_GAME_TYPE, mMiniGameType);
    }

    // USER EVENTS

    public void onUserClosedPopup() {
        // Works with no listener: the reference starts as WeakReference(null), so get() returns
        // null and nothing is called.
        MiniGameTutorialDialogListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onMiniGameTutorialDialogClose();
        }
    }

    // OVERRIDE

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_mini_game_tutorial;
    }

    // VARIABLES

    public WeakReference<MiniGameTutorialDialogListener> mListenerWeakReference = new WeakReference<>(null);

    /**
     * Implemented by the host activity: the opened callback fires from onActivityCreated, and the
     * close callback fires from the close button, the continue button and a cancel.
     */
    public interface MiniGameTutorialDialogListener {
        void onMiniGameTutorialDialogOpened();
        void onMiniGameTutorialDialogClose();
    }
}
