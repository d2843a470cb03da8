/*
 * Shows a full-screen prompt that pauses a walk, nap or meditation and lets the player resume or
 * quit it. Before showing, the caller sets the activity type and a weakly held listener.
 * onCreateView uses the type to size text, pick the pet image and read the remaining time from the
 * matching manager. Each button logs an analytics event tagged with the activity's screen,
 * forwards the choice to the listener, plays a sound and dismisses. onDismiss then reports the
 * dismissal as well.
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
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogLifestyleActivityQuitBinding;
import com.alvolor.watchxpetandroid.enums.ActivityType;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.MeditationManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;

public class LifestyleActivityQuitDialog extends QueuedDialogFragment
{
    private static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    private static final int HEADER_TEXT_SIZE = 20;
    private static final int TIMER_TEXT_SIZE = 26;
    private static final int DESCRIPTION_TEXT_SIZE = 20;
    private static final int BUTTON_TEXT_SIZE = 18;

    public interface LifestyleActivityQuitDialogListener
    {
        void lifestyleActivityQuitDialogResumePressed();
        void lifestyleActivityQuitDialogExitPressed();
        void lifestyleActivityQuitDialogDismissed();
    }

    /**
     * Null until setListener is called and weakly held afterwards, so isListenerNull checks both
     * the field and its referent.
     */
    private WeakReference<LifestyleActivityQuitDialogListener> mListener;

    private ActivityType mActivityType;

    DialogLifestyleActivityQuitBinding mBinding;

    public void setListener(LifestyleActivityQuitDialogListener listener)
    {
        this.mListener = new WeakReference<LifestyleActivityQuitDialogListener>(listener);
    }

    /**
     * Must be called before the view is created, unless the dialog is being restored from a saved
     * bundle, because setTimerText, showPetImage and the button logging all switch on this value.
     */
    public void setActivityType(ActivityType type)
    {
        this.mActivityType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Only overrides the type on recreation; a fresh dialog keeps whatever setActivityType
        // stored.
        if (savedInstanceState != null)
        {
            this.mActivityType = ActivityType.getActivityType(savedInstanceState.getInt(ACTIVITY_TYPE));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_lifestyle_activity_quit, container, false);

        this.scaleView();
        this.showPetImage();
        this.setTimerText();

        this.mBinding.resumeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The third argument names the activity's screen; for example, a NAP logs
                // "nappingActivityScreen".
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("lifestyleActivityQuitPopup", "resume", getActivitySourceForLogging());
                resumePetActivity();
            }
        });

        this.mBinding.exitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("lifestyleActivityQuitPopup", "quit", getActivitySourceForLogging());
                exitPetActivity();
            }
        });

        return mBinding.getRoot();
    }

    /**
     * With no reachable listener, the click is ignored and the dialog stays open. Otherwise the
     * listener is told first, and the dismissal that follows also triggers
     * lifestyleActivityQuitDialogDismissed through onDismiss.
     */
    private void resumePetActivity()
    {
        if (this.isListenerNull())
        {
            return;
        }

        this.mListener.get().lifestyleActivityQuitDialogResumePressed();

        WatchPetSoundManager.getInstance().playGeneric();

        this.dismissAllowingStateLoss();
    }

    /**
     * Follows the same sequence as resumePetActivity but reports an exit, so the listener gets
     * ExitPressed followed by Dismissed.
     */
    private void exitPetActivity()
    {
        if (this.isListenerNull())
        {
            return;
        }

        this.mListener.get().lifestyleActivityQuitDialogExitPressed();

        WatchPetSoundManager.getInstance().playGeneric();

        this.dismissAllowingStateLoss();
    }

    private void scaleView()
    {
        this.mBinding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        this.mBinding.headerText.setAsAutoResizingTextView();

        this.mBinding.remainingTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TIMER_TEXT_SIZE);
        this.mBinding.remainingTimeText.setAsAutoResizingTextView();

        this.mBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        this.mBinding.description.setAsAutoResizingTextView();
        this.mBinding.resumeButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        this.mBinding.resumeButtonText.setAsAutoResizingTextView();
        this.mBinding.exitButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
        this.mBinding.exitButtonText.setAsAutoResizingTextView();
    }

    /**
     * A type matching no case keeps "00:00". Each activity supplies its own formatted time, and
     * the walk manager is reached through GameHandler.
     */
    private void setTimerText()
    {
        String timerText = "00:00";
        switch (this.mActivityType)
        {
            case NAP:
            {
                NapManager napManager = NapManager.getInstance();
                timerText = napManager.getTimerDisplayTime();
                break;
            }
            case MEDITATE:
            {
                MeditationManager meditationManager = MeditationManager.getInstance();
                timerText = meditationManager.getPausedTimerText();
                break;
            }
            case WALK:
            {
                WalkActivityManager manger = GameHandler.sharedInstance().getWalkActivityManager();
                timerText = manger.getTimerText();
            }
        }

        this.mBinding.remainingTimeText.setText(timerText);
    }

    /**
     * Starts from the pet's "_normal" drawable and swaps the suffix to "_sleeping" for a nap or
     * "_meditate" for meditation; WALK and any other type keep "_normal". For example, prefix
     * "cat" on a nap gives "cat_sleeping".
     */
    private void showPetImage()
    {
        int drawableResID;
        Pet activePet = ActivePetManager.getInstance().getActivePet();
        String petState = activePet.getAssetPrefix() + "_normal";
        switch (this.mActivityType)
        {
            case WALK:
            {
                break;
            }
            case NAP:
            {
                petState = activePet.getAssetPrefix() + "_sleeping";
                break;
            }
            case MEDITATE:
            {
                petState = activePet.getAssetPrefix() + "_meditate";
                break;
            }
        }

        drawableResID = ResourceIDHelper.getDrawableResID(petState);

        this.mBinding.petImage.setImageResource(drawableResID);
    }

    /**
     * Maps the activity type to the screen label passed to analytics; types outside the three
     * cases yield an empty string.
     */
    private String getActivitySourceForLogging()
    {
        String source = "";

        switch (this.mActivityType)
        {
            case WALK:
            {
                source = "walkingActivityScreen";;
                break;
            }
            case NAP:
            {
                source = "nappingActivityScreen";
                break;
            }
            case MEDITATE:
            {
                source = "meditationActivityScreen";
                break;
            }
        }

        return source;
    }

    private boolean isListenerNull()
    {
        if (mListener == null || mListener.get() == null)
        {
            return true;
        }

        return false;
    }

    /**
     * Runs for every dismissal, including those started by the two buttons, so the listener hears
     * about each one while it is still reachable.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        if (!this.isListenerNull())
        {
            this.mListener.get().lifestyleActivityQuitDialogDismissed();
        }
    }

    /**
     * Makes the window fill the screen once it exists; skipped when no dialog is attached.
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
     * Persists the type as its integer value, which onCreate reads back through
     * ActivityType.getActivityType.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(ACTIVITY_TYPE, this.mActivityType.getValue());
    }
}
