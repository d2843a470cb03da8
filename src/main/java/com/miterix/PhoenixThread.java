/*
 * Holds the one single-threaded scheduled executor that runs the library's background work, plus
 * the Thread it uses. initialize must run before execute; until then, execute silently drops the
 * command.
 */
package com.miterix;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class PhoenixThread {
	public static ScheduledExecutorService executor;
	public static Thread executorThread;

	public static ScheduledExecutorService createExecutorService() {
		final ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
		// Guava names each thread from "fnx-%d", so the first is fnx-0; PhoenixThreadFactory
		// creates the Thread itself and records it.
		final ThreadFactory threadFactory = threadFactoryBuilder.setThreadFactory(new PhoenixThreadFactory())
				.setNameFormat("fnx-%d")
				.build();
		return Executors.newSingleThreadScheduledExecutor(threadFactory);
	}

	public static void execute(Runnable command) {
		if (executor == null) {
			new Exception();
			return;
		}
		executor.execute(command);
	}

	public static Thread getCurrentThread() {
		return executorThread;
	}

	public static void initialize() {
		if (executor != null) return;
		executor = createExecutorService();
	}

	public static boolean isCurrentThreadInExecutor() {
		return Thread.currentThread() == executorThread;
	}

	public static void execute(Runnable command, long delay) {
		if (executor == null) {
			new Exception();
			return;
		}
		// The delay is in milliseconds; e.g. 1000 runs the task about one second later.
		executor.schedule(command, delay, TimeUnit.MILLISECONDS);
	}
}
