/*
 * Removes one spawned coin image from its container once that image's animation ends, so finished
 * coins do not pile up in the container.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvolor.sharedlibs.utils.Log;

public final class CoinImageRemoveListener extends AnimatorListenerAdapter {

    public final ViewGroup coinContainer;

    public final ImageView coinImageView;


    public CoinImageRemoveListener(
            final ViewGroup coinContainer,
            final ImageView coinImageView
    ) {
        this.coinContainer = coinContainer;
        this.coinImageView = coinImageView;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        Log.e("BABE", "coinImageView onAnimationEnd");
        // Android also calls onAnimationEnd after a cancel, so canceled coin animations remove
        // their image as well.
        this.coinContainer.removeView(this.coinImageView);
    }
}
