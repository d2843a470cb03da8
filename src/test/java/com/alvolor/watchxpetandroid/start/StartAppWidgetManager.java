package com.alvolor.watchxpetandroid.start;

import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part for the app's widget (a shadow the start's tests use, see robolectric.properties here): after
 * its first draw the app sends only the changed views with partiallyUpdateAppWidget, which Robolectric's widget
 * manager drops; the launcher applies them to the widget it shows. It applies each update on its main thread (a
 * progress bar built on another thread never redraws a new progress).
 */
@Implements(AppWidgetManager.class)
public class StartAppWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, views));
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View shown = getViewFor(appWidgetId);
            if (shown != null) {
                views.reapply(RuntimeEnvironment.getApplication(), shown);
            }
        });
    }
}
