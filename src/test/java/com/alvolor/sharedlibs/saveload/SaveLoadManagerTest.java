/*
 * Round-trips a PetLevel through SaveLoadManager using the file "level.sav". saveLevel writes
 * through one manager and waits for isSaving to clear; loadLevel reads into a fresh PetLevel
 * through another. One test checks the values and that the device id survives re-initialising
 * EagerPlayerSettings; the other edits the file and expects the load to keep the default level.
 * setUp clears UserDefaults' static fields so each test binds to its own context.
 */
package com.alvolor.sharedlibs.saveload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.watchxpetandroid.models.pet.PetLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SaveLoadManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UserDefaults.preferences = null;
        UserDefaults.editor = null;
        UserDefaults.init(context);
        Udid.init(context);
        EagerPlayerSettings.init(context);
    }

    private PetLevel saveLevel(int level, int experience) throws InterruptedException {
        PetLevel saved = new PetLevel();
        saved.setLevel(level);
        saved.setExperience(experience);
        SaveLoadManager<PetLevel> manager = new SaveLoadManager<>(context, "level.sav", null);
        manager.setJsonIO(saved);
        manager.saveState();
        // Polls for up to 2 s (200 × 10 ms). The assertion then fails if the save is still
        // running.
        for (int i = 0; i < 200 && manager.isSaving; i++) {
            Thread.sleep(10);
        }
        assertFalse(manager.isSaving);
        return saved;
    }

    private PetLevel loadLevel() {
        PetLevel loaded = new PetLevel();
        SaveLoadManager<PetLevel> manager = new SaveLoadManager<>(context, "level.sav", null);
        manager.setJsonIO(loaded);
        manager.load();
        return loaded;
    }

    @Test
    public void saveIsReadBackByANewManagerAndTheDeviceIdStays() throws Exception {
        String udid = EagerPlayerSettings.getUniqueDeviceIdentifier();
        saveLevel(3, 40);

        // Re-initialising stands in for a restart. The device id read before the save must be the
        // same after.
        EagerPlayerSettings.init(context);
        PetLevel loaded = loadLevel();
        assertEquals(3, loaded.getLevel());
        assertEquals(40, loaded.getExperience());
        assertEquals(udid, EagerPlayerSettings.getUniqueDeviceIdentifier());
    }

    @Test
    public void alteredSaveIsNotLoaded() throws Exception {
        saveLevel(3, 40);
        File file = new File(context.getFilesDir(), "level.sav");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Changes only the level text in the saved file. If the file does not contain exactly
        // "level":3, nothing is replaced and the load below returns 3, failing the test.
        Files.write(file.toPath(), text.replace("\"level\":3", "\"level\":9").getBytes(StandardCharsets.UTF_8));

        // A PetLevel that nothing was loaded into reads as level 0, so 0 shows the altered file
        // was refused.
        assertEquals(0, loadLevel().getLevel());
    }
}
