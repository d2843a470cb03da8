/*
 * Loads the main and small JSON configs into one shared Config, choosing between bundled asset
 * copies and encrypted cached copies. It keeps them fresh by downloading remote config on a timer.
 * initMainConfig and initSmallConfig pick a source through versionLoadingHelper. When the data did
 * not come from the cache, they pass it to a runnable on a new thread. retrieveRemoteData lazily
 * creates a ConfigDownloader with this object as listener. onComplete then queues a
 * ConfigUpdateTask on handlerThread, and startUpdateInterval repeats the fetch in a
 * self-rescheduling chain.
 */
package com.alvolor.watchxpetandroid.config;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.SaveMainConfigRunnable;

import com.applovin.exoplayer2.a.SaveBothConfigsRunnable;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.KaFileManager;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.core.GameLoader;
import com.alvolor.watchxpetandroid.util.ConfigVersionLoadingHelper;

import config.ConfigOrBiddingTask;
import config.ConfigUpdateTask;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ConfigHandler implements ConfigDownloaderListener {

    public final Context context;
    public final Config config;
    public final KaHandlerThread handlerThread;

    /**
     * Created lazily on the first retrieveRemoteData call and reused for every later fetch.
     */
    public ConfigDownloader configDownloader;
    /**
     * Last computed refresh delay, written by startUpdateInterval from the configured value in
     * seconds.
     */
    public long updateIntervalMillis;
    public final ConfigVersionLoadingHelper versionLoadingHelper;
    
    public ConfigHandler(Context _context) {
        handlerThread = new KaHandlerThread("ConfigHandler");
        context = _context;
        config = new Config();
        versionLoadingHelper = new ConfigVersionLoadingHelper();
    }

    /**
     * Whether the small and main configs are loaded; both must be set before the cache update is reported
     */
    public boolean isSmallConfigLoaded = false;
    public boolean isMainConfigLoaded = false;

    /**
     * Saves the @param JSONObject into a file with filename
     */
    public final boolean saveConfig(String fileName, JSONObject jsonObject) {
        // A null object saves nothing and reports false.
        if (jsonObject == null) {
            return false;
        }

        //SAVE jsonObject as file via SaveFileHelper.save
        String displayName = "config".concat(fileName);
        String content = jsonObject.toString();
        // The cached copy is stored encrypted under the "config"-prefixed name, and the init
        // methods read it back by that same name.
        boolean isEncrypted = true;
        boolean saveConfigResult = SaveFileHelper.save(context, displayName, content, null, isEncrypted);

        // Debuggable builds also write a plain copy to the public Music directory under the bare
        // fileName and log it. The return value reflects only the encrypted save.
        if (AppInfo.debuggable()) {
            //DEBUG use only, save to external storage
            String externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
            new KaFileManager().writeOnExternal(context, jsonObject.toString().getBytes(), externalPath, KaFileManager.FilePermission.Public, fileName);
            Log.e("ConfigHandler", "============CONFIG SAVED============");
            Log.e("ConfigHandler", jsonObject.toString());
        }

        return saveConfigResult;
    }

    /**
     * Reads a bundled JSON asset by relative path, for example "json/watchxpetconfig.json",
     * through JSONHelper in binary mode.
     */
    public final JSONObject loadBinaryConfig(String fileName) {
        return JSONHelper.convertJSONStringToJSONObject(context, fileName, JSONHelper.JSONHelperMode.GET_FROM_BINARY);
    }


    /**
     * Splits a combined downloaded JSON into its small and main parts and applies both to config
     * at once on the calling thread. It then passes both parts to a runnable on a separate thread.
     * Finally it records the last-update time and clears the binary flag.
     */
    public final void updateConfig(JSONObject jsonObject) {
        final JSONObject smallJSONObject = config.getSmallConfigFromJSONObject(jsonObject);
        final JSONObject mainJSONObject = config.getMainConfigFromJSONObject(jsonObject);

        config.updateSmallConfig(smallJSONObject);
        config.updateMainConfig(mainJSONObject, context);

        Thread updateCacheConfig = new Thread(new SaveBothConfigsRunnable(this, smallJSONObject, 2, mainJSONObject),
                "ConfigHandlerThread-updateBothConfig");
        updateCacheConfig.start();

        config.saveLastUpdate();
        config.setIsUsingBinaryConfig(false);
    }

    public final void notifyCacheUpdateIfReady() {
        // Runs the version helper's cache-update callback only when both flags are true; otherwise
        // it does nothing.
        if (isMainConfigLoaded && isSmallConfigLoaded) {
            versionLoadingHelper.onUpdateCacheConfig();
        }
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Fills in, from bundled assets, only whichever config has not yet been initialized, leaving
     * an already-loaded one untouched. Each newly loaded object goes to a runnable on its own
     * thread.
     */
    public void initConfigUsingBinary() {
        boolean isMainConfigupdated = config.hasMainConfigInitialized();
        if (!isMainConfigupdated) {
            JSONObject mainJSONObject = loadBinaryConfig("json/watchxpetconfig.json");
            config.updateMainConfig(mainJSONObject, context);
            Thread updateCacheConfig = new Thread(new SaveMainConfigRunnable(2, this, mainJSONObject),
                    "ConfigHandlerThread-initConfigUsingBinary1");
            updateCacheConfig.start();

        }

        boolean isSmallConfigUpdated = config.hasSmallConfigInitialized();
        if (!isSmallConfigUpdated) {
            JSONObject smallJSONObject = loadBinaryConfig("json/smallwatchxpetconfig.json");
            config.updateSmallConfig(smallJSONObject);
            Thread updateCacheConfig = new Thread(new ConfigOrBiddingTask(0, this, smallJSONObject),
                    "ConfigHandlerThread-initConfigUsingBinary2");
            updateCacheConfig.start();
        }

    }

    /**
     * Chooses the main config source. It uses the bundled asset when the version helper says so,
     * also marking the config as binary. Otherwise it uses the cached copy and falls back to the
     * asset when the cache load returns null.
     */
    public void initMainConfig() {
        boolean shouldUpdate = true;
        JSONObject jsonObject;

        boolean shouldUseBinary = versionLoadingHelper.shouldUseBinaryConfig();
        if (shouldUseBinary) {
            config.setIsUsingBinaryConfig(true);
            //use binary (json in /assets)
            jsonObject = loadBinaryConfig("json/watchxpetconfig.json");
        } else {
            //load config from cache
            jsonObject = SaveFileHelper.loadDataAsJSONObject(context, "config".concat("watchxpetconfig.json"));

            boolean isJsonObjectNotNull = jsonObject != null;
            if (!isJsonObjectNotNull) {
                //use cached json but somehow failed, load binary instead
                jsonObject = loadBinaryConfig("json/watchxpetconfig.json");
            } else {
                // The data came from the cache, so no background thread is started.
                shouldUpdate = false;
            }
        }

        config.updateMainConfig(jsonObject, context);
        // Only data loaded from the asset is passed on to the background runnable.
        if (shouldUpdate) {
            Thread updateCacheConfig = new Thread(new SaveMainConfigRunnable(2, this, jsonObject),
                    "ConfigHandlerThread-initMainConfig");
            updateCacheConfig.start();
        }
    }

    /**
     * Makes the same source choice as initMainConfig for the small config, except that it never
     * sets the binary-config flag.
     */
    public void initSmallConfig() {
        boolean shouldUpdate = true;
        JSONObject jsonObject;

        boolean shouldUseBinary = versionLoadingHelper.shouldUseBinaryConfig();
        if (shouldUseBinary) {
            //use binary (json in /assets)
            jsonObject = loadBinaryConfig("json/smallwatchxpetconfig.json");
        } else {
            //load config from cache
            String displayName = "config".concat("smallwatchxpetconfig.json");
            jsonObject = SaveFileHelper.loadDataAsJSONObject(context, displayName);

            boolean isJsonObjectNotNull = jsonObject != null;
            if (!isJsonObjectNotNull) {
                //use cached json but somehow failed, load binary instead
                jsonObject = loadBinaryConfig("json/smallwatchxpetconfig.json");
            } else {
                shouldUpdate = false;
            }
        }

        config.updateSmallConfig(jsonObject);

        if (shouldUpdate) {
            Thread updateCacheConfig = new Thread(new ConfigOrBiddingTask(0, this, jsonObject),
                    "ConfigHandlerThread-initSmallConfig");
            updateCacheConfig.start();
        }
    }

    @Override
    public void onComplete(@NonNull JSONObject jsonObject) {
        // Guards against null despite @NonNull: a missing result is logged and dropped rather than
        // applied.
        if (jsonObject == null) {
            Log.e("ConfigHandler", "onComplete jsonObject null");
            return;
        }

        // Applying the result is queued on handlerThread instead of running on the thread that
        // delivered it.
        handlerThread.doRunnable(new ConfigUpdateTask(this, jsonObject));
    }


    /**
     * A failed download leaves the current config unchanged.
     */
    @Override
    public void onFail(@NonNull Throwable error) {

    }

    /*
       Goes to url address to retrieve remote json
    */
    synchronized public void retrieveRemoteData() {
        // The method is synchronized, so concurrent callers create at most one downloader.
        if (configDownloader == null)
            configDownloader = new ConfigDownloader(this);
        configDownloader.start();
    }

    public String cachedHashKey;

    public void setCachedHashKey(String key) {
        cachedHashKey = key;
    }
    
    /**
     * Schedules one remote fetch after the configured delay on the GameLoader looper. The posted
     * task moves to handlerThread, starts a fetch and then calls this method again, so every run
     * re-reads the interval. Each outside call starts another independent chain.
     */
    public void startUpdateInterval() {
        // The default is 1800 seconds (30 minutes). It is kept when the key is missing or not an
        // int.
        int updateIntervalSec = 60 * 30;
        try {
            updateIntervalSec = config.gameConfig.getInt("configUpdateIntervalInSeconds");
        } catch (Exception e) {
            // Catch the json parsing exception
            Log.e("ConfigHandler", "updateMainConfig interval error", e);
        }
        // For example, 1800 s becomes 1,800,000 ms.
        updateIntervalMillis = TimeUnit.SECONDS.toMillis(updateIntervalSec);
        
        Handler handler = new Handler(GameLoader.getLooper());
        Runnable retrieveRemoteRunnable = () -> {
            handlerThread.doRunnable(new Runnable() {
                @Override
                public void run() {
                    retrieveRemoteData();
                    // The next delay is scheduled right after the fetch is started, without
                    // waiting for it to finish.
                    startUpdateInterval();
                }
            });
        };
        handler.postDelayed(retrieveRemoteRunnable, updateIntervalMillis);
        
        
    }
}
