/*
 * Button handler that asks the shared game handler to sync its config; the click does nothing
 * else.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.view.View;

import com.alvolor.watchxpetandroid.core.GameHandler;

public final class SyncConfigClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        GameHandler.sharedInstance().syncConfig();
    }
}
