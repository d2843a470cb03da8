/*
 * Animator listener that forces a view transparent when an animation starts and fully opaque when
 * it ends or is cancelled.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PetSupplyFadeListener extends AnimatorListenerAdapter {
    public final View view;

    public PetSupplyFadeListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        view.setAlpha(0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1f);
    }
}
