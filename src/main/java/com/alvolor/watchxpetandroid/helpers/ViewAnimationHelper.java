/*
 * Static factories that build view animations: scaling, fading, counting up a number in a
 * TextView, shaking sideways, rising, and moving between points with rotation or a 3D flip. Most
 * of them return an unstarted Animator, so callers can add listeners or nest it in sets.
 * animateFadeOutToView, animateNumberOfTextView and the animateViewInTwoPoints overloads start the
 * animation themselves. Bigger effects reuse smaller factories: the expanding-and-fading set
 * combines the scale and alpha factories, and the flip nests the go-to-point set. Shake and rise
 * distances pass through UIScaler first, and centring subtracts half the view's size.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ViewAnimationHelper
{
    //Static Helper Methods

    public static ObjectAnimator createScaleAnimator(View view, int duration, float scale, AnimatorListenerAdapter listenerAdapter)
    {
        // Only end values are given, so when the animator begins it animates from whatever scaleX
        // and scaleY the view has at that moment. A null listener is simply not attached.
        PropertyValuesHolder pvh1;
        PropertyValuesHolder pvh2;

        pvh1 = PropertyValuesHolder.ofFloat("scaleX", scale);
        pvh2 = PropertyValuesHolder.ofFloat("scaleY", scale);

        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvh1, pvh2);
        scaleAnim.setDuration(duration);

        if (listenerAdapter != null)
        {
            scaleAnim.addListener(listenerAdapter);
        }
        return scaleAnim;
    }

    /**
     * Scales back to 1.0 from the view's current scale, for example after getScaleUpToView.
     */
    public static Animator getScaleResetToView(View view, int duration, AnimatorListenerAdapter listenerAdapter)
    {
        return createScaleAnimator(view, duration, 1.0f, listenerAdapter);
    }

    public static Animator getScaleUpToView(View view, int duration, float scale, AnimatorListenerAdapter listenerAdapter)
    {
        return createScaleAnimator(view, duration, scale, listenerAdapter);
    }

    /**
     * Runs on the view's own ViewPropertyAnimator and starts at once, fading alpha from its
     * present value to 0.
     */
    public static void animateFadeOutToView(View view, int duration, AnimatorListenerAdapter listenerAdapter)
    {
        ViewPropertyAnimator animator = view.animate();
        animator.alpha(0.0f);
        animator.setDuration(duration);
        if (listenerAdapter != null)
        {
            animator.setListener(listenerAdapter);
        }
        animator.start();
    }

    /**
     * Each frame writes the animated Integer through toString, so the TextView shows whole numbers
     * only. Going from 0 to 100 steps through integer values rather than fractions.
     */
    public static void animateNumberOfTextView(@NonNull final TextView textView, int from, int to, long duration, long startDelay)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener()
                {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation)
                    {
                        String value = animation.getAnimatedValue().toString();
                        textView.setText(value);
                    }
                }
        );
        valueAnimator.start();
    }

    /**
     * Moves from startPos to startPos plus the scaled movement. A repeat count of 3 in REVERSE
     * mode plays four legs (out, back, out, back), so the view ends at startPos after 4 ×
     * duration.
     */
    public static Animator getSidewaysAnimator(@NonNull final View view, int startPos, long duration, int movement)
    {
        int newX = startPos + UIScaler.getScaledSize(movement);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, View.X, new float[]{startPos, newX});
        transAnim.setDuration(duration);
        transAnim.setRepeatMode(ValueAnimator.REVERSE);
        transAnim.setRepeatCount(3);

        return transAnim;
    }

    /**
     * Screen Y grows downward, so subtracting the scaled movement raises the view. For example,
     * startPos 500 with a scaled movement of 40 animates Y from 500 to 460.
     */
    public static Animator getUpwardsAnimator(@NonNull final View view, int startPos, long duration, int movement)
    {
        int newY = startPos - UIScaler.getScaledSize(movement);

        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, View.Y, new float[]{startPos, newY});
        transAnim.setDuration(duration);
        return transAnim;
    }

    public static Animator getExpandingAndFadingAnimation(@NonNull final View view, long duration)
    {
        // With duration 1000, the scale goes to 1.2 over 500 ms and then to 0.8 over 500 ms.
        // Meanwhile alpha waits 200 ms and falls from 1 to 0 over 800 ms, so both parts end at
        // 1000 ms. The view is left at scale 0.8, not 1. An odd duration loses a millisecond to
        // the integer halving.
        int timeUp = (int)(duration/2);

        //Expand and shrink animator
        Animator expandAnim = getScaleUpToView(view, timeUp, 1.2f, null);
        Animator returnAnim = getScaleUpToView(view, timeUp, 0.8f, null);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playSequentially(expandAnim, returnAnim);

        //Fading animator
        long fadingDur = (long)(duration*0.8);
        Animator fade = getAlphaAnimator(view, fadingDur, duration-fadingDur, 1.0f, 0.0f);

        //Combine scaling and fading animator
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleSet, fade);
        return animatorSet;
    }

    /**
     * Both endpoints are explicit, so the view's current alpha is never read. Compare the scale
     * factory, which starts from the current value.
     */
    public static Animator getAlphaAnimator(@NonNull View view, long duration, long startDelay, float from, float to)
    {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(View.ALPHA, from, to);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvh1);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static Animator getAnimateViewInTwoPointsAnimator(@NonNull final View animView,
                                                             @NonNull Point start,
                                                             @NonNull Point end,
                                                             int duration,
                                                             boolean repeat,
                                                             boolean reverse,
                                                             @Nullable AnimatorListenerAdapter animListener)
    {
        // start and end are treated as centre points: half the view's size is subtracted so the
        // centre travels between them. The layout-param size is used only when both measured sizes
        // are 0.
        int viewWidth = animView.getMeasuredWidth();
        int viewHeight = animView.getMeasuredHeight();

        if (viewWidth == 0 && viewHeight == 0)
        {
            viewWidth = animView.getLayoutParams().width;
            viewHeight = animView.getLayoutParams().height;
        }

        // For example, a 100×60 view going from (300,400) animates x from 250 and y from 370.
        ValueAnimator transX = ObjectAnimator.ofFloat(animView, "x", new float[]{start.x - (viewWidth / 2.0f), end.x - (viewWidth / 2.0f)}).setDuration(duration);

        ValueAnimator transY = ObjectAnimator.ofFloat(animView, "y", new float[]{start.y - (viewHeight / 2.0f), end.y - (viewHeight / 2.0f)}).setDuration(duration);

        // Repeat and reverse are independent. REVERSE only shows when the animator repeats, so
        // reverse without repeat plays a single forward pass.
        if (repeat)
        {
            transX.setRepeatCount(ValueAnimator.INFINITE);
            transY.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (reverse)
        {
            transX.setRepeatMode(ValueAnimator.REVERSE);
            transY.setRepeatMode(ValueAnimator.REVERSE);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(transX, transY);

        if (animListener != null)
            set.addListener(animListener);

        return set;
    }

    public static Animator getAnimatorForViewGoingToPoint(View animView, Point toPos, int duration, @Nullable AnimatorListenerAdapter animListener, boolean centered, float rotation)
    {
        AnimatorSet set = new AnimatorSet();

        // The listener is attached before the null check, so a null view or point still yields a
        // set carrying the listener but holding no children.
        if (animListener != null)
        {
            set.addListener(animListener);
        }

        if(animView != null && toPos != null)
        {
            // The start position is read when this method runs, not when the set starts, and is
            // truncated to int.
            Point startPos = new Point((int)animView.getX(), (int)animView.getY());
            Point endPos = new Point(toPos);
            // When centered is set, toPos is where the centre should land. For example, an 80×80
            // view sent to (200,300) ends with its top-left corner at (160,260).
            if (centered)
            {
                endPos.x = toPos.x - ViewPropertyHelper.viewWidth(animView)/2;
                endPos.y = toPos.y - ViewPropertyHelper.viewHeight(animView)/2;
            }

            ArrayList<Animator> list = new ArrayList<>();

            ObjectAnimator xAnim = ObjectAnimator.ofFloat(animView, "x", new float[]{startPos.x, endPos.x});
            xAnim.setDuration(duration);
            list.add(xAnim);

            ObjectAnimator yAnim = ObjectAnimator.ofFloat(animView, "y", new float[]{startPos.y, endPos.y});
            yAnim.setDuration(duration);
            list.add(yAnim);

            // Rotation always runs from 0, whatever the view's current rotation, and decelerates
            // while x and y keep the default interpolator.
            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(animView, "rotation", new float[]{0, rotation});
            rotAnim.setDuration(duration);
            rotAnim.setInterpolator(new DecelerateInterpolator());
            list.add(rotAnim);

            set.playTogether(list);
        }
        return set;
    }

    /**
     * Uncentered form: toPos is where the view's top-left corner ends.
     */
    public static Animator getAnimatorForViewGoingToPoint(View animView, Point toPos, int duration, @Nullable AnimatorListenerAdapter animListener, float rotation)
    {
        return getAnimatorForViewGoingToPoint(animView, toPos, duration, animListener, false, rotation);
    }

    /**
     * Reuses the go-to-point set with rotation 0 for the movement, and adds rotationX and
     * rotationY from 0 that play alongside it for the same duration. rotYListener receives every
     * rotationY frame, so the caller can react partway through the flip.
     */
    public static Animator getAnimatorForViewGoingToPointWithFlip(View animView, Point toPos, int duration, float rotX, float rotY, @Nullable ValueAnimator.AnimatorUpdateListener rotYListener, @Nullable AnimatorListenerAdapter animListener)
    {
        AnimatorSet set = new AnimatorSet();
        if (animListener != null)
        {
            set.addListener(animListener);
        }

        if (animView == null || toPos == null)
        {
            return set;
        }

        ArrayList<Animator> list = new ArrayList<>();
        //key positions
        list.add(getAnimatorForViewGoingToPoint(animView, toPos, duration, null, 0));

        //rotations
        ObjectAnimator rotXAnim = ObjectAnimator.ofFloat(animView, "rotationX", new float[]{0, rotX});
        rotXAnim.setDuration(duration);
        rotXAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        list.add(rotXAnim);

        ObjectAnimator rotYAnim = ObjectAnimator.ofFloat(animView, "rotationY", new float[]{0, rotY});
        rotYAnim.setDuration(duration);
        rotYAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        if (rotYListener != null)
        {
            rotYAnim.addUpdateListener(rotYListener);
        }
        list.add(rotYAnim);

        set.playTogether(list);

        return set;
    }

    /**
     * Starts the set immediately and returns it, so the caller can cancel or inspect it.
     */
    public static Animator animateViewInTwoPoints(@NonNull final View animView,
                                                  @NonNull Point start,
                                                  @NonNull Point end,
                                                  int duration,
                                                  boolean repeat,
                                                  boolean reverse,
                                                  @Nullable AnimatorListenerAdapter animListener)
    {
        Animator set = getAnimateViewInTwoPointsAnimator(animView, start, end, duration, repeat, reverse, animListener);
        set.start();
        return set;
    }

    /**
     * Plays once, forward only, with no repeat or reverse.
     */
    public static Animator animateViewInTwoPoints(@NonNull final View animView,
                                                  @NonNull Point start,
                                                  @NonNull Point end,
                                                  int duration,
                                                  @Nullable AnimatorListenerAdapter animListener)
    {
        return animateViewInTwoPoints(animView, start, end, duration, false, false, animListener);
    }
}
