/*
 * Shows a level-up popup as a queued dialog: the pet image from setPetImage, old and new level
 * labels with progress bars filled from fields of s.a(), and the value of t.a() in the coins text.
 * onCreate restores the image id before onCreateView inflates the binding, then sizes views, wires
 * buttons and fills values in that order. Both buttons log an event, call w0.a().c() and dismiss.
 * onDismiss then calls back the hosting activity, held weakly since onActivityCreated, if it
 * implements LevelUpPopupListener.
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
import com.alvolor.watchxpetandroid.databinding.DialogPetLevelUpBinding;

import d.k.c.a0.l;
import d.k.c.c0.s;
import d.k.c.c0.t;
import d.k.c.c0.w0;
import d.k.c.u.m;

import java.lang.ref.WeakReference;

public class LevelUpDialog extends QueuedDialogFragment {

    // ############################################### Properties & Variables ############################################### //

    public static final int POPUP_BASE_WIDTH = 330;

    /**
     * These sizes are applied with COMPLEX_UNIT_PX in scaleViews, so they are raw pixel counts,
     * not sp or dp.
     */
    private final static int HEADER_TEXT_SIZE = 35;
    private final static int DESCRIPTION_TEXT_SIZE = 40;
    private final static int BUTTON_TEXT_SIZE = 30;
    private final static int LEVEL_TEXT_SIZE = 15;

    /**
     * Bundle key under which mPetImageId survives fragment recreation.
     */
    private static final String PET_IMAGE_ID = "PET_IMAGE_ID";

    /**
     * Drawable resource id for petImage, 0 until setPetImage or a restored state supplies one; it
     * is applied only in onCreateView, so it must be set before the view is created.
     */
    private int mPetImageId;

    private DialogPetLevelUpBinding mBinding;

    //interface level up popup
    public interface LevelUpPopupListener {
        void onLevelUpPopupClose();
    }

    /**
     * Starts as an empty reference, so onDismiss can call get() without checking the field itself;
     * the weak hold leaves the activity free to be collected.
     */
    public WeakReference<LevelUpPopupListener> mListenerWeakReference = new WeakReference<>(null);

    // ############################################### Methods ############################################### //

    private void onClaimButtonPressed() {
        // Only dismisses; the listener callback comes from onDismiss, not from here.
        dismiss();
    }

    private void scaleViews() {
        // Runs after inflation, so the binding and its layout params exist.
        mBinding.levelUpDialogLayout.getLayoutParams().width = l.a(POPUP_BASE_WIDTH);

        mBinding.petNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        mBinding.coinsGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        mBinding.claimButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        mBinding.oldLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEVEL_TEXT_SIZE);
        mBinding.oldLevelTextView.e();
        mBinding.newLevelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LEVEL_TEXT_SIZE);
        mBinding.newLevelTextView.e();
    }

    private void setupButtons() {
        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers log with the same category and screen, differing only in the
                // action string, and call w0.a().c() before dismissing.
                m.a.d().l("levelUp", "close", "mainScreen");
                w0.a().c();
                dismiss();
            }
        });
        mBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.a.d().l("levelUp", "continue", "mainScreen");
                w0.a().c();
                onClaimButtonPressed();
            }
        });
    }

    private void updateViews() {

        // Each level value below is read through a fresh s.a() call; the old section uses fields
        // b, c and d and the new section uses e, f and g.
        String levelLabel = getString(R.string.labelLevel);

        // Update old level section
        {
            // The label is joined to the value with no separator, so any spacing must come from
            // the string resource.
            String oldLevelText = levelLabel + s.a().b;

            mBinding.oldLevelTextView.setText(oldLevelText);
            // Max is set before progress because ProgressBar clamps progress to the current max:
            // with max 250 and progress 180, setting progress first under a max of 100 would leave
            // it at 100.
            mBinding.oldLevelProgressBar.setMax(s.a().d);
            mBinding.oldLevelProgressBar.setProgress(s.a().c);
        }

        // Update new level section
        {
            String newLevelText = levelLabel + s.a().e;

            mBinding.newLevelTextView.setText(newLevelText);
            mBinding.newLevelProgressBar.setMax(s.a().g);
            mBinding.newLevelProgressBar.setProgress(s.a().f);
        }

        // Update gained coins section
        {
            // Passing a String keeps setText from treating a numeric value as a string resource
            // id.
            mBinding.coinsGainText.setText(String.valueOf(t.a()));
        }
    }

    // ############################################### Life Cycle ############################################### //

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applied only when a dialog and its window exist; otherwise the window animation is left
        // as it is.
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setWindowAnimations(R.style.RobusAnimateOutDialogSlide);
        }

        FragmentActivity activity = getLifecycleActivity();
        if (activity == null){
            return;
        }
        // The listener is captured only when the hosting activity implements LevelUpPopupListener;
        // otherwise the empty default reference stays and onDismiss calls nothing.
        if (!(activity instanceof LevelUpPopupListener)) {
            return;
        }
        mListenerWeakReference = new WeakReference<>((LevelUpPopupListener)getLifecycleActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the style in onCreate, before the dialog is built from it.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);

        // Restores the image id saved in onSaveInstanceState, before onCreateView applies it.
        if (savedInstanceState != null) {
            mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
        }

        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setWindowAnimations(R.style.RobusAnimateOutDialogSlide);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pet_level_up, container, false);

        mBinding.petImage.setImageResource(mPetImageId);

        // These three steps need the binding assigned just above; updateViews runs last and fills
        // the text after scaleViews has set its size.
        scaleViews();
        setupButtons();
        updateViews();

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs for both buttons, since each ends in dismiss.
        LevelUpPopupListener listener = mListenerWeakReference.get();
        if (listener != null) {
            listener.onLevelUpPopupClose();
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.RobusAnimateOutDialogSlide);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the id so a recreated dialog shows the same pet without setPetImage being called
        // again.
        outState.putInt(PET_IMAGE_ID, mPetImageId);
    }

    // ############################################### Setters / Getters ############################################### //

    public void setPetImage(int imageId) {
        mPetImageId = imageId;
    }

    //////////////////////////////////////////////////////////////////////////////
    //						QueuedPopup Interface
    //////////////////////////////////////////////////////////////////////////////
    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_pet_level_up;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_LEVEL_UP";
    }
}
