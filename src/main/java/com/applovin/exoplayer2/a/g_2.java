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
        // Cases 0 to 2 delegate to their target. Any other c treats d as a PhoenixCloud.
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
