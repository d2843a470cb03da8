/*
 * Shows three pet meters (hunger, thirst, fun) as circular progress bars, each with an action
 * button, a count text and a recharge-time text, and turns button taps into PetMeterType calls on
 * the inherited mListener. onCreateView inflates the binding, reads the colour thresholds, scales
 * and wires the views, resets the bars and reapplies any levels saved by onSaveInstanceState
 * before calling onFinishSetup. Each level setter skips a value equal to its cached level field,
 * recolours the bar by threshold, optionally animates it and sets the progress. Every public
 * setter does nothing until onCreateView has created the binding. getUIAnimation builds a
 * staggered slide-up entry animation for the three button and recharge-text pairs.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentActionBarBinding;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.PetStatusConfigManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.ArrayList;
import java.util.List;

public class ActionBarFragment extends ActionBarBaseFragment {

    /**
     * Bundle keys for the last applied meter levels, written in onSaveInstanceState and read back
     * in onCreateView.
     */
    private static final String HUNGER_CURRENT_PROGRESS_KEY = "HUNGER_CURRENT_PROGRESS_KEY";
    private static final String THIRST_CURRENT_PROGRESS_KEY = "THIRST_CURRENT_PROGRESS_KEY";
    private static final String FUN_CURRENT_PROGRESS_KEY = "FUN_CURRENT_PROGRESS_KEY";

    private static final String INFINITE = "∞";
    /**
     * Last level applied to each bar, used to skip repeated calls. -1 marks that nothing has been
     * applied yet, so the first call with any other value goes through.
     */
    private int mHungerLevel = -1;
    private int mThirstLevel = -1;
    private int mFunLevel = -1;
    /**
     * Read from PetStatusConfigManager in onCreateView. A level at or above statusHighThreshold
     * gives a green bar, at or above statusMediumThreshold a yellow bar, anything lower a red bar.
     */
    int statusHighThreshold;
    int statusMediumThreshold;
    /**
     * Null until onCreateView runs. isFinishSetup and every public setter test it, so calls made
     * earlier are silently dropped.
     */
    FragmentActionBarBinding actionBarBinding;
    /**
     * Number of button/recharge pairs already given an animator in the current getUIAnimation
     * call. It multiplies the start delay so the pairs appear one after another.
     */
    private int mAnimatedViewCount;

    /**
     * Base text sizes handed to the inherited scaleTextViews for the count labels and the
     * recharge-time labels.
     */
    private static final int FUN_CHARGE_TEXT_SIZE =  8;
    private static final int HUNGER_CHARGE_TEXT_SIZE =  8;
    private static final int THIRST_CHARGE_TEXT_SIZE =  8;

    private static final int RECHARGE_TEXT_SIZE =  12;

    public static ActionBarFragment newInstance() {
        return new ActionBarFragment();
    }

    /**
     * Chooses the green, yellow or red progress drawable for a level and compares it with the
     * resource id stored in the view's tag. It returns null when the colour band is unchanged, so
     * the caller keeps the current drawable. Otherwise it records the new id in the tag and
     * returns either the plain drawable (first call, no tag yet) or a TransitionDrawable that
     * cross-fades from the old colour. Example with thresholds 70 and 30: level 50 picks yellow,
     * and if the tag already holds yellow the result is null.
     */
    @Nullable
    private Drawable animatedDrawableAtStatusLevel(
       View StatusView,
        int level
    ) {
        // The tag holds the Integer resource id set below. It is null before the first call, and
        // previousResId then stays 0.
        Object viewTag = StatusView.getTag();
        int previousResId = 0;
        if (viewTag != null) {
            previousResId = (int)viewTag;
        }

        Drawable newDrawable;
        int newResId;
        if (level >= statusHighThreshold) {
            newResId = R.drawable.circular_progress_bar_green_alt;
            if (previousResId == R.drawable.circular_progress_bar_green_alt) {
                return null;
            }

            newDrawable = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.circular_progress_bar_green_alt,
                    null);
        } else if (level >= statusMediumThreshold) {
            newResId = R.drawable.circular_progress_bar_yellow_alt;
            if (previousResId == R.drawable.circular_progress_bar_yellow_alt) {
                return null;
            }

            newDrawable = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.circular_progress_bar_yellow_alt,
                    null);
        } else {
            newResId = R.drawable.circular_progress_bar_red_alt;
            if (previousResId == R.drawable.circular_progress_bar_red_alt) {
                return null;
            }

            newDrawable = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.circular_progress_bar_red_alt,
                    null);
        }

        // The old drawable is reloaded from its resource id so it can be the first layer of the
        // cross-fade. Without a tag there is nothing to fade from.
        Drawable previousDrawable = null;
        if (viewTag != null) {
            previousDrawable = ResourcesCompat.getDrawable(
                    getResources(),
                    previousResId,
                    null);
        }

        // The new id is stored before returning, so the next call compares against this band and
        // not the old one.
        StatusView.setTag(newResId);


        if (previousDrawable != null) {
            // Layer 0 is the old colour and layer 1 the new one. startTransition fades layer 1 in
            // over 2000 ms, starting right away.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {
                    previousDrawable, newDrawable });
            transitionDrawable.startTransition(2000);
            return transitionDrawable;
        } else {
            return newDrawable;
        }
    }

    /**
     * Sets click listeners that forward each meter's type to mListener, and touch listeners that
     * give the button images a pressed look. mListener is read at tap time, so it may be assigned
     * after binding.
     */
    private void bindButtons() {

        // The null check lets taps arrive with no listener attached without failing.
        actionBarBinding.feedActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(PetMeterType.PET_METER_TYPE_HUNGER);
                }
            }
        });

        actionBarBinding.waterActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(PetMeterType.PET_METER_TYPE_THIRST);
                }
            }
        });

        actionBarBinding.playActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(PetMeterType.PET_METER_TYPE_FUN);
                }
            }
        });

        // ACTION_DOWN marks the image selected. Any move or the finger lifting clears it, so even
        // a small drag drops the pressed look.
        actionBarBinding.feedActionLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionBarBinding.feedActionImage.setSelected(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        actionBarBinding.feedActionImage.setSelected(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        actionBarBinding.feedActionImage.setSelected(false);
                        break;
                    default:
                }
                // Returning false leaves the touch unconsumed, so the layout still receives it and
                // its click listener can fire.
                return false;
            }
        });

        actionBarBinding.waterActionLayout.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionBarBinding.waterActionImage.setSelected(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        actionBarBinding.waterActionImage.setSelected(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        actionBarBinding.waterActionImage.setSelected(false);
                        break;
                    default:
                }
                return false;
            }
        });

        actionBarBinding.playActionLayout.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionBarBinding.playActionImage.setSelected(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        actionBarBinding.playActionImage.setSelected(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        actionBarBinding.playActionImage.setSelected(false);
                        break;
                    default:
                }
                return false;
            }
        });
    }

    /**
     * Count labels and recharge labels are scaled with their own base sizes.
     */
    private void scaleViews() {
        scaleTextViews(actionBarBinding.feedCountText, HUNGER_CHARGE_TEXT_SIZE);
        scaleTextViews(actionBarBinding.waterCountText, THIRST_CHARGE_TEXT_SIZE);
        scaleTextViews(actionBarBinding.playCountText, FUN_CHARGE_TEXT_SIZE);

        scaleTextViews(actionBarBinding.feedRechargeTime, RECHARGE_TEXT_SIZE);
        scaleTextViews(actionBarBinding.waterRechargeTime, RECHARGE_TEXT_SIZE);
        scaleTextViews(actionBarBinding.playRechargeTime, RECHARGE_TEXT_SIZE);
    }

    /**
     * Starts every action image unpressed so no selected state remains from the layout.
     */
    private void setIconsToDeselected() {
        actionBarBinding.feedActionImage.setSelected(false);
        actionBarBinding.waterActionImage.setSelected(false);
        actionBarBinding.playActionImage.setSelected(false);
    }

    /**
     * A null drawable from the helper means the colour band has not changed, and replacing the
     * drawable would restart a fade needlessly.
     */
    private void setProgressBarDrawable(ProgressBar progressPio, int level) {
        Drawable newDrawable = animatedDrawableAtStatusLevel(progressPio, level);
        if (newDrawable == null) {
            return;
        }
        progressPio.setProgressDrawable(newDrawable);
    }
    
    /**
     * The button layout and its recharge text move together as one AnimatorSet. Both animators are
     * built before mAnimatedViewCount is incremented, so they share a delay: 0 for the first pair,
     * 100 for the second and 200 for the third.
     */
    private Animator setupAnimatorForCombinedViews(View actionLayout, View rechargeTimeView) {
        Animator animator1 = setupAnimatorsForView(actionLayout);
        Animator animator2 = setupAnimatorsForView(rechargeTimeView);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);

        mAnimatedViewCount++;

        return animatorSet;

    }

    /**
     * Builds a movement from 200 scaled units below the view's current position (screen y grows
     * downward) back to that position, with 400 and the per-pair stagger passed to
     * AnimationHelper.getMovementAnimator. The end point is read from the view's current
     * coordinates, so the view must already be laid out.
     */
    private Animator setupAnimatorsForView(View view) {
        Point targetPoint = new Point((int)view.getX(), (int)view.getY());
        Point startingPoint = new Point(targetPoint.x, targetPoint.y + UIScaler.getScaledSize(200.0f));

        Animator animator = AnimationHelper.getMovementAnimator(
                view,
                startingPoint, targetPoint, 400,
                mAnimatedViewCount * 100,
                new EasingInterpolator(Ease.ELASTIC_IN_OUT));

        // The view stays invisible until the animator starts. ViewRestoreListener makes it opaque
        // at start and puts it back at targetPoint on end or cancel.
        view.setAlpha(0.0f);
        animator.addListener(new ViewRestoreListener(view, targetPoint));
        return animator;
    }

    @NonNull
    @Override
    public AnimatorSet getUIAnimation() {
        // Resetting the counter restarts the stagger at 0 each time, so repeated calls build the
        // same timing.
        mAnimatedViewCount = 0;

        AnimatorSet animationSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        // Pairs are added in feed, water, play order, which sets their delays.
        animatorList.add(
                setupAnimatorForCombinedViews(
                        actionBarBinding.feedActionLayout,
                        actionBarBinding.feedRechargeTime));
        animatorList.add(
                setupAnimatorForCombinedViews(
                        actionBarBinding.waterActionLayout,
                        actionBarBinding.waterRechargeTime));
        animatorList.add(
                setupAnimatorForCombinedViews(
                        actionBarBinding.playActionLayout,
                        actionBarBinding.playRechargeTime));

       // All three pair sets start together. The visible staggering comes only from the per-view
       // delays.
       animationSet.playTogether(animatorList);

       return animationSet;
    }

    @Override
    public boolean isFinishSetup() {
        // True once onCreateView has inflated the binding. The setters need it.
        return (actionBarBinding != null);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        actionBarBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_action_bar, container, false);

        // Config thresholds are cast to int, which drops any fractional part before the
        // comparisons in animatedDrawableAtStatusLevel.
        statusHighThreshold = (int) PetStatusConfigManager.instance.getHighThreshold();
        statusMediumThreshold = (int) PetStatusConfigManager.instance.getNormalThreshold();

        // The views are scaled and reset before the listeners are attached and any level is
        // applied.
        scaleViews();
        setIconsToDeselected();
        bindButtons();

        // Initial level
        actionBarBinding.feedBar.setProgress(0);
        // The bars start empty, and restored levels below replace this.
        actionBarBinding.waterBar.setProgress(0);
        actionBarBinding.playBar.setProgress(0);
        // The new bars show no level yet, so the next set*Level calls must not be skipped.
        mHungerLevel = -1;
        mThirstLevel = -1;
        mFunLevel = -1;

        // Bundle.getInt returns 0 for a missing key. A saved value of -1 (meter never set) equals
        // the reset cache, so that setter returns early and the bar stays at 0.
        if (savedInstanceState != null) {
            int hungerCurrentProgress = savedInstanceState.getInt(HUNGER_CURRENT_PROGRESS_KEY);
            int thirstCurrentProgress = savedInstanceState.getInt(THIRST_CURRENT_PROGRESS_KEY);
            int funCurrentProgress = savedInstanceState.getInt(FUN_CURRENT_PROGRESS_KEY);

            // Restored levels animate only when DevicePerformanceManager has not disabled the
            // ANIMATIONS feature.
            boolean isAnimationEnabled =
                    !(DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS));
            setHungerLevel(hungerCurrentProgress, isAnimationEnabled);
            setThirstLevel(thirstCurrentProgress, isAnimationEnabled);
            setFunLevel(funCurrentProgress, isAnimationEnabled);
        }

        // The listener is told only after the binding exists and saved levels are reapplied, so
        // its calls into the setters take effect.
        if (mListener != null) {
            mListener.onFinishSetup(this);
        }

        return actionBarBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cached levels are saved, not the bars' progress, so meters never set are stored as
        // -1.
        outState.putInt(HUNGER_CURRENT_PROGRESS_KEY, mHungerLevel);
        outState.putInt(THIRST_CURRENT_PROGRESS_KEY, mThirstLevel);
        outState.putInt(FUN_CURRENT_PROGRESS_KEY, mFunLevel);
    }

    /**
     * Sends the call to the feed, water or play setter for the meter type. A type not listed here
     * changes nothing. The same dispatch is used by setLevel, setNumber, setRechargeText and
     * setRechargeVisibility.
     */
    @Override
    public void setEnabled(PetMeterType meterType, boolean isEnabled) {
        switch (meterType) {
            case PET_METER_TYPE_HUNGER: {
                setFeedEnabled(isEnabled);
                break;
            }
            case PET_METER_TYPE_THIRST: {
                setWaterEnabled(isEnabled);
                break;
            }
            case PET_METER_TYPE_FUN: {
                setPlayEnabled(isEnabled);
                break;
            }
        }
    }

    /**
     * Enables/Disables the feed action button.
     *
     * @param isEnabled is button enabled.
     */
    public void setFeedEnabled(boolean isEnabled) {
        if (actionBarBinding == null)
            return;

        // Only the image is disabled and dimmed to half opacity. The click listener sits on
        // feedActionLayout.
        actionBarBinding.feedActionImage.setEnabled(isEnabled);
        float disabledAlpha = 0.5f;
        actionBarBinding.feedActionImage.setAlpha(isEnabled ? 1.0f : disabledAlpha);
    }

    /**
     * Sets the number of items that will be displayed next to the feed action button.
     *
     * @param text Text that display count.
     */
    public void setFeedNumber(String text) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.feedCountText.setText(text);
    }

    /**
     * Sets feed action bar recharge time text.
     *
     * @param time the time remaining on recharge in a readable form
     */
    public void setFeedRechargeText(String time) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.feedRechargeTime.setText(time);
    }

    /**
     * Sets feed action bar recharge time visibility.
     *
     * @param visibility the visibility value
     */
    public void setFeedRechargeVisibility(int visibility) {
        if (actionBarBinding == null)
            return;

        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        actionBarBinding.feedRechargeTime.setVisibility(visibility);
    }

    /**
     * Sets the level of the pet's fun bar
     *
     * @param level the new level of the bar.
     */
    public void setFunLevel(int level, boolean animated) {
        if (actionBarBinding == null)
            return;

        // Equal levels return early, so there is no drawable swap, no animation and no progress
        // reset.
        if (mFunLevel == level) {
            return;
        }
        mFunLevel = level;

        // The colour is updated before the progress value, so the bar shows the band that matches
        // the new level.
        setProgressBarDrawable(actionBarBinding.playBar, level);
        if (animated) {
            AnimationHelper.animateProgressBarPropertyProgress(actionBarBinding.playBar, level);
        }

        // Progress is set directly whether or not animated is true.
        actionBarBinding.playBar.setProgress(level);
    }

    /**
     * Sets the level of the pet's hunger bar
     *
     * @param level the new level of the bar.
     */
    public void setHungerLevel(int level, boolean animated) {
        if (actionBarBinding == null)
            return;

        if (mHungerLevel == level) {
            return;
        }
        mHungerLevel = level;

        // Same sequence as setFunLevel: cache check, colour band, optional animation, then
        // progress.
        setProgressBarDrawable(actionBarBinding.feedBar, level);

        if (animated) {
            AnimationHelper.animateProgressBarPropertyProgress(actionBarBinding.feedBar, level);
        }

        actionBarBinding.feedBar.setProgress(level);
    }

    /**
     * Sends the level to the hunger, thirst or fun setter for the meter type.
     */
    @Override
    public void setLevel(PetMeterType meterType, int value, boolean animated) {
        switch (meterType) {
            case PET_METER_TYPE_HUNGER: {
                setHungerLevel(value, animated);
                break;
            }
            case PET_METER_TYPE_THIRST: {
                setThirstLevel(value, animated);
                break;
            }
            case PET_METER_TYPE_FUN: {
                setFunLevel(value, animated);
                break;
            }
        }
    }

    /**
     * Sends the count text to the matching feed, water or play label.
     */
    @Override
    public void setNumber(PetMeterType meterType, String text) {
        switch (meterType) {
            case PET_METER_TYPE_HUNGER: {
                setFeedNumber(text);
                break;
            }
            case PET_METER_TYPE_THIRST: {
                setWaterNumber(text);
                break;
            }
            case PET_METER_TYPE_FUN: {
                setPlayNumber(text);
                break;
            }
        }
    }


    /**
     * Enables/Disables the play action button.
     *
     * @param isEnabled is button enabled.
     */
    public void setPlayEnabled(boolean isEnabled) {
        if (actionBarBinding == null)
            return;

        // As with feed, the image is dimmed to 0.5 alpha when disabled.
        actionBarBinding.playActionImage.setEnabled(isEnabled);
        float disabledAlpha = 0.5f;
        actionBarBinding.playActionImage.setAlpha(isEnabled ? 1.0f : disabledAlpha);
    }

    /**
     * Sets the number of items that will be displayed next to the play action button.
     *
     * @param text Text that display count.
     */
    public void setPlayNumber(String text) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.playCountText.setText(text);
    }

    /**
     * Sets play recharge time text.
     *
     * @param time the time remaining on recharge in a readable form
     */
    public void setPlayRechargeText(String time) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.playRechargeTime.setText(time);
    }

    /**
     * Sets play action bar recharge time visibility.
     *
     * @param visibility the visibility value
     */
    public void setPlayRechargeVisibility(int visibility) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.playRechargeTime.setVisibility(visibility);
    }

    /**
     * Sends the recharge text to the matching feed, water or play label.
     */
    @Override
    public void setRechargeText(PetMeterType meterType, String text) {
        switch (meterType) {
            case PET_METER_TYPE_HUNGER: {
                setFeedRechargeText(text);
                break;
            }
            case PET_METER_TYPE_THIRST: {
                setWaterRechargeText(text);
                break;
            }
            case PET_METER_TYPE_FUN: {
                setPlayRechargeText(text);
                break;
            }
        }
    }

    /**
     * Sends the visibility constant to the matching recharge label.
     */
    @Override
    public void setRechargeVisibility(PetMeterType meterType, int visibility) {
        switch (meterType) {
            case PET_METER_TYPE_HUNGER: {
                setFeedRechargeVisibility(visibility);
                break;
            }
            case PET_METER_TYPE_THIRST: {
                setWaterRechargeVisibility(visibility);
                break;
            }
            case PET_METER_TYPE_FUN: {
                setPlayRechargeVisibility(visibility);
                break;
            }
        }
    }

    /**
     * Sets the level of the pet's thirst bar
     *
     * @param level the new level of the bar.
     */
    public void setThirstLevel(int level, boolean animated) {

        if (actionBarBinding == null)
            return;

        // Same cache check and update order as the other level setters.
        if (mThirstLevel == level) {
            return;
        }
        mThirstLevel = level;

        setProgressBarDrawable(actionBarBinding.waterBar, level);
        if (animated) {
            AnimationHelper.animateProgressBarPropertyProgress(actionBarBinding.waterBar, level);
        }

        actionBarBinding.waterBar.setProgress(level);
    }


    /**
     * Shows or hides the action bar items by setting their alpha.
     */
    @Override
    public void setVisibility(boolean showAll) {

        if (actionBarBinding == null)
            return;

        // Only alpha changes. The views keep their layout space, and alpha does not stop them
        // receiving touches.
        float alpha = showAll ? 1f: 0f;

        // Each action layout and its recharge text are faded together, matching the pairs animated
        // in getUIAnimation.
        actionBarBinding.feedActionLayout.setAlpha(alpha);
        actionBarBinding.feedRechargeTime.setAlpha(alpha);
        actionBarBinding.waterActionLayout.setAlpha(alpha);
        actionBarBinding.waterRechargeTime.setAlpha(alpha);
        actionBarBinding.playActionLayout.setAlpha(alpha);
        actionBarBinding.playRechargeTime.setAlpha(alpha);
    }

    /**
     * Enables/Disables the water action button.
     *
     * @param isEnabled is button enabled.
     */
    public void setWaterEnabled(boolean isEnabled) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.waterActionImage.setEnabled(isEnabled);
        float disabledAlpha = 0.5f;
        // Disabled water image shown at half opacity.
        actionBarBinding.waterActionImage.setAlpha(isEnabled ? 1.0f : disabledAlpha);
    }

    /**
     * Sets the number of items that will be displayed next to the water action button.
     *
     * @param text Text that display count.
     */
    public void setWaterNumber(String text) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.waterCountText.setText(text);
    }

    /**
     * Sets water action bar recharge time text.
     *
     * @param time the time remaining on recharge in a readable form
     */
    public void setWaterRechargeText(String time) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.waterRechargeTime.setText(time);
    }

    /**
     * Sets water action bar recharge time visibility.
     *
     * @param visibility the visibility value
     */
    public void setWaterRechargeVisibility(int visibility) {
        if (actionBarBinding == null)
            return;

        actionBarBinding.waterRechargeTime.setVisibility(visibility);
    }

}
