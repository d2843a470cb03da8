/*
 * Animator listener that places a view at a fixed point through ViewPropertyHelper whenever the
 * animation ends or is cancelled. The view then rests at that point however the animation stopped.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;

import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;

public final class PetSupplyPointResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final Point point;

    public PetSupplyPointResetListener(View view, Point point) {
        this.view = view;
        this.point = point;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewPropertyHelper.setViewPoint(view, point);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewPropertyHelper.setViewPoint(view, point);
    }

    /**
     * Left empty on purpose; the position only matters once the animation finishes.
     */
    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
    }
}
