/*
 * First stage of the wobble chain. Attached to an initial animator, it forwards that animator's
 * start to the outer listener. When the animator ends, it starts a linear rotation of the view
 * from -9.0 to 9.0 whose end hands over to WobbleSettleListener. The outer listener therefore
 * hears about the start here, and about what follows only through WobbleEndListener at the end of
 * the chain.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class WobbleStartListener implements Animator.AnimatorListener {
    public final Animator.AnimatorListener listener;
    public final Animator animator;
    public final View view;

    public WobbleStartListener(Animator.AnimatorListener listener, Animator animator, View view) {
        this.listener = listener;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Reports the animator stored at construction, not the callback's argument.
        listener.onAnimationStart(this.animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final Animator wobbleAnimator = AnimationHelper.getRotationAnimator(view, 220, 1, -9.0f, 9.0f);
        wobbleAnimator.setInterpolator(new LinearInterpolator());
        wobbleAnimator.addListener(new WobbleSettleListener(view, listener));
        wobbleAnimator.start();
    }
}
