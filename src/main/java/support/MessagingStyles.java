/*
 * Static factory that builds a Notification.MessagingStyle from the user's display name.
 */
package support;

import android.app.Notification;

public final class MessagingStyles {
    public static Notification.MessagingStyle createMessagingStyle(CharSequence user) {
        return new Notification.MessagingStyle(user);
    }
}
