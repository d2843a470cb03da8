package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.alvolor.watchxpetandroid.MinigameWinActivityAlt;
import com.alvolor.watchxpetandroid.activities.BaseActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Wild Paw from the Play tab once the egg has hatched (D2): the first game is the tutorial round, its dialog tapped
 *  through the deal and the flip, then played with touches on the hand's cards: a playable card each turn (a draw
 *  from the deck when none is, a suit for a wild card) until a hand is empty. The tutorial's computers keep their
 *  last card, so the player's empty hand ends it on the win screen with the config's win rewards; Collect returns
 *  to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class WildPawStartTest {
    @Test
    public void theTutorialRoundIsPlayedToTheWin() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/wildpaw"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("claimButton");
        driver.tap("menuBarPlayIcon");
        driver.scroll("activityListRecyclerView", 6);
        driver.tap("itemButton@Wild Paw");
        assertTrue(driver.current() instanceof WildpawGameActivity);
        assertEquals("Biscuit", driver.text("playerPetName"));
        assertEquals("Welcome to Wild Paw! Play all your cards to win.", driver.text("tutorialTextView"));
        assertThrows(IllegalStateException.class, () -> driver.find("skipButton")); // no draw before the flip
        assertThrows(IllegalStateException.class, () -> driver.find("glowDeckImageView"));

        WildpawGameActivity game = (WildpawGameActivity) driver.current();
        for (int turn = 0; turn < 300 && driver.current() == game; turn++) {
            String next = shown(driver, "tutorialDialogBox", "dialogButtonRed", "dialogButtonGreen", "dialogButtonBlue", "dialogButtonYellow");
            if (next != null) { // the tutorial's next step, or the wild card's suit
                driver.tap(next);
            } else if (!game.mWildPawGameManager.isCurrentPlayerHuman()) {
                driver.settle();
            } else if (!game.mWildPawGameManager.humanPlayerHasValidCards()) { // no card to play: one from the deck
                if (shown(driver, "skipButton") != null) {
                    driver.tap("skipButton");
                } else { // the game is over: its end dialog
                    driver.settle();
                }
            } else { // one of the cards that take a touch, in turn until a playable one is played
                assertThrows(IllegalStateException.class, () -> driver.find("skipButtonText"));
                ViewGroup hand = (ViewGroup) driver.find("handCardContainer");
                List<Integer> cards = new ArrayList<>();
                for (int i = 0; i < hand.getChildCount(); i++) {
                    if (hand.getChildAt(i).isShown() && hand.getChildAt(i).isClickable()) {
                        cards.add(i);
                    }
                }
                driver.step("touch:handCardContainer/" + cards.get(turn % cards.size()) + "@10,10");
            }
        }
        assertTrue(driver.current() instanceof MinigameWinActivityAlt);
        assertEquals("Good job, \nBiscuit!", driver.text("header_text"));
        assertEquals("30", driver.text("coin_reward_text")); // the config's win rewards
        assertEquals("+60 XP", driver.text("xp_reward_text"));
        Rect coins = new Rect(), xp = new Rect();
        driver.find("coin_reward_text").getGlobalVisibleRect(coins);
        driver.find("xp_reward_text").getGlobalVisibleRect(xp);
        assertTrue(coins.right < xp.left); // "30" and "+60 XP" stand apart
        driver.tap("watchAdButton"); // the video offer, its reward on the button
        assertEquals("+180 XP", driver.text("xp_reward_text"));
        assertTrue(GameHandler.sharedInstance().getUser().isHasShownWildPawTutorial()); // the next game is no tutorial
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Wild Paw", driver.text("itemName@Wild Paw"));
    }

    /** The first of these views on screen that takes a tap now, or null. */
    private static String shown(StartDriver driver, String... idNames) {
        for (String idName : idNames) {
            try {
                if (driver.find(idName).isShown() && driver.find(idName).hasOnClickListeners() && driver.find(idName).isClickable()) {
                    return idName;
                }
            } catch (IllegalStateException e) {
                // not on screen
            }
        }
        return null;
    }
}
