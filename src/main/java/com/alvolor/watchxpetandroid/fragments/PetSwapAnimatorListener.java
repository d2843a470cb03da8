/*
 * Listens to the slide back to centre during a pet swap. When the slide starts, the fragment
 * builds the new pet's model, so the placeholder carries it in. When it ends, the change-pet flag
 * is cleared, so setAnimation works again.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PetSwapAnimatorListener extends AnimatorListenerAdapter {
    public final PetChangeAnimatorListener changeListener;

    public PetSwapAnimatorListener(PetChangeAnimatorListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.changeListener.fragment.setIsAnimatingChangePet(false);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        PetChangeAnimatorListener listener = this.changeListener;
        // Skipped while the fragment is paused, so no model is built then; the flag is still
        // cleared at the end.
        if (!listener.fragment.mIsPaused) {
            listener.fragment.setPet(listener.pet, listener.skinName, listener.lastAnimation);
        }
    }
}
