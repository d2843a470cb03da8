/*
 * Shows a win or lose popup at the end of a wildpaw game, styling the title, ring, side icons and
 * pet icon from the lose flag and the active pet. It closes itself two seconds after its view is
 * created. isLoseDialog and setListener are called before the view is created, because updateViews
 * reads the flag only once. On any dismissal, whether by timer or otherwise, the pending close is
 * cancelled and the listener, if set, is told.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogWildpawEndGameBinding;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

public class WildpawEndGameDialog extends QueuedDialogFragment {
    private static final int POPUP_BASE_WIDTH = 310;
    private static final int TITLE_TEXT_SIZE = 40;
    private static final String ICON_PREFIX = "icon_";
    private static final String LOSE_SUFFIX = "_lose";

    private DialogWildpawEndGameBinding mBinding;
    /**
     * Created in setAutoCloseTimer and kept so onDismiss can cancel the pending close.
     */
    private Runnable mCloseRunnable;
    private Handler mCloseHandler;
    private boolean mIsLoseDialog;
    private WildpawEndGameDialogListener mListener;

    // region Private methods

    private void setAutoCloseTimer() {
        // The main looper makes the dismissal run on the UI thread.
        mCloseHandler = new Handler(Looper.getMainLooper());
        mCloseRunnable = () -> dismissAllowingStateLoss();
        // 2000 ms delay: the popup dismisses itself two seconds after its view is created unless
        // it has already been dismissed.
        mCloseHandler.postDelayed(mCloseRunnable, 2000L);
    }

    /**
     * Used for initial setup
     */
    private void setup() {
        updateViews();
        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
    }

    /**
     * Used to update views only.  It should be called to update the views if any variables change.
     */
    private void updateViews() {
        // Update title text
        String title = mIsLoseDialog ? getString(R.string.wildPawLoseText) : getString(R.string.wildPawWinText);
        // A lose dialog gets a dark gray title and a gray ring, while a win dialog gets orange for
        // both.
        int color = mIsLoseDialog ? R.color.dark_gray : R.color.orange;
        mBinding.dialogTitleText.setText(title);
        mBinding.dialogTitleText.setTextColor(getResources().getColor(color));
        mBinding.dialogTitleText.setLines(1);
        mBinding.dialogTitleText.setAsAutoResizingTextViewNoLimit();

        // Hide icons if lose dialog
        int visibility = mIsLoseDialog ? View.GONE : View.VISIBLE;
        mBinding.dialogBodyLeftIcon.setVisibility(visibility);
        mBinding.dialogBodyRightIcon.setVisibility(visibility);

        // Update ring
        int ring = mIsLoseDialog ? R.drawable.gray_ring : R.drawable.orange_ring;
        mBinding.dialogPetImageRing.setImageResource(ring);

        // Update icon
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String assetPrefix = activePet != null ? activePet.getAssetPrefix() : "labrador";
        // Falls back to the "labrador" prefix when there is no active pet; e.g. a lose dialog then
        // looks up "icon_labrador_lose" and a win dialog "icon_labrador".
        String petIconAsset = ICON_PREFIX + assetPrefix;
        if(mIsLoseDialog) {
            petIconAsset += LOSE_SUFFIX;
        }
        int petIconId = ResourceIDHelper.getDrawableResID(petIconAsset);
        mBinding.dialogPetImageIcon.setImageResource(petIconId);
        // The icon is raised first and the ring second, so the ring ends up drawn above the icon.
        mBinding.dialogPetImageIcon.bringToFront();
        mBinding.dialogPetImageRing.bringToFront();
    }

    // endregion

    // region Listeners

    public interface WildpawEndGameDialogListener {
        void onDismissEndGameDialog();
    }

    // endregion

    // region Lifecycle methods

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopInDialog);

        // A recreated instance has default fields and no listener, so it dismisses itself rather
        // than showing again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wildpaw_end_game, container, false);

        // When the inherited profile flag disables animations, both side-icon containers lose
        // their layout animations and any running ones are cleared.
        if(mIsAnimationsDisabledForProfile) {
            mBinding.dialogBodyLeftIconLayout.setLayoutAnimation(null);
            mBinding.dialogBodyRightIconLayout.setLayoutAnimation(null);
            mBinding.dialogBodyLeftIconLayout.clearAnimation();
            mBinding.dialogBodyRightIconLayout.clearAnimation();
        }

        setup();
        // The timer starts only after setup, once the view is built.
        setAutoCloseTimer();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Remove timer for auto close dialog
        mCloseHandler.removeCallbacks(mCloseRunnable);

        // Runs on every dismissal, including the auto-close, so the listener hears each end of the
        // dialog exactly once per dismiss call.
        if(mListener != null) {
            mListener.onDismissEndGameDialog();
        }
    }

    // endregion

    // region Getter/Setters

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_wildpaw_end_game;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_WILDPAW_END_GAME";
    }

    /**
     * Sets the lose flag, which updateViews reads only while the view is being created, so call it
     * before showing.
     */
    public void isLoseDialog(boolean loseDialog) {
        mIsLoseDialog = loseDialog;
    }

    public void setListener(WildpawEndGameDialogListener listener) {
        mListener = listener;
    }

    // endregion
}
