/*
 * Coordinates startup between the game screen and the game handler. It tracks two static finished
 * flags and notifies registered listeners each time either flag is set to true. Both flags can be
 * read together through isGameHandlerAndGameScreenFinishedInitializing. All state is static, so
 * there is one shared instance for the whole process.
 */
package com.alvolor.sharedlibs.cloudtest;

import java.util.ArrayList;
import java.util.Iterator;

public class LoadingSyncHelper {

	public interface LoadingSyncHelperListener {
		void gameScreenInitializationDidFinish();

		void gameHandlerInitializationDidFinish();
	}

	/**
	 * This raw list holds LoadingSyncHelperListener objects and also serves as the lock for
	 * adding, removing and notifying. The lock makes those three operations exclude one another.
	 */
	final public static ArrayList listeners = new ArrayList();

	/**
	 * The flags are public, so assigning them directly skips listener notification.
	 */
	public static boolean gameScreenFinishedInitializing;
	public static boolean gameHandlerFinishedInitializing;

	// ---------------------------------------------
	// region Add And Remove Listeners
	// ---------------------------------------------

	public static void addListener(LoadingSyncHelperListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public static void removeListener(LoadingSyncHelperListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}
	// endregion

	// ---------------------------------------------
	// region Game Screen Initialization
	// ---------------------------------------------

	public static void setGameScreenIsFinishedInitializing(boolean isFinishedInitializing) {
		// The flag is set before listeners run, so callbacks see the new state. Passing false only
		// stores it and notifies no one.
		gameScreenFinishedInitializing = isFinishedInitializing;

		if (isFinishedInitializing) {
			synchronized (listeners) {
				for (Iterator i = listeners.iterator(); i.hasNext(); ) {
					LoadingSyncHelperListener tmpListener = (LoadingSyncHelperListener) i.next();
					tmpListener.gameScreenInitializationDidFinish();
				}
			}
		}
	}

	/**
	 * This only clears the flag. Passing false leaves the flag as it was rather than setting it to
	 * true.
	 */
	public static void setGameScreenInitializing(boolean isInitializing) {
		if (isInitializing)
			gameScreenFinishedInitializing = false;
	}

	// endregion

	// ---------------------------------------------
	// region GameHandler Initialization
	// ---------------------------------------------

	public static void setsIsGameHandlerFinishedInitializing(boolean isFinishedInitializing) {
		// The same order as for the game screen applies: store first, then notify, and only when
		// the value is true.
		gameHandlerFinishedInitializing = isFinishedInitializing;

		if (isFinishedInitializing) {
			synchronized (listeners) {
				for (Iterator i = listeners.iterator(); i.hasNext(); ) {
					LoadingSyncHelperListener tmpListener = (LoadingSyncHelperListener) i.next();
					tmpListener.gameHandlerInitializationDidFinish();

				}
			}
		}
	}

	public static boolean isGameHandlerFinishedInitializing() {
		return gameHandlerFinishedInitializing;
	}

	/**
	 * This is true only after both setters have been called with true and neither has since been
	 * cleared.
	 */
	public static boolean isGameHandlerAndGameScreenFinishedInitializing() {
		return gameScreenFinishedInitializing && gameHandlerFinishedInitializing;
	}

	// endregion
}
