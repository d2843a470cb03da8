/*
 * Runs on the main looper after a save and, if credits were recorded meanwhile, starts one more
 * save.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

public final class SaveFinishedRunnable implements Runnable {

    public final RedeemCreditsChecker checker;

    public SaveFinishedRunnable(RedeemCreditsChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {

        // start saving again if needed
        checker.isSaving = false;

        // However many saves were requested meanwhile, they collapse into this one rerun, which
        // writes the whole current list.
        if (checker.isSavingQueued) {
            checker.isSavingQueued = false;
            checker.isSaving = true;

            Runnable runnable = new SaveCreditsRunnable(checker);

            Thread thread = new Thread(runnable);
            thread.start();
        }
    }
}
