/*
 * Listens to the coin container's animation: it makes the container visible when the animation
 * starts and, when it ends, chains a fade-out over the manager's travel distance. A
 * ViewResetAnimatorListener on that fade hides the container and restores its alpha and scale
 * afterwards.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;

public final class CoinViewFadeListener extends AnimatorListenerAdapter {

    public final CoinCollectAnimationManager coinCollectManager;
    public final ViewGroup coinContainer;

    public CoinViewFadeListener(
            final CoinCollectAnimationManager coinCollectManager,
            final ViewGroup coinContainer
    ) {
        this.coinCollectManager = coinCollectManager;
        this.coinContainer = coinContainer;
    }


    @Override
    public final void onAnimationStart(final Animator animation) {
        // The container has to be shown here because the reset listener leaves it invisible after
        // every run.
        this.coinContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // The cast truncates toward zero, so a travel distance of 37.9 becomes 37.
        final int distance = (int) this.coinCollectManager.travelDistance;

        ViewAnimationHelper.animateFadeOutToView(
                this.coinContainer,
                distance,
                new ViewResetAnimatorListener(this.coinContainer)
        );
    }

}
