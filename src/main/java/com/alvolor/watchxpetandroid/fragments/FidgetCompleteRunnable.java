/*
 * Ends the pet greeting after a fidget completes: it shows the placeholder, signals the greeting's
 * end, notifies the optional listener and then removes the greeting model's listener.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.view.View;

public class FidgetCompleteRunnable implements Runnable {
    final FidgetAnimationListener animationListener;

    public FidgetCompleteRunnable(FidgetAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        // Does nothing if the fragment is detached or its spine view is gone, since the next two
        // steps go through that view.
        if (!animationListener.fragment.isAdded() || animationListener.fragment.spinePetViewFragment == null) {
            return;
        }

        animationListener.fragment.spinePetViewFragment.setPetPlaceholderVisibility(View.VISIBLE);
        animationListener.fragment.spinePetViewFragment.onPetGreetingEnd();

        if (animationListener.listener != null) {
            animationListener.listener.onAnimationFinish();
        }
        if (animationListener.fragment.mSpinePetGreetingModel != null) {
            animationListener.fragment.mSpinePetGreetingModel.removeListener();
        }
    }
}
