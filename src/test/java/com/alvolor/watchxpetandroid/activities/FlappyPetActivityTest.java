/*
 * Plays Flappy Pet in a started game. One tap, a bottom cloud set just behind the player and a
 * single drawn frame should score 1 and set the best score. Backing out then starts
 * MinigameWinActivityAlt with an experience reward. A second round with no tap must pay nothing
 * and leave the stored best score at 1.
 */
package com.alvolor.watchxpetandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.ScreenTestBase;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetObjectManager;
import com.alvolor.watchxpetandroid.models.minigames.flappypet.CloudSpawnType;
import com.alvolor.watchxpetandroid.ui.views.FlappyPetTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FlappyPetActivityTest extends ScreenTestBase {

    @Test
    public void passingACloudScoresAndSetsTheBestScoreAndARoundWithNoTapPaysNothing() throws Exception {
        FlappyPetActivity game = open(FlappyPetActivity.class, new Intent());
        closeTutorial(game);
        FlappyPetTextureView view = game.findViewById(R.id.flappyPetGameView);
        // The object manager holds the player and the cloud lane that the frame below updates.
        FlappyPetObjectManager objects = view.flappyPetManager.objectManager;
        // A single down event is the tap this round gets; the second round gets none.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A bottom cloud below the rising player, its left edge just past the player's.
        objects.cloudLane.spawnCloudSetOffScreen(objects.cloudBitmap,
                objects.player.getPositionY() + objects.player.getSize().getHeight() / 2, CloudSpawnType.BOTTOM);
        // One pixel left of the player's x, so the next frame counts the cloud as passed.
        objects.cloudLane.getMiniGameObjects().get(0).setPositionX(objects.player.getPositionX() - 1);
        // One frame, as the render thread draws it.
        view.drawFrame(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs the score-text updates the frame posted to the main thread.
        idle();
        assertEquals("1", ((TextView) game.findViewById(R.id.endlessScoreText)).getText().toString());
        assertTrue(((TextView) game.findViewById(R.id.endlessHighScoreText)).getText().toString().endsWith(" 1"));

        // Backing out ends the round and starts the win screen.
        game.onBackPressed();
        Intent win = nextStarted(game);
        assertEquals(MinigameWinActivityAlt.class.getName(), win.getComponent().getClassName());
        // loseExpReward 10 plus the score.
        assertEquals(11, win.getIntExtra(MinigameWinActivityAlt.EXP_REWARD, -1));
        // The best score of 1 is stored on the user.
        assertEquals(1, GameHandler.sharedInstance().getUser().getFlappyPetHiScore());

        // A new activity built without an intent or a tap stands for the round that pays nothing.
        FlappyPetActivity again = Robolectric.buildActivity(FlappyPetActivity.class).setup().get();
        idle();
        closeTutorial(again);
        again.onBackPressed();
        Intent none = nextStarted(again);
        assertEquals(0, none.getIntExtra(MinigameWinActivityAlt.EXP_REWARD, -1));
        assertEquals(0, none.getIntExtra(MinigameWinActivityAlt.COIN_REWARD, -1));
        // The untouched round leaves the earlier best score unchanged.
        assertEquals(1, GameHandler.sharedInstance().getUser().getFlappyPetHiScore());
    }
}
