/*
 * Runs on a background thread to write the checker's credit-hash list to its save file. It then
 * posts SaveFinishedRunnable to the main looper, so the saving flags are updated there.
 */
package com.alvolor.sharedlibs.redeemcreditsv2;

import android.os.Handler;

import com.alvolor.sharedlibs.core.ObjectSerializer;

public final class SaveCreditsRunnable implements Runnable {

    public final RedeemCreditsChecker checker;

    public SaveCreditsRunnable(RedeemCreditsChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {

        // save the credits
        ObjectSerializer.serialize(checker.context, checker.hashedCredits, RedeemCreditsChecker.FILENAME);

        Runnable finished = new SaveFinishedRunnable(checker);
        // The handler is created on the first save from the context's main looper, so the
        // checker's context must be set.
        if (checker.handler == null) {
            checker.handler = new Handler(checker.context.getMainLooper());
        }
        checker.handler.post(finished);
    }
}
