/*
 * Writes the checker's hashedCredits list to kaRedeemCredits.sav through ObjectSerializer on the
 * current thread. It then posts a SaveCompletionRunnable to the main looper so the checker's
 * saving flags are updated there.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

import android.os.Handler;

import com.alvolor.sharedlibs.core.ObjectSerializer;

import java.util.ArrayList;

public final class SaveCreditsRunnable implements Runnable {

	public final RedeemCreditsChecker checker;

	public SaveCreditsRunnable(RedeemCreditsChecker checker) {
		this.checker = checker;
	}

    public final void run() {
    	ArrayList<String> redeemArray;

    	// This assigns the checker's own list, not a copy, so it is serialized as it stands when
    	// this line runs.
    	redeemArray = checker.hashedCredits;
    	ObjectSerializer.serialize(checker.context, redeemArray, "kaRedeemCredits.sav");

    	SaveCompletionRunnable completionRunnable;

    	completionRunnable = new SaveCompletionRunnable(checker);

    	// The handler is created on the first save and stored on the checker, so later passes
    	// reuse it.
    	if (checker.handler == null)
    	{
    		checker.handler = new Handler(checker.context.getMainLooper());
    	}

    	checker.handler.post(completionRunnable);
    }
}
