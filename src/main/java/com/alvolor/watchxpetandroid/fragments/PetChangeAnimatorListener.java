/*
 * Runs when the old pet's slide-out ends in a pet swap. It moves the placeholder to the opposite
 * edge and starts the slide back to centre. It passes its stored pet, skin and animation to a
 * PetSwapAnimatorListener, which installs them.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvolor.watchxpetandroid.models.pet.Pet;

public final class PetChangeAnimatorListener extends AnimatorListenerAdapter {
    public final SpinePetViewFragment fragment;
    public final float startX;
    public final Pet pet;
    public final String skinName;
    public final String lastAnimation;

    public PetChangeAnimatorListener(SpinePetViewFragment fragment, float startX, Pet pet, String skinName, String lastAnimation) {
        this.fragment = fragment;
        this.startX = startX;
        this.pet = pet;
        this.skinName = skinName;
        this.lastAnimation = lastAnimation;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // setX sets translationX so the view's visual X equals the value, so negating startX moves
        // the placeholder to the other side. For example, after leaving to -1080 it re-enters from
        // 1080, and the move to translationX 0 slides it in from there.
        this.fragment.binding.petPlaceholder.setX(this.startX * -1.0F);
        this.fragment.move(0.0F, SpinePetViewFragment.DURATION, new PetSwapAnimatorListener(this));
    }
}
