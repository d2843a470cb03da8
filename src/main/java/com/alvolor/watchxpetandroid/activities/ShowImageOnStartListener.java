/*
 * Shows a card back on an ImageView when an animation starts, and swaps in a fixed drawable when
 * the animation ends or is cancelled.
 */
package com.alvolor.watchxpetandroid.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.alvolor.watchxpetandroid.R;

public final class ShowImageOnStartListener extends AnimatorListenerAdapter {
    public final ImageView imageView;
    public final int resourceAtEnd;

    public ShowImageOnStartListener(int resourceAtEnd, ImageView imageView) {
        this.imageView = imageView;
        this.resourceAtEnd = resourceAtEnd;
    }

    /**
     * Cancel sets the end image too, so an interrupted animation still leaves the final drawable
     * in place.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.imageView.setImageResource(this.resourceAtEnd);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.imageView.setImageResource(this.resourceAtEnd);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The view is made visible here, so a caller can keep it hidden until this animation
        // actually starts, even while it waits its turn in a sequence.
        this.imageView.setVisibility(View.VISIBLE);
        int resourceId = R.drawable.card_back;
        this.imageView.setImageResource(resourceId);
    }
}
