package androidx.room;

import com.alvolor.watchxpetandroid.activities.WalkingActivity;
import com.alvolor.watchxpetandroid.fragments.ShopFragment;

// Runs one of several unrelated callbacks, chosen by the tag given at construction.
public final class s_2 implements Runnable {
    /**
     * Selects which callback run() performs; 2 and 4 have their own branch; the build tool's
     * library cases and unselected cases are cut.
     */
    public final int c;
    /**
     * Must be of the type the tag's branch casts to, or run() throws ClassCastException.
     */
    public final Object d;

    public s_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.c;
        Object target = this.d;
        switch (tag) {
            case 2:
                WalkingActivity.invokeUpdateTimer((WalkingActivity) target);
                return;
            case 4:
                ((ShopFragment.CoinTabRefresher) target).shopFragment.coinTabFragment.refreshListData();
                return;
        }
    }
}
