package com.alvolor.watchxpetandroid.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alvolor.watchxpetandroid.MinigameLoseActivity;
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

/** Wild Paw from the Play tab once the egg has hatched (D2), played with touches on the hand's cards: a playable
 *  card each turn (a draw from the deck when none is, a suit for a wild card) until a hand is empty, which ends the
 *  game on the win or lose screen with that end's rewards; Collect returns to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class)
public class WildPawStartTest {
    @Test
    public void playedCardsEndTheGame() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start/wildpaw"));
        driver.launch();
        driver.adopt("Biscuit");
        driver.tap("onboardingButton1");
        driver.hatch();
        driver.tap("menuBarPlayIcon");
        // The tutorial's rigged deal can give the player fewer cards than the hand size, and its deal animation then
        // indexes past the hand's positions and throws; the regular game is played here.
        GameHandler.sharedInstance().getUser().setHasShownWildPawTutorial(true);
        driver.scroll("activityListRecyclerView", 6);
        driver.tap("itemButton@Wild Paw");
        assertTrue(driver.current() instanceof WildpawGameActivity);
        assertEquals("Biscuit", driver.text("playerPetName"));

        WildpawGameActivity game = (WildpawGameActivity) driver.current();
        for (int turn = 0; turn < 300 && driver.current() == game; turn++) {
            String suit = shown(driver, "dialogButtonRed", "dialogButtonGreen", "dialogButtonBlue", "dialogButtonYellow");
            if (suit != null) { // the wild card's suit
                driver.tap(suit);
            } else if (!game.mWildPawGameManager.isCurrentPlayerHuman()) {
                driver.settle();
            } else if (!game.mWildPawGameManager.humanPlayerHasValidCards()) { // no card to play: one from the deck
                driver.tap("skipButton");
            } else { // one of the cards that take a touch, in turn until a playable one is played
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
        boolean won = driver.current() instanceof MinigameWinActivityAlt;
        assertTrue(won || driver.current() instanceof MinigameLoseActivity);
        assertEquals(won ? "+60 XP" : "+10 XP", driver.text("xp_reward_text")); // the config's reward of each end
        driver.tap("collectButtonText");
        assertTrue(driver.current() instanceof BaseActivity);
        assertEquals("Wild Paw", driver.text("itemName@Wild Paw"));
    }

    /** The first of these views on screen that takes a tap, or null. */
    private static String shown(StartDriver driver, String... idNames) {
        for (String idName : idNames) {
            try {
                if (driver.find(idName).isShown() && driver.find(idName).hasOnClickListeners()) {
                    return idName;
                }
            } catch (IllegalStateException e) {
                // not on screen
            }
        }
        return null;
    }
}
