/*
 * Defers a call on a WatchPetActivity: running this object passes the stored argument to a static
 * handler that actionType selects.
 */
package com.alvolor.watchxpetandroid;

import com.alvolor.watchxpetandroid.activities.TreatCatcherActivity;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;

public final class ActivityActionRunnable implements Runnable {

    public final WatchPetActivity activity;
    public final int argument;
    public final int actionType;

    public ActivityActionRunnable(WatchPetActivity activity, int argument, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 0 selects the lose-screen progress loop. Every other actionType goes to the
        // treat-catcher branch, so the activity must be of the class that branch casts to, or run
        // throws ClassCastException.
        switch (actionType) {
            case 0:
                MinigameLoseActivity.invokeProgressLoop((MinigameLoseActivity) this.activity, this.argument);
                break;
            default:
                TreatCatcherActivity.dispatchLifeChange((TreatCatcherActivity) this.activity, this.argument);
        }
    }
}
