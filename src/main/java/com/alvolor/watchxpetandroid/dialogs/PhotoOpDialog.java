/*
 * Shows a popup offering to photograph the pet, using an image resource id that is supplied before
 * showing and kept across recreation. When animations are enabled, the text, camera and buttons
 * scale in one after another. The first snap tap plays a short white flash, then notifies the
 * optional listener and dismisses. "No thanks" dismisses at once. A dismiss that follows no snap
 * logs a "no" analytics event.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogPhotoOpBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoOpDialog extends QueuedDialogFragment {
    private static final int HEADER_TEXT_SIZE = 30;
    private static final int CUTE_TEXT_SIZE = 18;
    private static final int NO_THANKS_TEXT_SIZE = 14;
    private static final int SNAP_TEXT_SIZE = 22;
    private static final String PHOTO_ID = "PHOTO_ID";

    public static final int POPUP_BASE_WIDTH = 380;

    private DialogPhotoOpBinding mBinding;
    /**
     * Drawable resource shown in the camera frame; it stays -1 until setPetImageID is called.
     */
    private int mPetImageID = -1;
    /**
     * Created up front but only filled and started when animations are enabled for the profile.
     */
    private AnimatorSet mAnimators = new AnimatorSet();

    @Nullable
    private PhotoOpDialogListener mListener;

    private boolean mHasPressedSnap = false;

    public interface PhotoOpDialogListener {
        void onSnapPressed();
    }

    public void setPetImageID(int id) {
        mPetImageID = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.PopupDialog);

        if (savedInstanceState != null) {
            mPetImageID = savedInstanceState.getInt(PHOTO_ID);
        }
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_photo_op;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_PHOTO_OP";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getConstraintLayoutId(), container, false);

        // Tapping outside the dialog does not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);

        setupViews();
        setupButtons();

        // scaleDown runs only inside setupAnimator, so with animations disabled the views keep
        // their full size.
        if(!mIsAnimationsDisabledForProfile) {
            setupAnimator();
            mAnimators.start();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Covers "no thanks", back and any other close that happens before a snap.
        if (!mHasPressedSnap) {
            GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("photoOp", "no", "LifestyleSelectionScreen");
        }
    }

    public void setListener(PhotoOpDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PHOTO_ID, mPetImageID);
    }

    private void handleSnapClick(View view) {
        // Only the first tap proceeds; later taps return early, so the flash, sound and listener
        // run once.
        if (!mHasPressedSnap) {
            mHasPressedSnap = true;
        } else {
            return;
        }

        playFlash();
        WatchPetSoundManager.getInstance().playGeneric();
        GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("photoOp", "snap", "LifestyleSelectionScreen");
    }

    private void handleNoThanksClick(View view) {
        WatchPetSoundManager.getInstance().playGeneric();
        dismissAllowingStateLoss();
    }

    private void playFlash() {
        List<Animator> list = new ArrayList<>();

        mBinding.flashView.setVisibility(View.VISIBLE);

        // A 100 ms fade-in followed by a 100 ms fade-out, so the flash lasts about 200 ms before
        // the end callback runs.
        Animator fadeIn = AnimationHelper.getFadeInAnimator(mBinding.flashView, 100, 0);
        Animator fadeOut = AnimationHelper.getFadeOutAnimator(mBinding.flashView, 100, 0);

        list.add(fadeIn);
        list.add(fadeOut);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(list);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                // The listener is called before the dismiss, while the dialog is still attached.
                if (mListener != null) {
                    mListener.onSnapPressed();
                }

                dismissAllowingStateLoss();
            }
        });

        animatorSet.start();
    }

    private void scaleDown(View view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
    }

    /**
     * The animators play in sequence: 300 ms for the header, then 150 ms each for the text, camera
     * and snap button. The "no thanks" link has zero duration and a 1000 ms delay, so it pops in
     * about a second after the snap button, roughly 1.75 s from the start.
     */
    private void setupAnimator() {
        List<Animator> list = new ArrayList<>();

        scaleDown(mBinding.quickText);
        list.add(AnimationHelper.getScaleUpAnimator(mBinding.quickText, 300, 0, null));

        scaleDown(mBinding.cuteText);
        list.add(AnimationHelper.getScaleUpAnimator(mBinding.cuteText, 150, 0, null));

        scaleDown(mBinding.cameraLayout);
        list.add(AnimationHelper.getScaleUpAnimator(mBinding.cameraLayout, 150, 0, null));

        scaleDown(mBinding.snapButton);
        list.add(AnimationHelper.getScaleUpAnimator(mBinding.snapButton, 150, 0, null));

        scaleDown(mBinding.noThanksTextView);
        list.add(AnimationHelper.getScaleUpAnimator(mBinding.noThanksTextView, 0, 1000, null));

        mAnimators.playSequentially(list);
    }

    private void setupButtons() {
        mBinding.snapButtonImage.setOnClickListener(v -> handleSnapClick(v));
        mBinding.noThanksTextView.setOnClickListener(v -> handleNoThanksClick(v));
    }

    private void setupViews() {
        // The popup width is scaled from a base of 380.
        mBinding.layout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.quickText.setTextSizeAndAsAutoResizing(HEADER_TEXT_SIZE);
        mBinding.cuteText.setTextSizeAndAsAutoResizing(CUTE_TEXT_SIZE);
        mBinding.cameraPetView.setImageResource(mPetImageID);

        mBinding.snapTextView.setAsAutoResizingTextViewNoLimit();
        mBinding.noThanksTextView.setAsAutoResizingTextViewNoLimit();
    }
}
