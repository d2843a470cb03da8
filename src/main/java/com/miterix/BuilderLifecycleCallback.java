/*
 * Empty class that only implements PhoenixLifecycleObserver's member-less PendingStateListener
 * interface.
 */
package com.miterix;

public final class BuilderLifecycleCallback implements PhoenixLifecycleObserver.PendingStateListener {
}
