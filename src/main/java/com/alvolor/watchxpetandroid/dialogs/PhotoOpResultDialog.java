/*
 * Shows the outcome of a photo session: the chosen pet image, a share button with an XP bonus
 * badge, a back button and a "see in album" link. Pressing share grants the configured XP reward
 * through PetLevelManager. It then hides the bonus and disables the button until an
 * event_share_menu_closed event reaches mShareListener through EagerEventDispatcher, which brings
 * both back. The listener is added in onCreate and removed in onDismiss. mHasPressedBack starts
 * true and is cleared by a share or album press, so onDismiss logs a "back" analytics event only
 * when neither happened. The image id and share flag are kept in the saved-state Bundle so they
 * survive recreation.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogPhotoOpResultBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.events.ShareMenuClosedEvent;

import java.util.ArrayList;
import java.util.List;

public class PhotoOpResultDialog extends QueuedDialogFragment {
    private DialogPhotoOpResultBinding mBinding;

    /**
     * Kept in a final field so that the very instance passed to addListener in onCreate is the one
     * given to removeListener in onDismiss.
     */
    private final EventListener<ShareMenuClosedEvent> mShareListener = event -> onShareMenuClosed();

    public interface PhotoOpResultDialogListener {
        void onSharePress();
        void onReturnPress();
    }

    public static final int POPUP_BASE_WIDTH = 320;

    private static final int SHARE_TEXT_SIZE = 20;
    private static final int BACK_TEXT_SIZE = 16;
    private static final int ALBUM_TEXT_SIZE = 16;
    private static final int XP_TEXT_SIZE = 12;

    private static final String PHOTO_ID = "PHOTO_ID";
    /**
     * Drawable resource shown in photoImage; it is read only in setupViews, so setPetImageID must
     * be called before the view is built to have any effect.
     */
    private int mPetImageID = -1;

    private static final String HAS_PRESSED_SHARE = "HAS_PRESSED_SHARE";

    private static final String PHOTO_OP_EXP_SHARE_REWARD = "photoOpExpShareReward";

    @Nullable
    private PhotoOpResultDialogListener mListener;

    /**
     * One set for the whole entrance animation, filled by setupAnimator and started from
     * onCreateView.
     */
    private final AnimatorSet mAnimators = new AnimatorSet();

    /**
     * Starts true so any dismissal counts as "back"; only the share and album handlers clear it,
     * and the back button leaves it set.
     */
    private boolean mHasPressedBack = true;
    /**
     * Blocks repeated share presses until the share menu reports it has closed.
     */
    private boolean mHasPressedShare = false;

    public PhotoOpResultDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Reset on every creation; when recreating, the share flag is then overwritten from the
        // saved Bundle below.
        mHasPressedBack = true;
        mHasPressedShare = false;

        if(savedInstanceState != null){
            mPetImageID = savedInstanceState.getInt(PHOTO_ID);
            mHasPressedShare = savedInstanceState.getBoolean(HAS_PRESSED_SHARE);
        }

        // Registered once per fragment creation; the matching removal is in onDismiss.
        EagerEventDispatcher.addListener(R.string.event_share_menu_closed, mShareListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, this.getConstraintLayoutId(), container, false);

        setupViews();
        setupButtons();

        getDialog().setCanceledOnTouchOutside(false);

        // When the inherited flag disables animations, no start scale or alpha is applied, so the
        // views appear at their layout values.
        if (!mIsAnimationsDisabledForProfile) {
            setupAnimator();
            mAnimators.start();
        }

        return mBinding.getRoot();
    }

    private void setupViews(){
        // The 320 base width is scaled by UIScaler to suit the current screen.
        mBinding.layout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);

        mBinding.photoImage.setImageResource(mPetImageID);

        mBinding.backButtonText.setTextSizeAndAsAutoResizing(BACK_TEXT_SIZE);

        mBinding.shareButtonText.setAsAutoResizingTextViewNoLimit();
        mBinding.shareButtonText.bringToFront();

        mBinding.bonusLayout.bringToFront();
        mBinding.shareBonusText.setTextSizeAndAsAutoResizing(XP_TEXT_SIZE);
        mBinding.shareBonusText.bringToFront();

        mBinding.albumText.setAsAutoResizingTextViewNoLimit();

        // With the fallback reward of 100, the badge reads "+100" on one line and "XP" on the
        // next.
        String xpText = "+" + getPhotoOpExpShareReward() + "\n" + "XP";
        mBinding.shareBonusText.setText(xpText);
    }

    private void setupButtons(){
        mBinding.backButtonLayout.setOnClickListener(view -> {
            WatchPetSoundManager.getInstance().playGeneric();

            // mHasPressedBack stays true here, so onDismiss logs this as a "back" interaction.
            dismissAllowingStateLoss();
        });

        mBinding.shareButton.setOnClickListener(view -> onShareButtonPressed());

        mBinding.albumText.setOnClickListener(view -> {
            // Copied to a local so the null check and the call use the same reference.
            PhotoOpResultDialogListener listener = mListener;
            if (listener != null) {
                listener.onReturnPress();
            }

            // Cleared so onDismiss does not also log a "back" event for this dismissal.
            mHasPressedBack = false;

            GameHandler.sharedInstance().getAnalyticsManager()
                       .logInteractWithPopup("photoOpResult", "seeInAlbum", "LifestyleSelectionScreen");

            WatchPetSoundManager.getInstance().playGeneric();

            dismissAllowingStateLoss();
        });
    }

    private void onShareButtonPressed() {
        // A second tap before the share menu closes does nothing, so the reward below is granted
        // once per share.
        if(mHasPressedShare){
            return;
        }

        mHasPressedShare = true;

        PhotoOpResultDialogListener listener = mListener;
        if (listener != null) {
            listener.onSharePress();
        }

        mHasPressedBack = false;

        GameHandler.sharedInstance().getAnalyticsManager()
                   .logInteractWithPopup("photoOpResult", "share", "LifestyleSelectionScreen");

        WatchPetSoundManager.getInstance().playGeneric();

        // Hidden and disabled until onShareMenuClosed restores them.
        mBinding.bonusLayout.setVisibility(View.GONE);
        mBinding.shareButton.setEnabled(false);

        // Once onShareMenuClosed re-enables the button, another press runs this again and grants
        // the reward again.
        PetLevelManager.instance.addExperience(getPhotoOpExpShareReward(), -1);
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_photo_op_result;
    }

    // Event listener
    private void onShareMenuClosed(){
        // Reached through mShareListener; it writes to mBinding, which is assigned only once
        // onCreateView has run.
        mHasPressedShare = false;

        mBinding.bonusLayout.setVisibility(View.VISIBLE);
        mBinding.shareButton.setEnabled(true);
    }

    @Override
    public String getPopupName() {
        return "DIALOG_PHOTO_OP_RESULT";
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // True only if neither share nor the album link was pressed, including dismissals from the
        // back button.
        if (mHasPressedBack) {
            GameHandler.sharedInstance().getAnalyticsManager()
                    .logInteractWithPopup("photoOpResult", "back",
                            "LifestyleSelectionScreen");
        }

        // Unregisters so the dispatcher no longer calls into this dialog after it closes.
        EagerEventDispatcher.removeListener(R.string.event_share_menu_closed, mShareListener);
    }

    /**
     * Builds five steps that play one after another: the photo fades in while shrinking from 1.5
     * to 0.8, settles to 1.0, then the share layout, album text and bonus badge each grow from 0
     * to full size in turn.
     */
    private void setupAnimator() {
        List<Animator> animators = new ArrayList<>();

        // Animate photo alpha 0.4 -> 1.0 and scale 1.5 -> 0.8
        setScale(mBinding.photoLayout, 1.5f);
        // Start values are applied before the set runs so the views do not show at full size and
        // opacity before their step begins.
        mBinding.photoLayout.setAlpha(0.4f);
        Animator alphaAnimator = AnimationHelper.getAlphaAnimator(mBinding.photoLayout, 200, 0, 0.4f, 1f);
        Animator scaleAnimator = AnimationHelper.getScaleAnimator(mBinding.photoLayout, 200, 0, 1.5f, 0.8f, null);

        AnimatorSet set = new AnimatorSet();
        // Alpha and scale are grouped so they count as a single step in the sequence.
        set.playTogether(alphaAnimator, scaleAnimator);
        animators.add(set);

        // Photo animation part 2, scale 0.8 -> 1.0
        animators.add(AnimationHelper.getScaleAnimator(mBinding.photoLayout, 200, 0, 0.8f, 1f, null));

        // Animate share layout and album text from scale 0 -> 1
        setScale(mBinding.shareLayout, 0);
        // Scaled to 0 now so the view stays hidden until its turn in the sequence comes.
        animators.add(AnimationHelper.getScaleAnimator(mBinding.shareLayout, 250, 0, 0, 1, null));

        setScale(mBinding.albumText, 0);
        animators.add(AnimationHelper.getScaleAnimator(mBinding.albumText, 250, 0, 0, 1, null));

        setScale(mBinding.bonusLayout, 0);
        animators.add(AnimationHelper.getScaleAnimator(mBinding.bonusLayout, 250, 0, 0, 1, null));

        // Each step starts only when the one before it ends.
        mAnimators.playSequentially(animators);
    }

    private void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Restored in onCreate, so the share lock survives recreation while the share menu is
        // open.
        outState.putInt(PHOTO_ID, mPetImageID);
        outState.putBoolean(HAS_PRESSED_SHARE, mHasPressedShare);
    }

    private int getPhotoOpExpShareReward() {
        // Reads the reward from the game config, with 100 passed as the fallback value.
        return JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,
                                       PHOTO_OP_EXP_SHARE_REWARD, 100);
    }

    /**
     * Nullable; each call site checks for null before using it.
     */
    public void setListener(PhotoOpResultDialogListener listener) {
        mListener = listener;
    }

    public void setPetImageID(int value){
        mPetImageID = value;
    }
}
