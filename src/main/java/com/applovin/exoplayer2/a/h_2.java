package com.applovin.exoplayer2.a;

import com.alvolor.watchxpetandroid.config.ConfigHandler;

import org.json.JSONObject;

public final class h_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public h_2(Object obj, Object obj2, int i, Object obj3) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
        this.f = obj3;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        int i = this.c;
        switch (i) {
            default:
                ConfigHandler configHandler = (ConfigHandler) this.d;
                JSONObject jSONObject = (JSONObject) this.e;
                JSONObject jSONObject2 = (JSONObject) this.f;
                // 10 is Android's background priority, so writing the configs yields to more
                // urgent threads.
                android.os.Process.setThreadPriority(10);
                // The small config is written before the main one. Each loaded flag records only
                // its own saveConfig result.
                configHandler.isSmallConfigLoaded = configHandler.saveConfig("smallwatchxpetconfig.json", jSONObject);
                configHandler.isMainConfigLoaded = configHandler.saveConfig("watchxpetconfig.json", jSONObject2);
                configHandler.notifyCacheUpdateIfReady();
                return;
        }
    }
}
