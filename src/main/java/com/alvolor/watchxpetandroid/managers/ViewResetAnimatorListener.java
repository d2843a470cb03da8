/*
 * When an animation ends, hides the given view group and resets its alpha and scale to 1. The next
 * animation therefore starts from a neutral state, and the view stays invisible until something
 * shows it again.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewResetAnimatorListener extends AnimatorListenerAdapter {

    public final ViewGroup view;

    public ViewResetAnimatorListener(final ViewGroup view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        this.view.setVisibility(View.INVISIBLE);
        this.view.setAlpha(1f);
        this.view.setScaleX(1f);
        this.view.setScaleY(1f);
    }

}
