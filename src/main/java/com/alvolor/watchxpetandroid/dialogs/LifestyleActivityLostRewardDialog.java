/*
 * Shows a full-screen notice that a walk, nap or meditation was interrupted and its reward lost,
 * with the active pet drawn in its bored pose. The activity type comes from
 * LifestyleActivityLostRewardManager on first creation and from the saved bundle after recreation.
 * The manager's resetLostReward is called each time onCreate runs. onCreateView inflates the
 * binding, sizes the text, picks the image and header line, then wires the okay button. That
 * button reports to a weakly held listener, plays a sound and dismisses the dialog.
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
import com.alvolor.watchxpetandroid.databinding.DialogLifestyleActivityLostRewardBinding;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.LifestyleActivityLostRewardManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;

public class LifestyleActivityLostRewardDialog extends QueuedDialogFragment
{
    /**
     * Bundle key under which the activity type's integer value survives recreation.
     */
    private static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    /**
     * These sizes are applied in raw pixels (COMPLEX_UNIT_PX) by scaleView, before each view is
     * made auto-resizing.
     */
    private static final int HEADER_TEXT_SIZE = 20;
    private static final int LOST_REWARD_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 20;
    private static final int BUTTON_TEXT_SIZE = 18;

    /**
     * Implemented by whatever shows this dialog; called when the player accepts the loss with the
     * okay button.
     */
    public interface LifestyleActivityLostRewardDialogListener
    {
        void lifestyleActivityQuitDialogOkayPressed();
    }

    /**
     * Starts as a reference to null so okPressed can call get() without checking the field itself.
     * It is held weakly, so the dialog does not keep the listener alive; once that listener is
     * collected, the okay button does nothing.
     */
    public WeakReference<LifestyleActivityLostRewardDialogListener> mListenerWeakReference = new WeakReference<LifestyleActivityLostRewardDialogListener>(null);

    /**
     * Chooses the header line. It must be non-null by onCreateView, because setPetActivity
     * switches on it.
     */
    private ActivityType mActivityType;

    DialogLifestyleActivityLostRewardBinding mBinding;

    public void setListener(LifestyleActivityLostRewardDialogListener listener)
    {
        this.mListenerWeakReference = new WeakReference<LifestyleActivityLostRewardDialogListener>(listener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // On recreation the type is taken from the bundle written by onSaveInstanceState rather
        // than from the manager, whose reset already ran when the dialog was first created.
        if (savedInstanceState != null)
        {
            this.mActivityType = ActivityType.getActivityType(savedInstanceState.getInt(ACTIVITY_TYPE));
        }
        else
        {
            this.mActivityType = LifestyleActivityLostRewardManager.sharedInstance().getLostRewardActivityType();
        }

        // Runs on every onCreate, and only after the type has been read, so the value is captured
        // before the manager is reset.
        LifestyleActivityLostRewardManager.sharedInstance().resetLostReward();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_lifestyle_activity_lost_reward, container, false);

        // The binding must exist before these helpers run, since each writes to its views.
        this.scaleView();
        this.showPetImage();
        this.setPetActivity();

        this.mBinding.okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okPressed();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * The listener is told first, then the sound plays, then the dialog closes.
     * dismissAllowingStateLoss avoids the exception a plain dismiss can throw once state is saved.
     * With no reachable listener, the method returns early and the dialog stays open.
     */
    private void okPressed()
    {
        LifestyleActivityLostRewardDialogListener listener = this.mListenerWeakReference.get();
        if (listener == null)
        {
            return;
        }

        listener.lifestyleActivityQuitDialogOkayPressed();

        WatchPetSoundManager.getInstance().playGeneric();

        this.dismissAllowingStateLoss();
    }

    private void scaleView()
    {
        this.mBinding.headerText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        this.mBinding.headerText1.setAsAutoResizingTextView();
        this.mBinding.headerText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        this.mBinding.headerText2.setAsAutoResizingTextView();

        this.mBinding.lostHeartText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LOST_REWARD_TEXT_SIZE);
        this.mBinding.lostHeartText.setAsAutoResizingTextView();
        this.mBinding.xpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LOST_REWARD_TEXT_SIZE);
        this.mBinding.xpText.setAsAutoResizingTextView();
        this.mBinding.lostXpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LOST_REWARD_TEXT_SIZE);
        this.mBinding.lostXpText.setAsAutoResizingTextView();

        this.mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        this.mBinding.description.setAsAutoResizingTextView();
        this.mBinding.okayButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        this.mBinding.okayButtonText.setAsAutoResizingTextView();
    }

    private void setPetActivity()
    {
        String activityText;
        // Any type other than WALK, NAP or MEDITATE falls back to the walk message.
        switch(this.mActivityType)
        {
            case WALK:
            {
                activityText = StringResourceHelper.getString(R.string.walk_was_interrupted);
                break;
            }
            case NAP:
            {
                activityText = StringResourceHelper.getString(R.string.nap_was_interrupted);
                break;
            }
            case MEDITATE:
            {
                activityText = StringResourceHelper.getString(R.string.meditation_was_interrupted);
                break;
            }
            default:
            {
                activityText = StringResourceHelper.getString(R.string.walk_was_interrupted);
                break;
            }
        }

        this.mBinding.headerText2.setText(activityText);
    }

    /**
     * The drawable name is the pet's asset prefix plus "_bored", looked up by name through
     * ResourceIDHelper; for example, prefix "cat" gives "cat_bored".
     */
    private void showPetImage()
    {
        int drawableResID;
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String petState = activePet.getAssetPrefix() + "_bored";
        drawableResID = ResourceIDHelper.getDrawableResID(petState);

        this.mBinding.petImage.setImageResource(drawableResID);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    /**
     * Stretches the dialog window to fill the screen. This is done in onStart because the window
     * exists by then. It is skipped when getDialog() returns null, as when the fragment is not
     * shown as a dialog.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Saves the activity type so onCreate can restore it without asking the manager again.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(ACTIVITY_TYPE, this.mActivityType.getValue());
    }
}
