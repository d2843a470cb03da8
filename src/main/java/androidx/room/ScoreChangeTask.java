package androidx.room;

import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;

/**
 * Runs the action chosen by kind on target. Kind 5 has its own case; the build tool's library
 * cases and unselected cases are cut.
 */
public final class ScoreChangeTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScoreChangeTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                TreatCatcherActivity.dispatchScoreChange((TreatCatcherActivity) this.target);
                return;
        }
    }
}
