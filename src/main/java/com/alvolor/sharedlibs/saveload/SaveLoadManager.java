package com.alvolor.sharedlibs.saveload;

import android.content.Context;

import androidx.room.SaveRefreshSoundTask;

import listeners.DeferredTaskRunnable;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;

import org.json.JSONObject;

/**
 * Saves the JSON of its JsonIO to one file and loads it back. Saves run one at a time on a handler
 * thread; requests made during a save collapse into one more save.
 */
public class SaveLoadManager<T> {
    public static final KaHandlerThread thread = new KaHandlerThread("SaveLoadManagerThread");

    public final Context context;
    public final String saveName;
    /** The key the save is encrypted with, or null for plain text. */
    public final String saveSubfolder;
    public JsonIO jsonIO;
    public boolean isSaving;
    public boolean saveQueued;
    public boolean shouldVerifyFile = true;

    public SaveLoadManager(Context context, String saveName, String password) {
        this.context = context;
        this.saveName = saveName;
        this.saveSubfolder = password;
    }

    public void setJsonIO(JsonIO jsonIO) {
        this.jsonIO = jsonIO;
    }

    public void setShouldVerifyFile(boolean shouldVerifyFile) {
        this.shouldVerifyFile = shouldVerifyFile;
    }

    /**
     * Reads the save and hands it to the JsonIO. A missing file hands it null: nothing was saved
     * yet, the first run. An unreadable or (when verified) tampered file leaves the JsonIO as it is.
     */
    public synchronized void load() {
        if (jsonIO == null) {
            return;
        }
        String saved = SaveFileHelper.loadDataAsString(context, saveName, saveSubfolder);
        if (saved == null) {
            jsonIO.update(null);
            return;
        }
        try {
            JSONObject json = new JSONObject(saved);
            String hash = (String) json.remove("hash");
            if (shouldVerifyFile && (hash == null || !hash.equals(KaServerUtils.generateHash(json, "udid")))) {
                KaErrorLog.getSharedInstance().logError("SaveLoadManager", "Hash mismatch in " + saveName);
                return;
            }
            jsonIO.update(json);
        } catch (Exception e) {
            Log.e("SaveLoadManager", "Loading " + saveName, e);
        }
    }

    public void loadState() {
        load();
    }

    public synchronized void saveState() {
        if (isSaving) {
            saveQueued = true;
            return;
        }
        isSaving = true;
        thread.doRunnable(new SaveRefreshSoundTask(this, 2));
    }

    /** Writes an empty save in place of the current one. */
    public synchronized void resetSaveFile() {
        isSaving = true;
        thread.doRunnable(new DeferredTaskRunnable(this, 1));
    }

    public synchronized void saved(boolean succeeded) {
        if (!succeeded) {
            Log.e("SaveLoadManager", "Saving " + saveName + " failed.");
        }
        isSaving = false;
        if (saveQueued) {
            saveQueued = false;
            saveState();
        }
    }
}
