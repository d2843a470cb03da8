/*
 * Places a home-screen widget for MainAppWidget through Robolectric's AppWidgetManager shadow and
 * checks the drawn views against a pet snapshot written to SharedPreferences. saveSnapshot fills
 * the preferences, placeWidget binds a widget and waits for the widgetInitialized flag, and
 * imageOf reads which drawable resource an image was given. One test covers a hungry grown pet,
 * the other an egg.
 */
package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget draws the pet snapshot the game saves in SimpleUserSharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class MainAppWidgetTest {
    private Context context;
    private AppWidgetManager manager;
    /**
     * The shadow binds widget ids and returns the view last drawn for each id.
     */
    private ShadowAppWidgetManager shadowManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(context);
        shadowManager = shadowOf(manager);
        // The static flag is cleared so placeWidget waits for this test's drawing, not one left by
        // an earlier test.
        MainAppWidget.widgetInitialized = false;
    }

    /**
     * commit() writes synchronously, so the snapshot is stored before the widget reads it.
     */
    private void saveSnapshot(boolean egg, int hunger) {
        context.getSharedPreferences("SimpleUserSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("petId", "1").putString("assetPrefix", "labrador")
                .putInt("petLevel", 3).putInt("petExperience", 40).putInt("expRequired", 100)
                .putInt("petHunger", hunger).putInt("petThirst", 80).putInt("petFun", 80).putInt("petLove", 60)
                .putFloat("lowThreshold", 25f).putBoolean("isPetAnEgg", egg).commit();
    }

    /** Places a widget 250 dp wide (three columns), asks for its update as the game does, and waits for the drawing task. */
    private View placeWidget() throws Exception {
        int id = 7;
        // Any free id works; it only has to be bound to the MainAppWidget provider before the
        // update.
        shadowManager.bindAppWidgetId(id, new ComponentName(context, MainAppWidget.class));
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        manager.updateAppWidgetOptions(id, options);
        MainAppWidget.updateWidget(context);
        // Runs work posted to the main thread, then polls up to about 30 s (3000 × 10 ms) for the
        // drawing to finish.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !MainAppWidget.widgetInitialized; i++) {
            Thread.sleep(10);
        }
        return shadowManager.getViewFor(id);
    }

    private static int imageOf(View root, int id) {
        ImageView image = root.findViewById(id);
        // Gives the drawable resource id the image was created from, so it can be compared with
        // R.drawable values.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hungryPetShowsItsHungryImageLevelAndMeters() throws Exception {
        // Hunger 10 is below lowThreshold 25 while the other meters are 60 or higher, and the
        // widget is expected to show labrador_hungry.
        saveSnapshot(false, 10);
        View root = placeWidget();

        assertNotNull(root.findViewById(R.id.widgetParentLayout));
        assertEquals("Level 3", ((TextView) root.findViewById(R.id.levelTextView)).getText().toString());
        assertEquals(10, ((ProgressBar) root.findViewById(R.id.hungerProgressBar)).getProgress());
        assertEquals(R.drawable.labrador_hungry, imageOf(root, R.id.petImageView));
        // For a pet that is not an egg, the love meter is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.loveProgressBarLayout).getVisibility());
    }

    @Test
    public void eggShowsOnlyTheLoveMeter() throws Exception {
        // An egg with hunger 80, so only the egg rule decides which meters show.
        saveSnapshot(true, 80);
        View root = placeWidget();

        assertEquals(View.VISIBLE, root.findViewById(R.id.loveProgressBarLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.hungerProgressBarLayout).getVisibility());
        // 60 is the petLove value from the snapshot.
        assertEquals(60, ((ProgressBar) root.findViewById(R.id.loveProgressBar)).getProgress());
    }
}
