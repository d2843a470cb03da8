package androidx.room;

import com.alvolor.watchxpetandroid.activities.WalkingActivity;
import com.alvolor.watchxpetandroid.fragments.ShopFragment;

// Runs one of several unrelated callbacks, chosen by the kind given at construction.
public final class TimerCoinTabRefreshTask implements Runnable {
    /**
     * Selects which callback run() performs; 2 and 4 have their own branch; the build tool's
     * library cases and unselected cases are cut.
     */
    public final int kind;
    /**
     * Must be of the type the kind's branch casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public TimerCoinTabRefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2:
                WalkingActivity.invokeUpdateTimer((WalkingActivity) this.target);
                return;
            case 4:
                ((ShopFragment.CoinTabRefresher) this.target).shopFragment.coinTabFragment.refreshListData();
                return;
        }
    }
}
