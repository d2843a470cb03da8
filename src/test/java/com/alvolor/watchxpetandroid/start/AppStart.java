package com.alvolor.watchxpetandroid.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start: `mvn -B test -Dtest=AppStart -Dsteps="tap:ID,type:ID=TEXT,scroll:ID=POSITION,wait:SECONDS,back"`.
 * Runs the app from its launcher activity and writes every screen it reaches to target/start (or -Dstart.out).
 * -Dstart.log=1 prints the app's log.
 * -Dstart.state=DIR keeps the app's saved data in DIR between runs (read at the start, written at the end).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        if (System.getProperty("start.log") != null) {
            ShadowLog.stream = System.out;
        }
        StartDriver driver = new StartDriver(new File(System.getProperty("start.out", "target/start")));
        driver.launch();
        for (String step : System.getProperty("steps", "").split(",(?!\\d)")) { // not in touch:ID@X,Y
            if (!step.trim().isEmpty()) {
                driver.step(step.replaceAll("^\\s+", "")); // trailing spaces may be typed text
            }
        }
        driver.settle();
        driver.leave();
        StartApplication.save(RuntimeEnvironment.getApplication());
        System.out.println("screens: " + driver.screens());
    }
}
