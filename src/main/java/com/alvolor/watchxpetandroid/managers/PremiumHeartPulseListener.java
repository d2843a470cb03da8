/*
 * Finishes a premium heart animation. Whether the heart's animation ends or is canceled, the heart
 * view is set to GONE. In onAnimationEnd, which Android also calls after a cancel, the anchor view
 * held by the premium heart animation manager gets a short pulse: it scales up to 1.4 and then
 * back, in two steps played one after the other.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;

import java.util.ArrayList;

public final class PremiumHeartPulseListener extends AnimatorListenerAdapter {

    public final View heartView;

    public PremiumHeartPulseListener(final View heartView) {
        this.heartView = heartView;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        this.heartView.setVisibility(View.GONE);

        // The anchor may be null. The pulse is then skipped, and the heart stays hidden.
        final View anchorView = PremiumHeartAnimationManager.instance.anchorView.get();
        if (anchorView != null) {
            AnimatorSet scaleAnimatorSet = new AnimatorSet();
            // The scale-up and the reset each get 100 as their duration. playSequentially starts
            // the reset only after the scale-up finishes.
            final Animator scaleUp = ViewAnimationHelper.getScaleUpToView(anchorView, 100, 1.4f, null);
            final Animator scaleDown = ViewAnimationHelper.getScaleResetToView(anchorView, 100, null);
            final ArrayList<Animator> animatorList = new ArrayList<>();
            animatorList.add(scaleUp);
            animatorList.add(scaleDown);
            scaleAnimatorSet.playSequentially(animatorList);
            scaleAnimatorSet.start();
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        this.heartView.setVisibility(View.GONE);
    }

}
