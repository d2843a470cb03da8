/*
 * Shows the feed, water and play buttons with their counts and recharge-time labels, and passes
 * taps to an ActivityBarFragmentListener after a vibration. The listener is the host activity when
 * it implements the interface, or whatever setListener supplies. onCreateView creates the binding,
 * and the setters and getUIAnimation use it without a null check, so they are only valid after
 * that. getUIAnimation slides each button and its recharge label up from below, staggering the
 * three pairs, and ActivityBarAnimationListener makes each view visible and restores its position.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentActivitybarBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;

import java.util.ArrayList;

public class ActivityBarFragment extends Fragment {

    private static final String INFINITE = "∞";

    /**
     * Created in onCreateView; isFinishSetup reports whether it exists yet.
     */
    FragmentActivitybarBinding activitybarBinding;

    /**
     * Receives taps; it is null until set from the host activity or setListener, and taps do
     * nothing while it is null.
     */
    ActivityBarFragmentListener mListener;

    /**
     * Stagger index: 0 for feed, 1 for water, 2 for play, giving start delays of 0, 100 and 200
     * ms.
     */
    private int mAnimatedViewCount;

    public ActivityBarFragment() {
        super(R.layout.fragment_activitybar);
    }

    //region binding
    private void bindButtons() {
        // The vibration fires only when a listener exists, so a tap without one gives no feedback
        // at all.
        activitybarBinding.feedActionTapBox.setOnClickListener(v -> {
            if (mListener != null) {
                VibrateManager.getInstance().triggerVibrate();
                mListener.onFeedIconClick();
            }
        });

        activitybarBinding.waterActionTapBox.setOnClickListener(v -> {
            if (mListener != null) {
                VibrateManager.getInstance().triggerVibrate();
                mListener.onWaterIconClick();
            }
        });

        activitybarBinding.playActionTapBox.setOnClickListener(v -> {
            if (mListener != null) {
                VibrateManager.getInstance().triggerVibrate();
                mListener.onPlayIconClick();
            }
        });

        // Each tap box marks its icon selected on finger down and clears it on move or lift;
        // returning false lets the click listener still run.
        activitybarBinding.feedActionTapBox.setOnTouchListener((v, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activitybarBinding.feedActionIcon.setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    activitybarBinding.feedActionIcon.setSelected(false);
                    break;

                case MotionEvent.ACTION_UP:
                    activitybarBinding.feedActionIcon.setSelected(false);
                    break;

                default:
                    break;
            }

            return false;
        });

        activitybarBinding.waterActionTapBox.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activitybarBinding.waterActionIcon.setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    activitybarBinding.waterActionIcon.setSelected(false);
                    break;

                case MotionEvent.ACTION_UP:
                    activitybarBinding.waterActionIcon.setSelected(false);
                    break;

                default:
                    break;
            }

            return false;
        });

        activitybarBinding.playActionTapBox.setOnTouchListener((v, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activitybarBinding.playActionIcon.setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    activitybarBinding.playActionIcon.setSelected(false);
                    break;

                case MotionEvent.ACTION_UP:
                    activitybarBinding.playActionIcon.setSelected(false);
                    break;

                default:
                    break;
            }

            return false;
        });
    }

    public static ActivityBarFragment newInstance() {
        return new ActivityBarFragment();
    }

    /**
     * Starts every icon in the unpressed state.
     */
    private void setIconsToDeselected() {
        activitybarBinding.feedActionIcon.setSelected(false);
        activitybarBinding.waterActionIcon.setSelected(false);
        activitybarBinding.playActionIcon.setSelected(false);
    }
    // endregion

    // region animation

    private Animator setupAnimatorForCombinedViews(View actionLayout, View rechargeTimeView) {
        AnimatorSet animatorSet = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(setupAnimatorsForView(actionLayout));
        animators.add(setupAnimatorsForView(rechargeTimeView));
        animatorSet.playTogether(animators);

        // Incremented after both views are built, so a button and its recharge label share one
        // delay.
        mAnimatedViewCount += 1;
        return animatorSet;
    }

    private Animator setupAnimatorsForView(View view) {
        // The view's current spot is the target: it starts a scaled 200 units below and rises back
        // over 400 ms with elastic easing. If this runs while the view is still offset from an
        // earlier run, that offset spot becomes the new target.
        Point orginalViewPoint = new Point((int) view.getX(), (int) view.getY());
        int combinedHeight = UIScaler.getScaledSize(200);
        Point offsetViewPoint = new Point(orginalViewPoint.x, orginalViewPoint.y + combinedHeight);

        Animator animator = AnimationHelper.getMovementAnimator(view, offsetViewPoint,
                orginalViewPoint, 400,
                mAnimatedViewCount * 100, new EasingInterpolator(Ease.ELASTIC_IN_OUT));

        // Invisible until the animation starts, when the listener sets alpha back to 1.
        view.setAlpha(0);

        animator.addListener(new ActivityBarAnimationListener(view, orginalViewPoint));

        return animator;
    }

    @NonNull
    public AnimatorSet getUIAnimation() {

        // Reset so repeated calls rebuild the same 0, 100 and 200 ms stagger instead of growing
        // it.
        mAnimatedViewCount = 0;
        AnimatorSet mainAnimatorSet = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(setupAnimatorForCombinedViews(activitybarBinding.feedActionLayout, activitybarBinding.feedRechargeTime));
        animators.add(setupAnimatorForCombinedViews(activitybarBinding.waterActionLayout, activitybarBinding.waterRechargeTime));
        animators.add(setupAnimatorForCombinedViews(activitybarBinding.playActionLayout, activitybarBinding.playRechargeTime));
        mainAnimatorSet.playTogether(animators);

        return mainAnimatorSet;
    }

    public boolean isFinishSetup() {
        if (activitybarBinding != null) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activitybarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activitybar, container, false);

        // The host activity becomes the listener only if it implements the interface; otherwise
        // mListener keeps any value set earlier.
        if (getActivity() instanceof ActivityBarFragmentListener) {
            mListener = (ActivityBarFragmentListener) getActivity();
        }

        setIconsToDeselected();
        bindButtons();

        return activitybarBinding.getRoot();
    }
    // endregion

    // region setters
    public void setFeedEnabled(boolean b) {
        // Only the icon is disabled and dimmed to half opacity; the tap box that carries the click
        // listener is not changed.
        activitybarBinding.feedActionIcon.setEnabled(b);
        float alpha = 1f;
        if (!b) {
            alpha = 0.5f;
        }
        activitybarBinding.feedActionIcon.setAlpha(alpha);
    }

    public void setFeedNumber(String numberString) {
        // Text is shown exactly as given.
        activitybarBinding.feedActionNumber.setText(numberString);
    }

    public void setFeedRechargeText(String rechargeText) {
        activitybarBinding.feedRechargeTime.setText(rechargeText);
    }

    public void setFeedRechargeVisibility(int visibility) {
        activitybarBinding.feedRechargeTime.setVisibility(visibility);
    }

    public void setListener(ActivityBarFragmentListener mListener) {
        this.mListener = mListener;
    }

    public void setPlayEnabled(boolean b) {
        activitybarBinding.playActionIcon.setEnabled(b);
        float alpha = 1f;
        if (!b) {
            alpha = 0.5f;
        }
        activitybarBinding.playActionIcon.setAlpha(alpha);
    }

    public void setPlayNumber(String numberString) {
        activitybarBinding.playActionNumber.setText(numberString);
    }

    public void setPlayRechargeText(String rechargeText) {
        activitybarBinding.playRechargeTime.setText(rechargeText);
    }

    public void setPlayRechargeVisibility(int visibility) {
        activitybarBinding.playRechargeTime.setVisibility(visibility);
    }

    public void setVisibility(boolean isVisible) {
        // Only alpha changes, so hidden buttons keep their layout space and can still be tapped.
        float alpha = 0f;
        if (isVisible) {
            alpha = 1f;
        }
        activitybarBinding.feedActionLayout.setAlpha(alpha);
        activitybarBinding.feedRechargeTime.setAlpha(alpha);

        activitybarBinding.waterActionLayout.setAlpha(alpha);
        activitybarBinding.waterRechargeTime.setAlpha(alpha);

        activitybarBinding.playActionLayout.setAlpha(alpha);
        activitybarBinding.playRechargeTime.setAlpha(alpha);
    }

    public void setWaterEnabled(boolean b) {
        activitybarBinding.waterActionIcon.setEnabled(b);
        float alpha = 1f;
        if (!b) {
            alpha = 0.5f;
        }
        activitybarBinding.waterActionIcon.setAlpha(alpha);
    }

    public void setWaterNumber(String numberString) {
        activitybarBinding.waterActionNumber.setText(numberString);
    }

    public void setWaterRechargeText(String rechargeText) {
        activitybarBinding.waterRechargeTime.setText(rechargeText);
    }

    public void setWaterRechargeVisibility(int visibility) {
        activitybarBinding.waterRechargeTime.setVisibility(visibility);
    }
    //endregion setters

    public interface ActivityBarFragmentListener {
        /**
         * Each callback runs after the vibration, once per tap on its button.
         */
        void onFeedIconClick();

        void onWaterIconClick();

        void onPlayIconClick();
    }
}
