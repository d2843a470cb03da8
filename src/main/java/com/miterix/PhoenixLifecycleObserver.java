/*
 * Turns process-level foreground and background changes, and activity pauses, into work on the
 * Phoenix thread. register attaches one shared instance both to ProcessLifecycleOwner and to the
 * Application's activity callbacks. The registered flag it sets makes PhoenixCloud.onFocusChanged
 * stand aside. Until a PendingStateListener is set, onResume and onStop only record pending flags,
 * which triggerPendingStates replays later.
 */
package com.miterix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class PhoenixLifecycleObserver implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
	/**
	 * A single shared object, so unregister removes exactly the observer and callbacks that
	 * register added.
	 */
	static private PhoenixLifecycleObserver instance = new PhoenixLifecycleObserver();
	private static boolean registered = false;
	/**
	 * Kept so that unregister can remove the activity callbacks.
	 */
	private static Application application;

	private static PendingStateListener stateListener;
	private static boolean pendingForeground;
	private static boolean pendingBackground;

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {

	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {

	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {
		// Pauses reach SessionMan only once a listener is set; earlier pauses are not recorded.
		if (stateListener == null) return;
		SessionMan.getInstance().onActivityPause();
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		// no-op
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
		// no-op
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		// no-op
	}

	private PhoenixLifecycleObserver() {}

	public static boolean isRegistered() {
		return registered;
	}

	public static void register(Application app) {
		registered = true;
		ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
		application = app;
		app.registerActivityLifecycleCallbacks(instance);
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onResume(owner);
		if (stateListener == null) {
			// A resume clears any pending background, so stop then resume leaves only foreground
			// pending.
			pendingForeground = true;
			pendingBackground = false;
			return;
		}
		PhoenixCloud instance = PhoenixCloud.getInstance();
		// The same task that triggerPendingStates queues for a pending foreground.
		PhoenixThread.execute(new com.applovin.exoplayer2.a.CoinCountOrForegroundRunnable(instance, 3));
	}

	@Override
	public void onStop(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStop(owner);
		if (stateListener == null) {
			// pendingForeground is left as is, so resume then stop leaves both flags set.
			pendingBackground = true;
			return;
		}
		// Leaving the foreground queues MultitaskOutTask on the Phoenix thread.
		PhoenixThread.execute(new MultitaskOutTask());
	}

	public static void setListener(PendingStateListener listener) {
		// Setting the listener replays nothing; triggerPendingStates must be called afterwards.
		stateListener = listener;
	}

	// Replays foreground/background events that arrived before a listener was set.
	public static void triggerPendingStates() {
		if (stateListener == null) return;
		// Foreground is replayed before background. A resume clears a pending background, so both
		// are set only when the app went to the background last.
		if (pendingForeground) {
			pendingForeground = false;
			PhoenixCloud instance = PhoenixCloud.getInstance();
			PhoenixThread.execute(new com.applovin.exoplayer2.a.CoinCountOrForegroundRunnable(instance, 3));
		}
		if (pendingBackground) {
			pendingBackground = false;
			PhoenixThread.execute(new MultitaskOutTask());
		}
	}

	/**
	 * Removes the process observer and the activity callbacks registered with the application.
	 */
	public static void unregister() {
		registered = false;
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(instance);
		if (application != null) {
			application.unregisterActivityLifecycleCallbacks(instance);
			application = null;
		}
	}

	public interface PendingStateListener {
	}
}
