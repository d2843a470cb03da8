/*
 * Listens to spine animation events and, when the fidget animation reports completion, schedules a
 * FidgetCompleteRunnable through the fragment's runOnUiThread to end the greeting.
 */
package com.alvolor.watchxpetandroid.fragments;

import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;

public class FidgetAnimationListener implements SpineModel.SpineModelAnimationListener {
    final SpinePetViewFragment.SpineAnimationListener listener;
    final MainPetTabFragment fragment;

    public FidgetAnimationListener(MainPetTabFragment fragment, SpinePetViewFragment.SpineAnimationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onAnimationEvent(String animationName, String eventName) {
        // The animation name must match exactly, while the event name is compared ignoring case,
        // so "complete" also counts.
        if (!animationName.equals("fidget")) {
            return;
        }
        if (!eventName.equalsIgnoreCase("Complete")) {
            return;
        }
        FidgetCompleteRunnable runnable = new FidgetCompleteRunnable(this);
        fragment.runOnUiThread(runnable);
    }
}
