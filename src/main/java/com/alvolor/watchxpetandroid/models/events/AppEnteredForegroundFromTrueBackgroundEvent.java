/*
 * Payload-free event, separate from the plain foreground event, identified by the
 * event_app_entered_foreground_from_true_background string resource id returned from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class AppEnteredForegroundFromTrueBackgroundEvent extends Event {

    @Override
    @NonNull
    public int getId() {
        return R.string.event_app_entered_foreground_from_true_background;
    }
}
