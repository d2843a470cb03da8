package androidx.room;

import com.google.android.material.search.SearchBar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;
import com.alvolor.watchxpetandroid.activities.WildpawLoadingActivity;
import com.alvolor.watchxpetandroid.managers.minigames.WildPawGameManager;

/**
 * Runs the action chosen by c on d. Any code other than 0 to 6 runs the computer turn.
 */
public final class p_2 implements Runnable {
    public final int c;
    public final Object d;

    public p_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 0:
                QueryInterceptorStatement.d((QueryInterceptorStatement) obj);
                return;
            case 1:
                SearchBar.b((SearchBar) obj);
                return;
            case 2:
                MaterialTimePicker.a((MaterialTimePicker) obj);
                return;
            case 3:
                // This is the one case that calls an instance method; the others pass d to a
                // static helper.
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) obj;
                Object lock = FirebaseInstallations.m;
                firebaseInstallations.b(false);
                return;
            case 4:
                AppStartTrace.e((AppStartTrace) obj);
                return;
            case 5:
                TreatCatcherActivity.dispatchScoreChange((TreatCatcherActivity) obj);
                return;
            case 6:
                WildpawLoadingActivity.launchGameScreen((WildpawLoadingActivity) obj);
                return;
            default:
                WildPawGameManager.runComputerTurn((WildPawGameManager) obj);
                return;
        }
    }
}
