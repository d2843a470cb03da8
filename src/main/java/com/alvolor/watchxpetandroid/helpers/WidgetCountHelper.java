/*
 * Returns how many instances of the MainAppWidget home-screen widget are registered for this app,
 * by counting the ids AppWidgetManager reports for that provider. A result of 0 means none are
 * placed.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.alvolor.watchxpetandroid.MainAppWidget;

public class WidgetCountHelper {
    public static int getNumberOfWidgets(Context context)
    {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int ids[] = widgetManager.getAppWidgetIds(new ComponentName(context, MainAppWidget.class));
        return ids.length;
    }
}
