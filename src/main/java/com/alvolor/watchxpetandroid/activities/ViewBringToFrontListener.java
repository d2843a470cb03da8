/*
 * Brings a view to the top of its parent's drawing order once an animation ends or is cancelled,
 * so the view that just moved is drawn over its siblings.
 */
package com.alvolor.watchxpetandroid.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewBringToFrontListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewBringToFrontListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.view.bringToFront();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.bringToFront();
    }
}
