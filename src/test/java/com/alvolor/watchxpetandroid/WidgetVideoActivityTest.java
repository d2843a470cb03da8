/*
 * Opens WidgetVideoActivity in a running game, with SHOULD_GO_TO_MAIN_ACTIVITY set, and checks
 * when the close button shows and where tapping it leads.
 */
package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvolor.watchxpetandroid.activities.BaseActivity;

import org.junit.Test;

import java.time.Duration;

/** The widget tutorial video: close appears only after 3 s, then leads on to Home. */
public class WidgetVideoActivityTest extends ScreenTestBase {

    @Test
    public void closeAppearsAfterThreeSecondsAndOpensHome() throws Exception {
        WidgetVideoActivity video = open(WidgetVideoActivity.class,
                new Intent().putExtra(WidgetVideoActivity.SHOULD_GO_TO_MAIN_ACTIVITY, true));
        View close = video.findViewById(R.id.closeButton);
        assertEquals(View.GONE, close.getVisibility());

        // Moving the main looper's clock ahead by exactly 3000 ms runs the work posted with that
        // delay, which makes close visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, close.getVisibility());
        tap(close);
        assertTrue(video.isFinishing());
        // Home is started as BaseActivity.
        assertEquals(BaseActivity.class.getName(), nextStarted(video).getComponent().getClassName());
    }
}
