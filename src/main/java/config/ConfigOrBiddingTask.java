package config;

import android.os.Process;

import com.alvolor.watchxpetandroid.config.ConfigHandler;

import org.json.JSONObject;

/**
 * Runs the job chosen by action: 0 saves the small config. Target and argument types depend on
 * action; a mismatch throws ClassCastException.
 */
public final class ConfigOrBiddingTask
implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public ConfigOrBiddingTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ConfigHandler configHandler = (ConfigHandler)this.target;
                JSONObject config = (JSONObject)this.argument;
                // At background priority, saving the config yields to foreground work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                configHandler.isSmallConfigLoaded = configHandler.saveConfig("smallwatchxpetconfig.json", config);
                configHandler.notifyCacheUpdateIfReady();
            }
        }
    }
}
