/*
 * Runs one of several unrelated tasks chosen by an integer kind, each against a target object cast
 * to the type that task expects. The constructor fixes both values, and run dispatches on kind:
 * saving a tracker's state to a file, refreshing a list adapter, starting meditation animations,
 * finishing a game init step, unloading a sound, or, for any other kind, clearing a log queue. A
 * target whose class does not match its kind fails with a ClassCastException when run is called.
 */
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

public final class SaveInitOrCleanupRunnable implements Runnable {
    public final int kind;
    /**
     * Must be an instance of the class that the case for kind casts it to.
     */
    public final Object target;

    public SaveInitOrCleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        switch (this.kind) {
            case 2:
                SolriNoProviderViewLimitTracker solriNoProviderViewLimitTracker = (SolriNoProviderViewLimitTracker) this.target;
                JSONObject saveJson = new JSONObject();
                try {
                    // A missing tracked date is set to now and stored back on the tracker, so
                    // later saves write the same timestamp.
                    Date date = solriNoProviderViewLimitTracker.trackedDate;
                    if (date == null) {
                        date = new Date();
                        solriNoProviderViewLimitTracker.trackedDate = date;
                    }
                    saveJson.put("trackedDate", date.getTime());
                    HashMap providerMaps = new HashMap();
                    // Loops over a copy of the tracked providers, so changes to the live map
                    // during the loop do not disturb it.
                    for (String identifier : new ConcurrentHashMap<>(solriNoProviderViewLimitTracker.trackedProviders).keySet()) {
                        providerMaps.put(identifier, solriNoProviderViewLimitTracker.getOrCreateProvider(identifier).mapValue());
                    }
                    saveJson.put("providerMaps", providerMaps);
                    String json;
                    synchronized (saveJson) {
                        json = saveJson.toString();
                    }
                    // Any failure while building or writing is only printed, and the flag reset
                    // below still runs.
                    SaveFileHelper.save(solriNoProviderViewLimitTracker.context, "trackedprovider.sav", json, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isSaving is cleared even after a failed save; a save requested meanwhile leads
                // to exactly one more save call, with the pending flag cleared first.
                solriNoProviderViewLimitTracker.isSaving = false;
                if (solriNoProviderViewLimitTracker.hasPendingSave) {
                    solriNoProviderViewLimitTracker.hasPendingSave = false;
                    solriNoProviderViewLimitTracker.save();
                    break;
                }
                break;
            case 3:
                ((FaqListAdapter) this.target).notifyDataSetChanged();
                break;
            case 4:
                MeditationActivity.runPrepareAnimations((MeditationActivity) this.target);
                break;
            case 5:
                GameHandler gameHandler = (GameHandler) this.target;
                // Negative values give this thread a higher priority than the default of zero.
                android.os.Process.setThreadPriority(-4);
                gameHandler.kaAppUpdates = new KaAppUpdates(gameHandler.context, EagerPlayerSettings.getUniqueDeviceIdentifier());
                gameHandler.onInitTaskFinished(com.alvolor.watchxpetandroid.R.string.config_dependent_managers_initialization_2);
                break;
            case 6:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
                try {
                    // An unload failure is logged rather than thrown, so run still returns
                    // normally.
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.hazardHitSound);
                    break;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    break;
                }
            // Any kind not listed above, including 0 and 1, takes this branch.
            default:
                LogQueue logQueue = (LogQueue) this.target;
                Konsole.d("LogQueue", "drop");
                logQueue.queue.clear();
                logQueue.inFlight.clear();
                logQueue.seenUuidHashes.clear();
                break;
        }
    }
}
