/*
 * Clears the user's pending coin count once a coin animation finishes, whether it ends normally or
 * is cancelled; start and repeat events are ignored.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;

import com.alvolor.watchxpetandroid.models.User;

public final class CoinsAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animation) {
        User.instance.resetPendingCoins();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        User.instance.resetPendingCoins();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
}
