package com.applovin.exoplayer2.a;

import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;

public final class OldMessagesOrPetRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public OldMessagesOrPetRefreshRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs; the build tool's library cases and the
        // unselected ones that no longer compile are cut
        switch (this.kind) {
            case 2:
                // Refresh the list, jump to the top and stop the refresh spinner. These touch
                // views, so this case must run on the UI thread.
                PrivilinActivity privilinActivity = (PrivilinActivity) this.target;
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.recyclerView.scrollToPosition(0);
                privilinActivity.swipeRefresh.setRefreshing(false);
                break;
            case 4:
                MainPetTabFragment.refreshPetDisplayAndBackground((MainPetTabFragment) this.target);
                break;
        }
    }
}
