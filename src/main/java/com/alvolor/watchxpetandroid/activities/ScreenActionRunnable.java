/*
 * Runs one deferred screen action, chosen by type. Type 0 runs PhotoAlbumActivity's remove-photo
 * animation. Type 1 refreshes the Wildpaw game UI and then logs the deck shuffle. Any other value
 * updates a MainPetTabFragment's heart count info. target must be of the class that its case casts
 * it to.
 */
package com.alvolor.watchxpetandroid.activities;

import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;

public final class ScreenActionRunnable implements Runnable {

    public final int type;
    public final Object target;

    public ScreenActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                PhotoAlbumActivity.runRemovePhotoAnimation((PhotoAlbumActivity)target);
                break;
            case 1:
                WildpawGameActivityListener listener =  (WildpawGameActivityListener) target;
                final WildpawGameActivity gameActivity = listener.gameActivity;
                gameActivity.updateUI();
                gameActivity.logCardDeckShuffled();
                break;
            default:
                MainPetTabFragment.updateHeartCountInfo((MainPetTabFragment)target);
                break;
        }
    }

}
