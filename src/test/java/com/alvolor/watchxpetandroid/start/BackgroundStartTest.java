package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolor.sharedlibs.cloudtest.RemoteDataManager;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The jobs behind the screens, from the start: the config from the asset, cached (J1); the UDID login's failure
 *  path and the save when the user leaves (J2); the banner, and the interstitial after five pet actions (J5); the
 *  log server receiving the session's events (J6) and the geo-IP lookup (J8). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class BackgroundStartTest {
    @Test
    public void jobsBehindTheScreensRunFromTheStart() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/background"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        assertTrue(new File(files, "configwatchxpetconfig.json").length() > 0);
        assertTrue(new File(files, "configsmallwatchxpetconfig.json").length() > 0);
        driver.tap("menuBarPlayIcon");
        assertEquals("Walking", driver.text("menuItem1Name#0"));
        driver.tap("menuBarHomeIcon");
        assertTrue(((ViewGroup) driver.find("ad_container")).getChildCount() > 0);

        RemoteDataManager cloud = GameHandler.sharedInstance().getCloudManager().remoteDataManager;
        assertFalse(cloud.authenticated || cloud.authenticating);
        assertTrue(logged("RemoteDataManager", "AUTH DID FAIL!"));

        driver.hatch();
        driver.tap("claimButton");
        driver.tap("feedActionLayout");
        driver.tap("waterActionLayout");
        assertEquals(null, driver.current().findViewById(R.id.commercialText));
        driver.tap("playActionLayout");
        TextView commercial = driver.current().findViewById(R.id.commercialText);
        assertEquals("Back to the game", commercial.getText().toString()); // the break, the ad, then back
        assertFalse(commercial.isShown());

        File save = new File(files, "user.sav");
        long saved = save.lastModified();
        Thread.sleep(1100);
        driver.leave();
        assertTrue(save.lastModified() > saved);
        assertTrue(logged("RemoteDataManager", "UPLOAD DATA"));

        // First_Launch is not waited for: the splash logs it while the log client may still be starting on its own
        // thread, and the client drops events until it has started (the app's own order, on a device as well).
        for (int i = 0; i < 30 && !names().contains("App_Launch"); i++) {
            driver.waitSeconds(1); // the log client sends its batch as the device's time passes
        }
        assertTrue(names().contains("App_Launch"));
        assertTrue(StartApplication.logServer.requests.contains("/platform2/getCountryWithIP.php"));
    }

    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonObject log : StartApplication.logServer.logs) {
            names.add(log.has("name") ? log.get("name").getAsString() : log.get("type").getAsString());
        }
        return names;
    }
}
