package androidx.work.impl.constraints.trackers;

import com.alvolor.watchxpetandroid.config.ConfigHandler;

import org.json.JSONObject;

// Runs one of several unrelated callbacks with a target and an argument, chosen by the tag.
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(); the build tool's library cases are cut, so every value takes
     * the default branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public a_2(int i, Object obj, Object argument) {
        this.c = i;
        this.d = obj;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.c;
        Object argument = this.e;
        Object target = this.d;
        switch (tag) {
            default:
                ConfigHandler configHandler = (ConfigHandler) target;
                JSONObject jsonObject = (JSONObject) argument;
                configHandler.getClass();
                // Moves the calling thread to background priority (10), and it stays there after
                // this task returns.
                android.os.Process.setThreadPriority(10);
                // The flag is set before the notification below, so the notification sees the
                // result of this save.
                configHandler.isMainConfigLoaded = configHandler.saveConfig("watchxpetconfig.json", jsonObject);
                configHandler.notifyCacheUpdateIfReady();
                return;
        }
    }
}
