/*
 * Event reporting whether notifications are enabled; the flag is autoboxed to Boolean for the
 * Event constructor and kept as a primitive in notificationsEnabled, which isNotificationsEnabled
 * returns.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class NotificationSettingUpdatedEvent  extends Event<Object, Boolean> {

    /**
     * The false default never outlasts construction, because the only constructor always assigns
     * the argument to this field.
     */
    public boolean notificationsEnabled = false;

    public NotificationSettingUpdatedEvent(@Nullable Object tag, @NonNull boolean _notificationsEnabled) {
        super(tag,  _notificationsEnabled);
        notificationsEnabled = _notificationsEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Override
    @NonNull
    public int getId() {
        return R.string.event_notification_setting_updated;
    }
}
