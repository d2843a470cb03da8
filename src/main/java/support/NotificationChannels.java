/*
 * Static helper that builds a default-importance notification channel under a fixed fallback
 * channel ID, labeled with the given name.
 */
package support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.webkit.WebSettings;

public final class NotificationChannels {
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void noop() {
    }
}
