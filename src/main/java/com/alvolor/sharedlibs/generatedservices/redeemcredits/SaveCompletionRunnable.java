/*
 * Runs after a save pass: it clears the checker's saving flag and, if a save was requested
 * meanwhile, starts one more pass on a new thread.
 */
package com.alvolor.sharedlibs.generatedservices.redeemcredits;

public final class SaveCompletionRunnable implements Runnable {

	public final RedeemCreditsChecker checker;

	public SaveCompletionRunnable(RedeemCreditsChecker checker) {
		this.checker = checker;
	}

    public final void run() {

    	checker.isSaving = false;

    	if (checker.isSavingQueued) {
    		//start another save pass
    		checker.isSavingQueued = false;
    		// Set before the new thread starts, so a request arriving in between is queued rather
    		// than starting a second pass.
    		checker.isSaving = true;

    		SaveCreditsRunnable saveCreditsRunnable = new SaveCreditsRunnable(checker);
    		Thread t = new Thread(saveCreditsRunnable);
	    	t.start();
    	}
    }
}
