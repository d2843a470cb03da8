/*
 * Builds property animators for views: alpha fades, movement, rotation and scaling, each with a
 * duration and start delay in milliseconds. The get methods return an Animator without starting
 * it, so callers can combine them and must call start themselves; the two-axis ones play an X and
 * a Y animator together in an AnimatorSet. The progress-bar and text-colour methods instead start
 * their animation at once and return nothing.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimationHelper {

    /**
     * Animates alpha between any two values; the fade methods below are the fixed 0 to 1 and 1 to
     * 0 cases.
     */
    public static Animator getAlphaAnimator(View view, int duration, int delay, float before, float after){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, before, after);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    public static Animator getFadeInAnimator(View view, int duration, int delay){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    public static Animator getFadeOutAnimator(View view, int duration, int delay){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * View.X and View.Y are the layout position plus translation, so start and end are in the
     * parent's coordinates. Both axes share timing and interpolation, so the view travels on a
     * straight line; with a null interpolator each animator keeps its default.
     */
    public static Animator getMovementAnimator(@NonNull View view, @NonNull Point start, @NonNull Point end, int duration, int delay, @Nullable Interpolator interpolator){
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, View.X, start.x, end.x);
        xAnimator.setDuration(duration);
        xAnimator.setStartDelay(delay);

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, View.Y, start.y, end.y);
        yAnimator.setDuration(duration);
        yAnimator.setStartDelay(delay);

        if(interpolator != null){
            xAnimator.setInterpolator(interpolator);
            yAnimator.setInterpolator(interpolator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator);

        return animatorSet;
    }

    /**
     * Uses the property name "rotation", resolved by reflection to setRotation, in degrees,
     * instead of a View property constant.
     */
    public static Animator getRotationAnimator(View view, int duration, int delay, float from, float to){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Both axes get the same from and to, so the aspect ratio holds throughout; 1 to 1.2 grows the
     * view by 20% around its pivot.
     */
    public static Animator getScaleAnimator(View view, int duration, int delay, float from, float to, @Nullable Interpolator interpolator){
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setStartDelay(delay);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setStartDelay(delay);

        if(interpolator != null){
            scaleXAnimator.setInterpolator(interpolator);
            scaleYAnimator.setInterpolator(interpolator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);

        return animatorSet;
    }

    /**
     * The fixed 1 to 0 case of getScaleAnimator.
     */
    public static Animator getScaleDownAnimator(View view, int duration, int delay, @Nullable Interpolator interpolator){
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 0);
        scaleDownX.setDuration(duration);
        scaleDownX.setStartDelay(delay);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 0);
        scaleDownY.setDuration(duration);
        scaleDownY.setStartDelay(delay);

        if(interpolator != null){
            scaleDownX.setInterpolator(interpolator);
            scaleDownY.setInterpolator(interpolator);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(scaleDownX, scaleDownY);

        return animatorSet;
    }

    /**
     * The reverse of getScaleDownAnimator, growing both axes from 0 to 1.
     */
    public static Animator getScaleUpAnimator(View view, int duration, int delay, @Nullable Interpolator interpolator){

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0, 1);
        scaleDownX.setDuration(duration);
        scaleDownX.setStartDelay(delay);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0, 1);
        scaleDownY.setDuration(duration);
        scaleDownY.setStartDelay(delay);

        if(interpolator != null){
            scaleDownX.setInterpolator(interpolator);
            scaleDownY.setInterpolator(interpolator);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(scaleDownX, scaleDownY);

        return animatorSet;
    }

    /**
     * Starts from the progress the bar shows now, so repeated calls continue from the last shown
     * value.
     */
    public static void animateProgressBarPropertyProgress(@NonNull ProgressBar progressBar, int end){
        animateProgressBarPropertyProgress(progressBar, progressBar.getProgress(), end);
    }
    /**
     * Runs a fixed 2000 ms with EaseInOutInterpolator; ProgressBar clamps values outside its
     * range.
     */
    public static void animateProgressBarPropertyProgress(@NonNull ProgressBar progressBar, int start, int end) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", start, end);
        animator.setInterpolator(new EaseInOutInterpolator());
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * The two colour arguments are used as ARGB colour values, not looked up as resources, and
     * ArgbEvaluator blends them between start and end.
     */
    public static void animateTextColor(@NonNull TextView view, long duration, int startColorId, int endColorId) {
        ObjectAnimator colorFade = ObjectAnimator.ofInt(view, "textColor", startColorId, endColorId);
        colorFade.setEvaluator(new ArgbEvaluator());
        colorFade.setDuration(duration);
        colorFade.start();
    }
}
