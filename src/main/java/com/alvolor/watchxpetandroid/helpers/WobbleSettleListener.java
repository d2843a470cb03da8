/*
 * Second stage of the wobble chain. When the rotation it listens to ends, it starts a linear
 * rotation of the same view built by AnimationHelper from 9.0 to 0.0, bringing the -9.0 to 9.0
 * swing back to rest. It passes the outer listener on to WobbleEndListener, which is attached to
 * that settling rotation. Cancel, repeat and start events are ignored.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class WobbleSettleListener implements Animator.AnimatorListener {
    public final View view;
    public final Animator.AnimatorListener listener;

    public WobbleSettleListener(View view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final Animator settleAnimator = AnimationHelper.getRotationAnimator(view, 110, 1, 9.0f, 0.0f);
        settleAnimator.setInterpolator(new LinearInterpolator());
        settleAnimator.addListener(new WobbleEndListener(listener, settleAnimator));
        settleAnimator.start();
    }
}
