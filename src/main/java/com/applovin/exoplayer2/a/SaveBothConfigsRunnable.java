/*
 * Saves both game configs off the caller's thread: it lowers its own thread's priority, writes the
 * small config and then the main one through the ConfigHandler, stores each save's result as that
 * config's loaded flag, and then asks the handler to announce a cache update if it is ready.
 */
package com.applovin.exoplayer2.a;

import android.os.Process;

import com.alvolor.watchxpetandroid.config.ConfigHandler;

import org.json.JSONObject;

public final class SaveBothConfigsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object smallConfig;
    public final Object mainConfig;

    public SaveBothConfigsRunnable(Object target, Object smallConfig, int kind, Object mainConfig) {
        this.kind = kind;
        this.target = target;
        this.smallConfig = smallConfig;
        this.mainConfig = mainConfig;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        switch (this.kind) {
            default:
                ConfigHandler configHandler = (ConfigHandler) this.target;
                // Writing the configs at background priority yields to more urgent threads.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                configHandler.isSmallConfigLoaded = configHandler.saveConfig("smallwatchxpetconfig.json", (JSONObject) this.smallConfig);
                configHandler.isMainConfigLoaded = configHandler.saveConfig("watchxpetconfig.json", (JSONObject) this.mainConfig);
                // Runs only after both flags are set, so the handler judges readiness from the
                // outcome of both saves.
                configHandler.notifyCacheUpdateIfReady();
                return;
        }
    }
}
