/*
 * Checks that an error logged through one KaErrorLog is written to a file in the app's files
 * directory and read back into queuedLogs by a second instance, which stands in for a restart.
 * Both instances are built by start, so each uses the same setup and becomes the shared instance
 * in turn.
 */
package com.alvolor.sharedlibs.kaErrorLog;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvolor.sharedlibs.utils.KaObjectSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KaErrorLogTest {

    /**
     * Replaces the static sharedInstance before wiring the serializer and context, so whatever
     * reads the shared instance sees this fresh one.
     */
    private static KaErrorLog start(Context context) {
        KaErrorLog log = new KaErrorLog();
        KaErrorLog.sharedInstance = log;
        log.setSerializer(KaObjectSerializer.getSharedInstance());
        log.setContext(context);
        return log;
    }

    @Test
    public void loggedErrorIsKeptForSendingAcrossARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        start(context).logError("Save failed", "slot 1");
        File file = new File(context.getFilesDir(), KaErrorLog.FILENAME);
        // Polls for the file for up to about 5 s (500 × 10 ms), since it may not exist yet when
        // logError returns. The checks below run even if it never appears.
        for (int i = 0; i < 500 && !file.exists(); i++) {
            Thread.sleep(10);
        }

        KaErrorLog restarted = start(context);
        assertTrue(restarted.loadLogs());
        boolean found = false;
        for (HashMap<String, String> entry : restarted.queuedLogs) {
            // With |=, any one matching entry is enough. The description only has to end with
            // "slot 1", so extra text stored before it still passes.
            found |= "Save failed".equals(entry.get("error")) && entry.get("description").endsWith("slot 1");
        }
        assertTrue(restarted.queuedLogs.toString(), found);
    }
}
