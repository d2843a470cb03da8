/*
 * Plays a two-stage heart effect: each live heart view is placed on a shared start point and
 * bursts outward in turn to a random spot on a small circle, and once every outgoing move has
 * ended the hearts travel back one after another to the anchor view's center. setup must run
 * first, since it builds the single static instance and sets initialized; until then
 * animatePremiumHearts and stopAnimation return at once. Hearts whose views have been collected
 * are skipped. The burst and return sets live on the instance so a new run or stopAnimation can
 * halt the one before.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PremiumHeartAnimationManager {

    public WeakReference<View> anchorView;
    /**
     * Held weakly so this static manager does not keep the hearts alive after their screen is
     * gone.
     */
    public ArrayList<WeakReference<View>> heartViews;
    /**
     * Captured once in setup from the anchor's absolute center; every return move targets it, and
     * it is not recomputed if the anchor later moves.
     */
    public Point anchorCenterPoint;
    public Point heartCenterPoint;
    public static PremiumHeartAnimationManager instance = null;
    public static boolean initialized = false;
    /**
     * Filled by the burst listeners as each outgoing move ends; its size is compared with the
     * burst's animator count to know when every heart is ready to return.
     */
    public ArrayList<Animator> returnAnimators;

    public AnimatorSet burstAnimatorSet;
    public AnimatorSet returnAnimatorSet;


    /**
     * Each call builds a fresh instance, so sets started through an earlier instance are no longer
     * reached by stopAnimation.
     */
    public static void setup(@NonNull View anchorView, @NonNull ArrayList<View> heartViews, @NonNull Point initialCenterPoint) {
        instance = new PremiumHeartAnimationManager();
        instance.anchorView = new WeakReference<>(anchorView);
        instance.anchorCenterPoint = ViewPropertyHelper.viewAbsoluteCenterPoint(anchorView);
        instance.heartViews = new ArrayList<>();
        for (View heartView : heartViews) {
            instance.heartViews.add(new WeakReference<View>(heartView));
        }

        instance.heartCenterPoint = initialCenterPoint;

        initialized = true;
    }

    public static void stopAnimation() {
        if (!initialized) {
            return;
        }
        // Only sets that have started are halted.
        if (instance.burstAnimatorSet != null && instance.burstAnimatorSet.isStarted()) {
            instance.burstAnimatorSet.cancel();
            instance.burstAnimatorSet.end();
        }
        if (instance.returnAnimatorSet != null && instance.returnAnimatorSet.isStarted()) {
            instance.returnAnimatorSet.cancel();
            instance.returnAnimatorSet.end();
        }
    }

    public static void animatePremiumHearts() {
        if (!initialized) {
            return;
        }
        // The previous run is halted first because the fields below are overwritten, after which
        // its sets could no longer be reached.
        stopAnimation();
        instance.burstAnimatorSet = new AnimatorSet();
        instance.returnAnimatorSet = new AnimatorSet();
        instance.returnAnimators = new ArrayList<>();

        int heartIndex = 0;
        ArrayList<Animator> animators = new ArrayList<>();
        for (WeakReference<View> viewWeakReference : instance.heartViews) {
            final View heartView = viewWeakReference.get();
            if (heartView == null) {
                continue;
            }
            heartView.setVisibility(View.VISIBLE);

            ViewPropertyHelper.setViewCenterPoint(heartView, instance.heartCenterPoint);

            // Hearts are spread evenly, stepping back from 360 degrees by a step divided as ints
            // over the full list size, cleared references included; with 4 hearts the step is 90,
            // giving 360, 270, 180 and 90.
            double angle = 360.0D - heartIndex * (360 / instance.heartViews.size());

            // 10 plus a random value below 5, truncated, so 10 to 14 before scaling.
            int randomAnchorRadius = (int) (10 + Math.random() * 5);
            randomAnchorRadius = UIScaler.getScaledSize(randomAnchorRadius);
            // Place the heart on a circle around the center point at the given angle
            double angleRadians = Math.toRadians(angle);
            // Screen y grows downward, so 270 degrees puts the heart above the center: with radius
            // 12 and center (100, 100) it lands at (100, 88).
            Point heartPoint = new Point((int) (Math.cos(angleRadians) * randomAnchorRadius) + instance.heartCenterPoint.x,
                    (int) (Math.sin(angleRadians) * randomAnchorRadius) + instance.heartCenterPoint.y);

            Animator outgoingDisplacementAnimation = ViewAnimationHelper.getAnimateViewInTwoPointsAnimator(heartView, instance.heartCenterPoint, heartPoint, 150, false, false, null);
            outgoingDisplacementAnimation.setInterpolator(new DecelerateInterpolator(3));

            outgoingDisplacementAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    heartView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The return starts from wherever the heart actually is when its burst ends,
                    // not from the planned circle point.
                    Animator returnAnimator = ViewAnimationHelper.getAnimateViewInTwoPointsAnimator(heartView, ViewPropertyHelper.viewAbsoluteCenterPoint(heartView), instance.anchorCenterPoint, 200, false, false, null);
                    returnAnimator.addListener(new PremiumHeartPulseListener(heartView));
                    instance.returnAnimators.add(returnAnimator);

                    // The return chain is started only after one return animator exists per heart
                    // in this burst.
                    if (instance.returnAnimators.size() == animators.size()) {
                        if (instance.returnAnimators != null && instance.returnAnimatorSet != null) {
                            instance.returnAnimatorSet.playSequentially(instance.returnAnimators);
                            instance.returnAnimatorSet.start();
                        }
                    }
                }
            });

            animators.add(outgoingDisplacementAnimation);
            heartIndex++;
        }

        // The outgoing moves play one after another, so each heart leaves only after the previous
        // one's move has finished.
        instance.burstAnimatorSet.playSequentially(animators);
        instance.burstAnimatorSet.start();
    }
}
