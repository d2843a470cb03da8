package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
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
            case 2:
                // Refresh the list, jump to the top and stop the refresh spinner. These touch
                // views, so this case must run on the UI thread.
                PrivilinActivity privilinActivity = (PrivilinActivity) this.d;
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.recyclerView.scrollToPosition(0);
                privilinActivity.swipeRefresh.setRefreshing(false);
                break;
            case 4:
                MainPetTabFragment.refreshPetDisplayAndBackground((MainPetTabFragment) this.d);
                break;
        }
    }
}
