/*
 * Shows the pet's love meter as a circular progress bar with an action button, a charge count and
 * a recharge-time label. It colors the bar green, yellow or red by comparing the level with
 * thresholds read from PetStatusConfigManager. onCreateView must run first: it creates the binding
 * every setter checks for, loads the thresholds, and restores the level saved by
 * onSaveInstanceState. The base-class overrides act only on PET_METER_TYPE_LOVE calls and ignore
 * other meter types. setLoveLevel keeps the last level in mLoveLevel and the bar's drawable id in
 * the view tag, so repeated values change nothing, while getUIAnimation builds a slide-up entrance
 * for the button and recharge label.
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
import com.alvolor.watchxpetandroid.databinding.FragmentActionLoveBarBinding;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.PetStatusConfigManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.ArrayList;

public class ActionLoveBarFragment extends ActionBarBaseFragment {

    private static final String LOVE_CURRENT_PROGRESS_KEY = "LOVE_CURRENT_PROGRESS_KEY";

    /**
     * Shown in place of the count when setNumber receives the string "-1".
     */
    private static final String INFINITE = "∞";

    /**
     * Base text sizes handed to the base class's scaleTextViews in scaleViews.
     */
    private static final int LOVE_CHARGE_TEXT_SIZE = 8;
    private static final int RECHARGE_TEXT_SIZE = 12;

    /**
     * Last level applied to the bar; -1 means none yet, and setLoveLevel returns early when asked
     * for the value already held here.
     */
    private int mLoveLevel = -1;
    /**
     * Stagger index for entrance animations: getUIAnimation resets it to 0 and each view pair
     * bumps it, and it is multiplied by 100 ms to give a start delay.
     */
    private int mAnimatedViewCount;

    FragmentActionLoveBarBinding actionBarBinding;

    /**
     * Integer cutoffs for the bar color, truncated from the config manager's values in
     * onCreateView; a level at or above high is green, at or above medium is yellow, otherwise
     * red.
     */
    int statusHighThreshold;
    int statusMediumThreshold;

    // region binding
    @Nullable
    private Drawable animatedDrawableAtStatusLevel(final View view, final int statusLevel) {
        // The view's tag holds the id of the drawable last applied, or is null before the first
        // call, in which case 0 stands for none.
        Object tag = view.getTag();
        int currentDrawableId = 0;
        if (tag != null) {
            currentDrawableId = (int) tag;
        }
        final Drawable drawable;
        final int drawableId;
        // For example, with a high threshold of 70 and a medium of 40, level 55 fails the first
        // test and passes the second, giving yellow; if the tag already holds yellow, null tells
        // the caller to keep the current drawable.
        if (statusLevel >= statusHighThreshold) {
            drawableId = R.drawable.circular_progress_bar_green_alt;
            if (currentDrawableId == drawableId) {
                return null;
            }
            drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        } else if (statusLevel >= statusMediumThreshold) {
            drawableId = R.drawable.circular_progress_bar_yellow_alt;
            if (currentDrawableId == drawableId) {
                return null;
            }
            drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        } else {
            drawableId = R.drawable.circular_progress_bar_red_alt;
            if (currentDrawableId == drawableId) {
                return null;
            }
            drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        }

        // The previous drawable is reloaded only when the tag held one, so the first call returns
        // the plain drawable while later color changes cross-fade from old to new over 2000 ms.
        Drawable currentDrawable = null;
        if (tag != null) {
            currentDrawable = ResourcesCompat.getDrawable(getResources(), currentDrawableId, null);
        }
        // The tag is updated before returning, so the next call compares against this color.
        view.setTag(drawableId);
        if (currentDrawable != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, drawable});
            transitionDrawable.startTransition(2000);
            return transitionDrawable;
        }
        return drawable;
    }

    private void bindButtons() {
        // Clicks report PET_METER_TYPE_LOVE to the listener held by the base class; nothing
        // happens if none is set.
        actionBarBinding.loveActionLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(PetMeterType.PET_METER_TYPE_LOVE);
            }
        });

        // Shows the pressed icon state from finger down until the finger moves or lifts; returning
        // false leaves the event unconsumed so the click listener above still fires.
        actionBarBinding.loveActionLayout.setOnTouchListener((v, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    actionBarBinding.loveActionImage.setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    actionBarBinding.loveActionImage.setSelected(false);
                    break;

                case MotionEvent.ACTION_UP:
                    actionBarBinding.loveActionImage.setSelected(false);
                    break;

                default:
                    break;
            }

            return false;
        });
    }

    public static ActionLoveBarFragment newInstance() {
        ActionLoveBarFragment fragment = new ActionLoveBarFragment();
        return fragment;
    }

    private void scaleViews() {
        scaleTextViews(actionBarBinding.loveCountText, LOVE_CHARGE_TEXT_SIZE);
        scaleTextViews(actionBarBinding.loveRechargeTime, RECHARGE_TEXT_SIZE);
    }

    private void setIconsToDeselected() {
        actionBarBinding.loveActionImage.setSelected(false);
    }

    private void setProgressBarDrawable(final ProgressBar progressBar, final int statusLevel) {
        // A null result means the color band has not changed, so the existing drawable, including
        // any cross-fade in progress, is left alone.
        Drawable drawable = animatedDrawableAtStatusLevel(progressBar, statusLevel);
        if (drawable == null) {
            return;
        }
        progressBar.setProgressDrawable(drawable);
    }
    // endregion

    // region animation
    private Animator setupAnimatorForCombinedViews(View actionLayout, View rechargeTimeView) {
        AnimatorSet animatorSet = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();
        // Both views are built before the counter is incremented, so they share the same start
        // delay.
        animators.add(setupAnimatorsForView(actionLayout));
        animators.add(setupAnimatorsForView(rechargeTimeView));
        animatorSet.playTogether(animators);

        mAnimatedViewCount += 1;
        return animatorSet;
    }

    private Animator setupAnimatorsForView(View view) {
        // The view's current position becomes the resting target: it starts a scaled 200 units
        // lower and moves up to here over 400 ms with elastic easing, delayed by 100 ms per pair
        // already built.
        Point originalViewPoint = new Point((int) view.getX(), (int) view.getY());
        int combinedHeight = UIScaler.getScaledSize(200);
        Point offsetViewPoint = new Point(originalViewPoint.x, originalViewPoint.y + combinedHeight);

        Animator animator = AnimationHelper.getMovementAnimator(view, offsetViewPoint,
                originalViewPoint, 400,
                mAnimatedViewCount * 100, new EasingInterpolator(Ease.ELASTIC_IN_OUT));

        // Hidden until the animation starts; LoveBarAnimationListener then restores full alpha
        // and, on end or cancel, snaps the view back to its resting point.
        view.setAlpha(0);

        animator.addListener(new LoveBarAnimationListener(view, originalViewPoint));

        return animator;
    }

    @NonNull
    @Override
    public AnimatorSet getUIAnimation() {

        // Resetting the stagger means the single love pair starts without delay each time this set
        // is built.
        mAnimatedViewCount = 0;
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(setupAnimatorForCombinedViews(actionBarBinding.loveActionLayout, actionBarBinding.loveRechargeTime));
        mainAnimatorSet.playTogether(animators);

        return mainAnimatorSet;
    }
    // endregion

    // region override base class
    @Override
    public boolean isFinishSetup() {
        // Setup counts as finished once onCreateView has created the binding.
        if (actionBarBinding != null) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        actionBarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_love_bar, container, false);
        statusHighThreshold = (int) PetStatusConfigManager.instance.getHighThreshold();
        statusMediumThreshold = (int) PetStatusConfigManager.instance.getNormalThreshold();

        scaleViews();
        setIconsToDeselected();
        bindButtons();
        actionBarBinding.loveBar.setProgress(0);
        // The new bar shows no level yet, so the next setLoveLevel call must not be skipped.
        mLoveLevel = -1;

        // The level saved in onSaveInstanceState is restored, animated unless the device
        // performance settings turn animations off; a saved -1 equals the reset value and so
        // changes nothing.
        if (savedInstanceState != null) {
            int loveLevel = savedInstanceState.getInt(LOVE_CURRENT_PROGRESS_KEY);
            boolean shouldAnimate = !DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.ANIMATIONS);
            setLoveLevel(loveLevel, shouldAnimate);
        }

        // The listener hears about setup only after the views are bound and any saved level is
        // applied.
        if (mListener != null) {
            mListener.onFinishSetup(this);
        }

        return actionBarBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the level last applied, or -1 if none was.
        outState.putInt(LOVE_CURRENT_PROGRESS_KEY, this.mLoveLevel);
    }

    @Override
    public void setEnabled(PetMeterType type, boolean isEnabled) {
        if (actionBarBinding == null) {
            return;
        }

        if (type == PetMeterType.PET_METER_TYPE_LOVE) {
            actionBarBinding.loveActionImage.setEnabled(isEnabled);
            float alpha = 1f;
            // Disabled icons are drawn at half opacity.
            if (!isEnabled) {
                alpha = 0.5f;
            }
            actionBarBinding.loveActionImage.setAlpha(alpha);
        }
    }

    @Override
    public void setLevel(PetMeterType type, int level, boolean animate) {
        if (type == PetMeterType.PET_METER_TYPE_LOVE) {
            setLoveLevel(level, animate);
        }
    }

    @Override
    public void setNumber(PetMeterType type, String number) {
        if (actionBarBinding == null) {
            return;
        }
        String text = number;

        if (type == PetMeterType.PET_METER_TYPE_LOVE) {

            // The caller sends the string "-1" for an unlimited count; number must not be null
            // since equals is called on it.
            if (number.equals("-1")) {
                text = INFINITE;
            }
            actionBarBinding.loveCountText.setText(text);
        }
    }

    @Override
    public void setRechargeText(PetMeterType type, String text) {
        if (actionBarBinding == null) {
            return;
        }
        if (type == PetMeterType.PET_METER_TYPE_LOVE) {
            actionBarBinding.loveRechargeTime.setText(text);
        }
    }

    @Override
    public void setRechargeVisibility(PetMeterType type, int visibility) {
        if (actionBarBinding == null) {
            return;
        }
        if (type == PetMeterType.PET_METER_TYPE_LOVE) {
            actionBarBinding.loveRechargeTime.setVisibility(visibility);
        }
    }

    @Override
    public void setVisibility(boolean isVisible) {
        if (actionBarBinding == null) {
            return;
        }
        // Only alpha changes, so hidden views keep their layout space and still receive touches.
        float alpha = 0f;
        if (isVisible) {
            alpha = 1f;
        }
        actionBarBinding.loveActionLayout.setAlpha(alpha);
        actionBarBinding.loveRechargeTime.setAlpha(alpha);
    }
    // endregion

    public void setLoveLevel(int loveLevel, boolean shouldAnimate) {
        if (actionBarBinding == null) {
            return;
        }
        // Skipping an unchanged level avoids restarting the color cross-fade and the progress
        // animation.
        if (this.mLoveLevel == loveLevel) {
            return;
        }
        this.mLoveLevel = loveLevel;

        setProgressBarDrawable(actionBarBinding.loveBar, this.mLoveLevel);
        if (shouldAnimate) {
            // The color is chosen before the progress is set, so the bar fills with the drawable
            // that matches the new level.
            AnimationHelper.animateProgressBarPropertyProgress(actionBarBinding.loveBar, loveLevel);
        }
        actionBarBinding.loveBar.setProgress(this.mLoveLevel);
    }
}
