package androidx.room;

import com.alvolor.watchxpetandroid.activities.WalkingActivity;
import com.alvolor.watchxpetandroid.activities.WildpawLoadingActivity;
import com.alvolor.watchxpetandroid.fragments.ShopFragment;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawTutorialGameManager;

// Runs one of several unrelated callbacks, chosen by the tag given at construction.
public final class s_2 implements Runnable {
    /**
     * Selects which callback run() performs; any value other than 0 to 4, negatives included,
     * falls to the default branch.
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
            case 0:
                QueryInterceptorStatement.a((QueryInterceptorStatement) target);
                return;
            case 1:
                ((com.google.android.material.timepicker.d_2) target).a();
                return;
            case 2:
                WalkingActivity.invokeUpdateTimer((WalkingActivity) target);
                return;
            case 3:
                WildpawLoadingActivity.runLoadingStep((WildpawLoadingActivity) target);
                return;
            case 4:
                ((ShopFragment.CoinTabRefresher) target).shopFragment.coinTabFragment.refreshListData();
                return;
            default:
                // Reached for tag 5 and for every other value not matched above.
                WildPawTutorialGameManager.runComputerTurn((WildPawTutorialGameManager) target);
                return;
        }
    }
}
