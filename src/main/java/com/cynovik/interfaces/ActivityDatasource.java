package com.cynovik.interfaces;

import android.app.Activity;

/**
 * Gives the activity on screen, for measurements that need a window.
 */
public interface ActivityDatasource {
    Activity getActiveActivity();
}
