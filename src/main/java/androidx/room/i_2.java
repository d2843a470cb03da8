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
 * One task that runs a single action chosen by c on the object in d. Codes 2, 3, 5 and 6 each have
 * their own case; the build tool's library cases and an unselected case are cut.
 */
public final class i_2 implements Runnable {
    public final int c;
    public final Object d;

    public i_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 2:
                SaveLoadManager saveLoadManager = (SaveLoadManager) obj;
                // With no JSON source there is nothing to write, so the saving flag is dropped and
                // the save ends here.
                if (saveLoadManager.jsonIO == null) {
                    if (saveLoadManager.isSaving) {
                        saveLoadManager.isSaving = false;
                        return;
                    }
                    return;
                }
                try {
                    JSONObject json = saveLoadManager.jsonIO.getJSON();
                    // The device id goes in before the hash is computed, and the hash is added
                    // last so it is never part of its own input.
                    json.put("udid", EagerPlayerSettings.getUniqueDeviceIdentifier());
                    json.put("hash", KaServerUtils.generateHash(json, "udid"));
                    // The outcome of the file write is passed to saved(). An exception anywhere
                    // above returns without calling it.
                    saveLoadManager.saved(SaveFileHelper.save(saveLoadManager.context, saveLoadManager.saveName, json.toString(), saveLoadManager.saveSubfolder, true));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                ((WildpawGameActivityListener) obj).gameActivity.updateUI();
                return;
            case 5:
                MainPetTabFragment.refreshPetTab((MainPetTabFragment) obj);
                return;
            case 6:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) obj;
                try {
                    // A failure on any load skips the rest, including initPetSounds, and is only
                    // logged.
                    watchPetSoundManager.genericSound = watchPetSoundManager.soundManager.loadSound(R.raw.generic, 1);
                    watchPetSoundManager.expSound = watchPetSoundManager.soundManager.loadSound(R.raw.exp, 1);
                    watchPetSoundManager.initPetSounds();
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
