package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Reveals a view by setting full alpha on start and removes all listeners when done, so a listener
 * fires for one run only.
 */
public final class InfoBarAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public InfoBarAnimatorListener(View view) {
        super();
        this.view = view;
    }

    /**
     * Either overload may be called depending on platform level; both remove the listeners.
     */
    @Override
    public final void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        animation.removeAllListeners();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Puts the view at its fully shown state so a cancelled reveal does not leave it
        // transparent or partly scaled.
        this.view.setAlpha(1.0f);

        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);

        animation.removeAllListeners();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setAlpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
    }
}
