/*
 * Makes an icon visible when its scale-up animation starts, and on cancel restores full alpha and
 * unit scale so the icon isn't left hidden or part-scaled.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ScaleUpAnimatorListener extends AnimatorListenerAdapter {
    private final View view;

    public ScaleUpAnimatorListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
