/*
 * Animator listener that makes a view fully opaque when its animation starts and, on end or
 * cancel, also moves it back to the stored target point. Afterwards it removes every listener from
 * the animator, so one animator fires these callbacks only once.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;

public final class ViewRestoreListener extends AnimatorListenerAdapter {
    private final Point point;
    private final View view;

    public ViewRestoreListener(View view, Point targetPoint) {
        this.view = view;
        this.point = targetPoint;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        view.setAlpha(1.0f);
        ViewPropertyHelper.setViewPoint(view, point);
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator, boolean isReverse) {
        super.onAnimationEnd(animator, isReverse);
        animator.removeAllListeners();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setAlpha(1.0f);
        ViewPropertyHelper.setViewPoint(view, point);
        animation.removeAllListeners();
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        view.setAlpha(1.0f);
    }
}
