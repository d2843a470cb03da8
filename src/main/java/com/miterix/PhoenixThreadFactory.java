/*
 * Creates plain threads and records the newest in PhoenixThread.executorThread, the thread that
 * the checks compare against.
 */
package com.miterix;

import java.util.concurrent.ThreadFactory;

public final class PhoenixThreadFactory implements ThreadFactory {

	@Override
	public final Thread newThread(Runnable r) {
		final Thread thread = new Thread(r);
		PhoenixThread.executorThread = thread;
		return thread;
	}
}
