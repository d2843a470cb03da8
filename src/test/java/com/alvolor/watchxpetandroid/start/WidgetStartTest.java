package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.MainAppWidget;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;

/** I1: after the first run the user places the home-screen widget; it shows the pet's level and meters, and a tap opens the app. */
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
        driver.leave();

        // The host's part: the launcher binds a widget of the app's provider at its size (250 dp: three columns) and
        // the system asks the provider to draw it.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, MainAppWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager launcher = shadowOf(manager);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        launcher.bindAppWidgetId(1, provider);
        manager.updateAppWidgetOptions(1, size);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
        View widget = null;
        for (int i = 0; i < 100 && widget == null; i++) {
            driver.waitSeconds(0); // the provider draws on a pool thread
            widget = launcher.getViewFor(1);
        }

        assertEquals("Level " + level, ((TextView) widget.findViewById(R.id.levelTextView)).getText().toString());
        assertEquals(hunger, ((ProgressBar) widget.findViewById(R.id.hungerProgressBar)).getProgress());
        assertEquals(fun, ((ProgressBar) widget.findViewById(R.id.funProgressBar)).getProgress());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.hungerProgressBarLayout).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.loveProgressBarLayout).getVisibility());

        // A tap on the widget sends its pending intent, as the launcher does: the launcher activity, marked as a widget open.
        assertTrue(widget.findViewById(R.id.widgetParentLayout).performClick());
        Intent open = shadowOf(app).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("widget_open", false));
        driver.settle();
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Biscuit", driver.text("petTextView"));
    }
}
