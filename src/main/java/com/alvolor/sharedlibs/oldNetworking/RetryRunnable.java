/*
 * Posted with a delay after a failed KaHttpRequest; running it calls start again on that same
 * request.
 */
package com.alvolor.sharedlibs.oldNetworking;

public final class RetryRunnable implements Runnable {

	public final KaHttpRequest task;

	public RetryRunnable(KaHttpRequest task){
		this.task=task;
	}

	@Override
	public final void run() {
		this.task.start();
	}
}
