package androidx.work.impl.constraints.trackers;

import android.os.Process;

import com.alvolor.watchxpetandroid.config.ConfigHandler;

import org.json.JSONObject;

// Runs one of several unrelated callbacks with a target and a config, chosen by the kind.
public final class SaveMainConfigRunnable implements Runnable {
    /**
     * Selects the branch in run(); the build tool's library cases are cut, so every value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object mainConfig;

    public SaveMainConfigRunnable(int kind, Object target, Object mainConfig) {
        this.kind = kind;
        this.target = target;
        this.mainConfig = mainConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                ConfigHandler configHandler = (ConfigHandler) this.target;
                configHandler.getClass();
                // Moves the calling thread to background priority, and it stays there after
                // this task returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The flag is set before the notification below, so the notification sees the
                // result of this save.
                configHandler.isMainConfigLoaded = configHandler.saveConfig("watchxpetconfig.json", (JSONObject) this.mainConfig);
                configHandler.notifyCacheUpdateIfReady();
                return;
        }
    }
}
