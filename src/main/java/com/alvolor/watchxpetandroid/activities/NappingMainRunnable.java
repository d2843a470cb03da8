/*
 * Runnable that calls NappingMainActivity.unloadPetSounds2 when run and holds no state.
 */
package com.alvolor.watchxpetandroid.activities;

public final class NappingMainRunnable implements Runnable {

    @Override
    public final void run() {
        NappingMainActivity.unloadPetSounds2();
    }

}
