/*
 * Hashes the incoming config with MD5 and, unless the hash equals the handler's cached hash,
 * applies the config through the handler's updateConfig. It then dispatches a
 * ConfigUpdateCompleteEvent that carries the config. The handler's cachedHashKey is read and
 * written here, so it is state shared between runs.
 */
package config;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.watchxpetandroid.config.ConfigHandler;
import com.alvolor.watchxpetandroid.config.ConfigUpdateCompleteEvent;

import org.json.JSONObject;

public final class ConfigUpdateTask
implements Runnable {
    public final ConfigHandler handler;

    public final JSONObject config;

    public ConfigUpdateTask(ConfigHandler handler, JSONObject config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final void run() {
        String hash = KaServerUtils.md5(config.toString());
        String cachedHash = handler.cachedHashKey;
        // Only apply the config when it differs from the last applied one.
        if (cachedHash != null) {
            // A null hash or an equal hash does nothing; only a different non-null hash is stored,
            // applied and announced.
            if (hash != null && !hash.equals(cachedHash)) {
                handler.cachedHashKey = hash;
                ConfigUpdateCompleteEvent configUpdateCompleteEvent = new ConfigUpdateCompleteEvent(null, config);
                handler.updateConfig(config);
                EagerEventDispatcher.dispatch(configUpdateCompleteEvent);
            }
            return;
        }
        // With no cached hash yet, the config is applied and announced without any comparison.
        ConfigUpdateCompleteEvent configUpdateCompleteEvent = new ConfigUpdateCompleteEvent(null, config);
        handler.updateConfig(config);
        EagerEventDispatcher.dispatch(configUpdateCompleteEvent);
    }
}
