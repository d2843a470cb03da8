package com.applovin.exoplayer2.a;

import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.miterix.PhoenixCloud;

public final class CoinCountOrForegroundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public CoinCountOrForegroundRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        // Case 2 updates the coin count on Home (target a MainPetTabFragment); any other kind tells
        // the PhoenixCloud target that the app came back to the foreground.
        switch (this.kind) {
            case 2:
                MainPetTabFragment.updateCoinCountInfo((MainPetTabFragment) this.target);
                return;
            default:
                ((PhoenixCloud) this.target).onMultitaskIn();
                return;
        }
    }
}
