/*
 * Checks the coin balance kept by CoinsManager, the daily free coin gift and the purchase of a
 * background. In each flow the coins are spent or added through CoinsManager separately from the
 * manager that records the purchase or the claim, which is how the shop and the gift dialog do it.
 */
package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.enums.PetCustomizeBackgroundType;
import com.alvolor.watchxpetandroid.managers.customizebackground.PetCustomizeBackgroundManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.config.PetCustomizeBackgroundShopConfig;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;

import org.junit.Test;

/**
 * Coins, the daily coin gift, and buying and equipping backgrounds as the shop and the gift dialog do
 * (AccessoryStartTest buys accessories).
 */
public class ShopAndCoinsTest extends GameTestBase {

    @Test
    public void coinsAreAddedAndSpent() {
        // 100 is added and then 60 spent, leaving the balance 40 above where it started, so 41
        // above is more than the player has.
        int coins = CoinsManager.getCurrentCoinCount();
        CoinsManager.addCoins(100);
        assertTrue(CoinsManager.hasEnoughCoins(coins + 100));
        CoinsManager.useCoins(60);
        assertEquals(coins + 40, CoinsManager.getCurrentCoinCount());
        assertFalse(CoinsManager.hasEnoughCoins(coins + 41));
    }

    @Test
    public void dailyGiftIsClaimedOncePerDayByTier() {
        // The game's time server can't be reached here.
        EagerServerTimeHandler.forceToUseDeviceTime(true);
        User user = game.getUser();
        // The third day of play, with a reset time that is never reached, so the day count stays
        // at 3 for the test.
        user.setDaysOfPlayingAndNextDaysOfPlayingResetTime(3, Long.MAX_VALUE);
        // A claim date of -1 means no gift has been claimed yet, so the popup is allowed.
        user.setPremiumDailyCoinLastClaimDate(-1);
        DailyFreeCoinManager gift = DailyFreeCoinManager.getInstance();
        assertTrue(gift.canShowDailyCoinGiftPopup());
        // Day 3's tier pays 25 coins.
        assertEquals(25, gift.getDailyCoin());
        int coins = user.getCoins();
        // The coins are added here, as the dialog does, because claimDailyFreeCoin only records
        // the claim: the balance ends up just 25 higher after both calls.
        CoinsManager.addCoins(gift.getDailyCoin());
        gift.claimDailyFreeCoin();
        assertEquals(coins + 25, user.getCoins());
        // Once claimed, the popup stays hidden for the rest of that day.
        assertFalse(gift.canShowDailyCoinGiftPopup());
    }

    @Test
    public void backgroundsAreBoughtAndEquipped() {
        PetCustomizeBackgroundManager backgrounds = PetCustomizeBackgroundManager.getInstance();
        PetCustomizeBackground ranch = PetCustomizeBackgroundShopConfig.getInstance().getPetCustomize("1");
        // Adding exactly the cost means the purchase check passes whatever the starting balance
        // is.
        CoinsManager.addCoins(ranch.getCost());
        assertTrue(backgrounds.canPurchaseAccessory("3", ranch));
        // The cost is paid through CoinsManager before purchaseAccessory records that pet "3" owns
        // the background.
        CoinsManager.useCoins(ranch.getCost());
        backgrounds.purchaseAccessory("3", ranch);
        backgrounds.equipAccessoryForPet("3", ranch, false);
        // assertSame checks that the equipped main background is the very object from the shop
        // config, not a copy.
        assertSame(ranch, backgrounds.getEquippedBackgroundOfType("3",
                PetCustomizeBackgroundType.PET_CUSTOMIZE_BACKGROUND_MAIN_TYPE));
    }
}
