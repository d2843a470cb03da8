package com.applovin.exoplayer2.a;

import com.solrino.core.SolriNoProviderViewLimitTracker;
import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaAppUpdate.KaAppUpdates;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.MeditationActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.cynovik.Konsole;
import com.miterix.LogQueue;

import faq.FaqListAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class d_2 implements Runnable {
    public final int c;
    public final Object d;

    public d_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        // c selects which task this runnable performs
        switch (this.c) {
            case 2:
                // Serializes the tracker to trackedprovider.sav, then clears isSaving and replays
                // one pending save.
                SolriNoProviderViewLimitTracker solriNoProviderViewLimitTracker = (SolriNoProviderViewLimitTracker) this.d;
                JSONObject jSONObject = new JSONObject();
                try {
                    Date date = solriNoProviderViewLimitTracker.trackedDate;
                    // A missing trackedDate is set to now and stored back, so the saved date
                    // matches the tracker.
                    if (date == null) {
                        date = new Date();
                        solriNoProviderViewLimitTracker.trackedDate = date;
                    }
                    jSONObject.put("trackedDate", date.getTime());
                    HashMap hashMap = new HashMap();
                    // Iterates over a copy of trackedProviders, so concurrent changes to the map
                    // cannot break the loop.
                    for (String str : new ConcurrentHashMap<>(solriNoProviderViewLimitTracker.trackedProviders).keySet()) {
                        hashMap.put(str, solriNoProviderViewLimitTracker.getOrCreateProvider(str).mapValue());
                    }
                    jSONObject.put("providerMaps", hashMap);
                    String json;
                    synchronized (jSONObject) {
                        json = jSONObject.toString();
                    }
                    SaveFileHelper.save(solriNoProviderViewLimitTracker.context, "trackedprovider.sav", json, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                solriNoProviderViewLimitTracker.isSaving = false;
                // The pending flag is cleared before save() is called, so one pending request
                // triggers exactly one more save.
                if (solriNoProviderViewLimitTracker.hasPendingSave) {
                    solriNoProviderViewLimitTracker.hasPendingSave = false;
                    solriNoProviderViewLimitTracker.save();
                    break;
                }
                break;
            case 3:
                ((FaqListAdapter) this.d).notifyDataSetChanged();
                break;
            case 4:
                MeditationActivity.runPrepareAnimations((MeditationActivity) this.d);
                break;
            case 5:
                GameHandler gameHandler = (GameHandler) this.d;
                boolean z = GameHandler.loaded;
                // On Android a negative priority is more urgent. Building KaAppUpdates therefore
                // runs above normal priority.
                android.os.Process.setThreadPriority(-4);
                gameHandler.kaAppUpdates = new KaAppUpdates(gameHandler.context, EagerPlayerSettings.getUniqueDeviceIdentifier());
                gameHandler.onInitTaskFinished(com.alvolor.watchxpetandroid.R.string.config_dependent_managers_initialization_2);
                break;
            case 6:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.d;
                try {
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.hazardHitSound);
                    break;
                } catch (Exception e2) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e2));
                    break;
                }
            default:
                // Drops everything queued or in flight. Clearing seenUuidHashes means earlier
                // UUIDs are no longer filtered as already seen.
                LogQueue logQueue = (LogQueue) this.d;
                Object obj = LogQueue.QUEUE_LOCK;
                Konsole.d("LogQueue", "drop");
                logQueue.queue.clear();
                logQueue.inFlight.clear();
                logQueue.seenUuidHashes.clear();
                break;
        }
    }
}
