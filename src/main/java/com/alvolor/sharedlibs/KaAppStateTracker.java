/*
 * Counts the app's created, started and resumed activities from calls the activities make, and
 * reports foreground and background changes to one listener each. The foreground listener fires
 * when the started count goes from 0 to 1, and the background listener fires when it falls back to
 * 0. For example, with one activity, create and then start report the foreground from true
 * background, and stop reports the background with "stop". A new start then reports plain
 * foreground, and a destroy brings the created count to 0 and marks true background again.
 */
package com.alvolor.sharedlibs;

import android.app.Activity;

/**
 * Follows the app's activities to tell when the app enters the foreground or the background. The
 * app is in the "true background" once all its activities were destroyed.
 */
public class KaAppStateTracker {
    public interface OnAppEnterForegroundListener {
        void onAppEnterForeground();

        void onAppEnterForegroundFromTrueBackground();
    }

    public interface OnAppEnterBackgroundListener {
        void onAppEnterBackground(String trigger);
    }

    private static KaAppStateTracker sharedInstance;

    public int createdCount;
    public int startedCount;
    public int resumedCount;
    /**
     * Starts true, so the first start after launch reports onAppEnterForegroundFromTrueBackground.
     */
    public boolean inTrueBackground = true;
    public OnAppEnterForegroundListener foregroundListener;
    public OnAppEnterBackgroundListener backgroundListener;

    public static synchronized KaAppStateTracker getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new KaAppStateTracker();
        }
        return sharedInstance;
    }

    /** True while one of the app's activities is resumed. */
    public static boolean isAppActive() {
        return getSharedInstance().resumedCount > 0;
    }

    public void setOnAppEnterForegroundListener(OnAppEnterForegroundListener listener) {
        foregroundListener = listener;
    }

    public void setOnAppEnterBackgroundListener(OnAppEnterBackgroundListener listener) {
        backgroundListener = listener;
    }

    public void trackActivityCreate() {
        createdCount++;
    }

    public void trackActivityStart() {
        startedCount++;
        if (startedCount == 1 && foregroundListener != null) {
            if (inTrueBackground) {
                foregroundListener.onAppEnterForegroundFromTrueBackground();
            } else {
                foregroundListener.onAppEnterForeground();
            }
        }
        // Cleared on every start, even when no listener was set and no event was sent.
        inTrueBackground = false;
    }

    public void trackActivityResume(Activity activity) {
        resumedCount++;
    }

    public void trackActivityPause() {
        // Clamped at zero so that an unmatched call cannot drive the count negative.
        resumedCount = Math.max(0, resumedCount - 1);
    }

    public void trackActivityStop() {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0 && backgroundListener != null) {
            backgroundListener.onAppEnterBackground("stop");
        }
    }

    public void trackActivityDestroy() {
        createdCount = Math.max(0, createdCount - 1);
        if (createdCount == 0) {
            inTrueBackground = true;
        }
    }
}
