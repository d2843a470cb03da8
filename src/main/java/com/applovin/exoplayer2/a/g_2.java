package com.applovin.exoplayer2.a;

import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.miterix.PhoenixCloud;

public final class g_2 implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The target comes first and the task selector second.
     */
    public g_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        int i = this.c;
        // Case 2 updates the coin count on Home (d a MainPetTabFragment); any other c tells the
        // PhoenixCloud d that the app came back to the foreground.
        switch (i) {
            case 2:
                MainPetTabFragment.updateCoinCountInfo((MainPetTabFragment) this.d);
                return;
            default:
                PhoenixCloud phoenixCloud = (PhoenixCloud) this.d;
                String str = PhoenixCloud.VERSION;
                phoenixCloud.onMultitaskIn();
                return;
        }
    }
}
