/*
 * Process-wide diagnostics: static flags record whether an instance was built, whether the session
 * manager was deserialized and whether a session started. The checks report problems to one
 * optional error listener. getDetails folds these flags and debugInfo into the text sent with each
 * report.
 */
package com.miterix;

import com.miterix.interfaces.PhoenixErrorListener;

public class PhoenixErrorChecker {
	public static boolean initialized;
	public static boolean deserialized;
	public static boolean startedSession;
	public static Session currentSession;
	public static String debugInfo = "";
	public static PhoenixErrorListener listener = null;

	public static void checkAfterMultiTaskInSession(final Session session) {
		if (listener != null && session == null) {
			listener.onError("start error, no current session", PhoenixErrorChecker.getDetails( ), new Exception());
		}
	}

	public static void checkBeforeMultitask(final SessionMan session) {
		if (listener == null) return;
		// A missing current session or an empty session list both count as a pause error.
		if (session.getCurrentSession() == null || session.getSessions().size() == 0) {
			listener.onError("pause error, no current session ", PhoenixErrorChecker.getDetails( ), new Exception());
		}
	}

	public static void debugStartSession(final String info) {
		debugInfo = info;
	}

	public static String getDetails() {
		String sessId = "";
		if (currentSession != null) {
			sessId = currentSession.ID;
		}
		final StringBuilder builder = new StringBuilder();
		// Example output: " init:true deserialized:false startedSession:true currentSession:"
		// followed by the session id, then a newline and debugInfo. The id is empty until
		// startSessionCalled records a session.
		builder.append(" init:").append(initialized).append(" deserialized:").append(deserialized).append(" startedSession:").append(startedSession).append(" currentSession:").append(sessId);
		builder.append("\n").append(debugInfo);
		return builder.toString();
	}

	public static void initializePhoenixCalled( ) {
		initialized = true;
	}

	public static void logErrorSessionManData(long lastSessionLeft, int sessionSize) {
		if (listener == null) return;
		listener.onError("SessionMan null current session", "last:" + lastSessionLeft + " index:" + sessionSize, new Exception());
	}

	public static void onException(String tag, String msg, Exception cause) {
		// With no listener set, the report is dropped.
		if (listener != null) {
			listener.onError(tag, msg, cause);
		}
	}

	public static void sessionManDeserialized( ) {
		deserialized = true;
	}

	public static void setListener(PhoenixErrorListener callback) {
		listener = callback;
	}

	public static void startSessionCalled(Session s) {
		startedSession = true;
		currentSession = s;
	}
}
