package com.applovin.exoplayer2.a;

import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;

public final class c_2 implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The target comes first and the task selector second.
     */
    public c_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs; the build tool's library cases and the
        // unselected ones that no longer compile are cut
        switch (this.c) {
            case 4:
                MainPetTabFragment.refreshPetDisplayAndBackground((MainPetTabFragment) this.d);
                break;
        }
    }
}
