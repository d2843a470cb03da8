package androidx.room;

import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;

/**
 * Runs the action chosen by c on d. Code 5 has its own case; the build tool's library cases and
 * unselected cases are cut.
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
            case 5:
                TreatCatcherActivity.dispatchScoreChange((TreatCatcherActivity) obj);
                return;
        }
    }
}
