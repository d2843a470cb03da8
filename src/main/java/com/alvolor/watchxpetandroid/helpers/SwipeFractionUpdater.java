/*
 * Copies the animated fraction of the ValueAnimator it listens to into the fraction field of the
 * one ItemAnimationState it was built with, on every frame. Code that reads that state sees the
 * animation's progress without touching the animator.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.animation.ValueAnimator;

public final class SwipeFractionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ShopItemTouchHelper.ItemAnimationState itemState;

    public SwipeFractionUpdater(ShopItemTouchHelper.ItemAnimationState itemAnimationState) {
        this.itemState = itemAnimationState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final ShopItemTouchHelper.ItemAnimationState itemState = this.itemState;
        final float fraction = animator.getAnimatedFraction();
        itemState.fraction = fraction;
    }
}
