/*
 * Checks that Toy Slapper and Flappy Pet hand off to MinigameWinActivityAlt when the player backs
 * out, and that a MinigameTextureView's render thread is alive after a pause and resume but dead
 * once its surface is destroyed. Both games go through leave(), which closes the tutorial, presses
 * back, waits for the activity to finish and returns the next started intent. The first test then
 * compares that intent's class name.
 */
package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.ui.views.MinigameTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Toy Slapper and Flappy Pet open; leaving them leads to the win screen. A game view's render thread starts again
 *  after a pause and has stopped when its surface goes. */
public class MinigameActivityTest extends ScreenTestBase {

    /**
     * Returns whatever the game started after the back press. The test waits for isFinishing
     * before reading the next started intent, so the follow-up screen has had its chance to
     * launch. The null check fails the test when nothing was started.
     */
    private Intent leave(MinigameActivity game) throws Exception {
        closeTutorial(game);
        game.onBackPressed();
        waitFor(game::isFinishing);
        Intent result = nextStarted(game);
        assertNotNull(result);
        return result;
    }

    @Test
    public void toySlapperAndFlappyPetEndOnTheWinScreen() throws Exception {
        assertEquals(MinigameWinActivityAlt.class.getName(),
                leave(open(ToySlapperActivity.class, new Intent())).getComponent().getClassName());
        // Flappy Pet is built straight through Robolectric and set up, and idle() runs the main
        // thread's pending work before leave() touches it.
        FlappyPetActivity flappy = Robolectric.buildActivity(FlappyPetActivity.class).setup().get();
        idle();
        assertEquals(MinigameWinActivityAlt.class.getName(), leave(flappy).getComponent().getClassName());
    }

    @Test
    public void theRenderThreadRunsAgainAfterAPauseAndHasStoppedWhenTheSurfaceGoes() throws Exception {
        MinigameTextureView view = open(ToySlapperActivity.class, new Intent()).findViewById(R.id.toySlapGameView);
        // The thread is read only after resume, so the assertion is about the thread that resume
        // left running, not the one that existed before the pause.
        view.pause();
        view.resume();
        Thread rendering = view.renderThread;
        assertTrue(rendering.isAlive());

        // isAlive is checked right away with no join or wait, so destroying the surface has to
        // have stopped the render thread before this call returns.
        view.onSurfaceTextureDestroyed(new SurfaceTexture(false));
        assertFalse(rendering.isAlive());
    }
}
