/*
 * Runs one of four actions on target, chosen by kind: write a save file, refresh a game activity's
 * UI, refresh the pet tab, or load the general sounds. The save step reads JSON from the manager's
 * jsonIO, stamps it with the device id and a hash, writes it through SaveFileHelper and passes the
 * result to saved. A kind with no case does nothing.
 */
package androidx.room;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.kaServerUtils.KaServerUtils;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivityListener;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import org.json.JSONObject;

/**
 * One task that runs a single action chosen by kind on the object in target. Kinds 2, 3, 5 and 6
 * each have their own case; the build tool's library cases and an unselected case are cut.
 */
public final class SaveRefreshSoundTask implements Runnable {
    public final int kind;
    public final Object target;

    public SaveRefreshSoundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                SaveLoadManager saveLoadManager = (SaveLoadManager) this.target;
                // With no jsonIO there is nothing to write, so only the isSaving flag is reset to
                // false.
                if (saveLoadManager.jsonIO == null) {
                    if (saveLoadManager.isSaving) {
                        saveLoadManager.isSaving = false;
                        return;
                    }
                    return;
                }
                try {
                    JSONObject json = saveLoadManager.jsonIO.getJSON();
                    json.put("udid", EagerPlayerSettings.getUniqueDeviceIdentifier());
                    // udid is put in first, so the JSON passed to generateHash already holds it.
                    json.put("hash", KaServerUtils.generateHash(json, "udid"));
                    // saved is called only when building the JSON and writing the file both finish
                    // without throwing.
                    saveLoadManager.saved(SaveFileHelper.save(saveLoadManager.context, saveLoadManager.saveName, json.toString(), saveLoadManager.saveSubfolder, true));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                ((WildpawGameActivityListener) this.target).gameActivity.updateUI();
                return;
            case 5:
                MainPetTabFragment.refreshPetTab((MainPetTabFragment) this.target);
                return;
            case 6:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.target;
                try {
                    // If this load throws, the exp load and initPetSounds are skipped and the
                    // error is logged.
                    watchPetSoundManager.genericSound = watchPetSoundManager.soundManager.loadSound(R.raw.generic, 1);
                    watchPetSoundManager.expSound = watchPetSoundManager.soundManager.loadSound(R.raw.exp, 1);
                    // initPetSounds runs only after the generic and exp sounds have loaded.
                    watchPetSoundManager.initPetSounds();
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
