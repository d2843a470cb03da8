/*
 * Shows a full-screen pause popup during a walk or jog, with the remaining time, the active pet's
 * idle image, and resume and quit buttons. In onActivityCreated the host activity becomes the
 * weakly held listener, provided it implements the listener interface. A button tap only records
 * which choice was made and calls dismissPopup. The listener is told in onDismiss, so its callback
 * comes after the popup has closed. The two flags make the choices exclusive: after the first tap
 * both buttons ignore further taps, and a dismissal with neither flag set reports nothing.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogWalkingActivityPauseBinding;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.lang.ref.WeakReference;

public class WalkingActivityPauseDialog extends QueuedDialogFragment {
    public interface WalkingActivityPauseDialogListener{
        void walkingActivityPauseDialogResumePressed();
        void walkingActivityPauseDialogQuitPressed();
    }

    /**
     * Starting pixel sizes, applied before each view is switched to auto-resizing.
     */
    private static final int HEADER_TEXT_SIZE = 20;
    private static final int TIMER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 20;
    private static final int BUTTON_TEXT_SIZE = 18;
    private DialogWalkingActivityPauseBinding mBinding;
    /**
     * Starts as an empty reference, so get() in onDismiss returns null instead of failing when no
     * activity listener was attached.
     */
    public WeakReference<WalkingActivityPauseDialogListener> mListenerWeakReference = new WeakReference<>(null);
    /**
     * Set by whichever button is tapped first. Both stay false if the popup closes any other way,
     * and then onDismiss calls neither callback.
     */
    private boolean mIsResumePressed;
    private boolean mIsQuitPressed;

    // region Private methods
    private void scaleView() {
        mBinding.headerText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.headerText1.setAsAutoResizingTextView();

        mBinding.remainingTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TIMER_TEXT_SIZE);
        mBinding.remainingTimeText.setAsAutoResizingTextView();

        mBinding.headerText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.headerText2.setAsAutoResizingTextView();

        mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.description.setAsAutoResizingTextView();

        mBinding.resumeButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.resumeButtonText.setAsAutoResizingTextView();

        mBinding.quitButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.quitButtonText.setAsAutoResizingTextView();
    }

    private void setPopupText() {

        // The timer text is read once, so the time shown stays fixed while the popup is open.
        WalkActivityManager walkActivityManager = GameHandler.sharedInstance().getWalkActivityManager();
        String timerText = walkActivityManager.getTimerText();
        mBinding.remainingTimeText.setText(timerText);

        // Stays empty for any activity type other than WALKING or JOGGING, which leaves
        // headerText2 blank.
        String header2Text = "";
        switch (walkActivityManager.getWalkActivityType()) {
            case WALKING:
                header2Text = StringResourceHelper.getString(R.string.walking_activity_pause_header2_walk);
                break;
            case JOGGING:
                header2Text = StringResourceHelper.getString(R.string.walking_activity_pause_header2_jog);
                break;
        }
        mBinding.headerText2.setText(header2Text);
    }

    private void showPetImage() {
        // Builds a drawable name from the pet's asset prefix plus "_normal" and looks up its id by
        // name; for example, a prefix "cat" would need a drawable named cat_normal.
        String petIdleImageName = ActivePetManager.getInstance().getActivePet().getAssetPrefix() + "_normal";
        int petIdleImageID = ResourceIDHelper.getDrawableResID(petIdleImageName);
        mBinding.petImage.setImageResource(petIdleImageID);
    }
    // endregion Private methods

    // region Android lifecycle methods

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent activity is the only source of a listener. With no activity, or one that does
        // not implement the interface, the empty reference is kept and taps produce no callback.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        if (!(parentActivity instanceof WalkingActivityPauseDialogListener)) {
            return;
        }

        WalkingActivityPauseDialogListener activity = (WalkingActivityPauseDialogListener) getActivity();
        mListenerWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate first; scaleView, showPetImage and setPopupText all write into mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_walking_activity_pause, container, false);
        scaleView();

        showPetImage();
        setPopupText();

        mBinding.resumeButton.setOnClickListener((view) -> {
            // The first tap wins; repeat taps, and taps on the other button while dismissal is
            // pending, are ignored.
            if (mIsResumePressed || mIsQuitPressed) {
                return;
            }
            mIsResumePressed = true;

            WatchPetSoundManager.getInstance().playGeneric();

            // Only dismisses; the resume callback is sent from onDismiss once it sees the flag.
            dismissPopup();
        });

        mBinding.quitButton.setOnClickListener((view) -> {
            if (mIsQuitPressed || mIsResumePressed) {
                return;
            }
            // Setting this flag also locks out the resume button.
            mIsQuitPressed = true;

            WatchPetSoundManager.getInstance().playGeneric();

            dismissPopup();
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Each click handler returns early if either flag is already set, so at most one flag is
        // true and at most one callback runs.
        if (mIsResumePressed) {
            WalkingActivityPauseDialogListener resumeListener = mListenerWeakReference.get();
            if (resumeListener != null) {
                resumeListener.walkingActivityPauseDialogResumePressed();
            }
        }
        if (mIsQuitPressed) {
            WalkingActivityPauseDialogListener quitListener = mListenerWeakReference.get();
            if (quitListener != null) {
                quitListener.walkingActivityPauseDialogQuitPressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is set in onStart, once the dialog's window exists; MATCH_PARENT in both
        // directions makes the popup cover the screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    // endregion Android lifecycle methods

}
