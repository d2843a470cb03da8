/*
 * Runnable that, when the pet tab fragment reached through its listener has no pet yet, sets the
 * active pet and then refreshes the pet list and the displayed pet information. It then checks for
 * rewards on every run, whether or not a pet was already set.
 */
package com.alvolor.watchxpetandroid.fragments;

import com.alvolor.watchxpetandroid.managers.ActivePetManager;

public final class PetTabRefreshTask implements Runnable {
    public final MainPetTabFragment.PetTabEventListener petTabListener;

    public PetTabRefreshTask(MainPetTabFragment.PetTabEventListener petTabListener) {
        this.petTabListener = petTabListener;
    }

    @Override
    public final void run() {
        if (petTabListener.fragment.pet == null) {
            petTabListener.fragment.setPet(ActivePetManager.getInstance().getActivePet());
            petTabListener.fragment.refreshPetList();
            petTabListener.fragment.updateDisplayedPetInformation();
        }
        petTabListener.fragment.checkForRewards();
    }
}
