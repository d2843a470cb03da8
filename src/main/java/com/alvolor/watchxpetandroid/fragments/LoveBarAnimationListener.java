/*
 * Restores a love-bar view after its entrance animation: alpha goes to 1 as soon as the animation
 * starts, and both end and cancel put the view back at the point given to the constructor, so an
 * animation cut short still leaves it visible at rest.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;

import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;

public final class LoveBarAnimationListener extends AnimatorListenerAdapter {

    public final View view;
    public final Point point;

    public LoveBarAnimationListener(View view, Point point) {
        super();
        this.view = view;
        this.point = point;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        view.setAlpha(1.0f);
        ViewPropertyHelper.setViewPoint(view, point);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.setAlpha(1.0f);
        ViewPropertyHelper.setViewPoint(view, point);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        view.setAlpha(1.0f);
    }
}
