package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** I1: after the first run the user places the home-screen widget; it shows the pet's level and meters, a tap opens
 *  the app, and it follows the pet (the app updates it when it goes to the background). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class WidgetStartTest {
    @Test
    public void widgetShowsThePetAndOpensTheApp() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/widget"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        String level = driver.text("petLevelTextView");
        int hunger = ((ProgressBar) driver.find("feedBar")).getProgress();
        int fun = ((ProgressBar) driver.find("playBar")).getProgress();

        View widget = driver.widget();
        assertEquals("Level " + level, ((TextView) widget.findViewById(R.id.levelTextView)).getText().toString());
        assertEquals(hunger, ((ProgressBar) widget.findViewById(R.id.hungerProgressBar)).getProgress());
        assertEquals(fun, ((ProgressBar) widget.findViewById(R.id.funProgressBar)).getProgress());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.hungerProgressBarLayout).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.loveProgressBarLayout).getVisibility());

        driver.step("tap:widgetParentLayout"); // the launcher sends the widget's pending intent
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Biscuit", driver.text("petTextView"));
        driver.tap("feedActionLayout");
        hunger = ((ProgressBar) driver.find("feedBar")).getProgress();
        driver.leave();
        assertEquals(hunger, ((ProgressBar) driver.widget().findViewById(R.id.hungerProgressBar)).getProgress());
    }
}
