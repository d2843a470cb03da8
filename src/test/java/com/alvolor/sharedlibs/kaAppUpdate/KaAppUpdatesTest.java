/*
 * Writes the cached update-check file directly, builds KaAppUpdates on it and checks what it reads
 * back. A newer build for this package is reported. An equal version, or another package, is not.
 * isOptional 0 with a popup delay of 0 hours gives a Required update.
 */
package com.alvolor.sharedlibs.kaAppUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvolor.sharedlibs.SaveFileHelper;
import com.alvolor.sharedlibs.core.EagerPlayerSettings;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.core.UserDefaults;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KaAppUpdatesTest {

    @Test
    public void updateCheckIsReadFromTheCachedFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clears UserDefaults' static preferences and editor before init, so they are created for
        // this test's application.
        UserDefaults.preferences = null;
        UserDefaults.editor = null;
        UserDefaults.init(context);
        Udid.init(context);
        EagerPlayerSettings.init(context);
        String pkg = context.getPackageName();
        JSONObject app = new JSONObject().put("key", pkg).put("latestBuild", "2.10.0").put("isOptional", "0");
        JSONObject cached = new JSONObject()
                .put("applications", new JSONObject().put(pkg, app))
                .put("config", new JSONObject().put("ShowRequiredPopupDelayHrs", "0"));
        // The file is saved under the name KaAppUpdates reads its cache from, before the object is
        // built.
        assertTrue(SaveFileHelper.save(context, "appUpdateAppUpdate.json", cached.toString(), null, true));

        KaAppUpdates updates = new KaAppUpdates(context, pkg);
        // Versions compare part by part as numbers. 2.9.3 is older than 2.10.0 because 9 < 10,
        // even though as plain text "2.9.3" sorts after "2.10.0".
        assertTrue(updates.hasNewUpdate(pkg, "2.9.3"));
        // "2.10" counts as equal to "2.10.0", so no update is reported.
        assertFalse(updates.hasNewUpdate(pkg, "2.10"));
        assertFalse(updates.hasNewUpdate("other.app", "1.0"));
        assertEquals(KaAppUpdates.KaAppUpdateType.Required, updates.updateType());
    }
}
