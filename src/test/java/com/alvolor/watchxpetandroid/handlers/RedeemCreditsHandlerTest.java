/*
 * Builds redeem-credit results for water and feed charges, passes them to the game's
 * RedeemCreditsHandler and checks that each amount is added to the charge count of its own pet
 * meter.
 */
package com.alvolor.watchxpetandroid.handlers;

import static org.junit.Assert.assertEquals;

import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditResult;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditType;
import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.junit.Test;

public class RedeemCreditsHandlerTest extends GameTestBase {

    /**
     * Only the credit type and the amount are set; no other field of the result is filled in.
     */
    private static RedeemCreditResult credit(RedeemCreditType type, int amount) {
        RedeemCreditResult result = new RedeemCreditResult();
        result.creditType = type;
        result.credit = amount;
        return result;
    }

    @Test
    public void chargeCreditsGoToTheMeterTheyName() {
        PetActionChargeManager charges = PetActionChargeManager.getInstance();
        // Counts are read first, so the assertions are deltas. The different amounts, 2 and 3,
        // would expose credits landing on the wrong meter: for example, 4 water charges must
        // become 6.
        int water = charges.getChargeCount(PetMeterType.PET_METER_TYPE_THIRST);
        int food = charges.getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        game.redeemCreditsHandler.receivedCredits(credit(RedeemCreditType.WATER_CHARGES, 2));
        game.redeemCreditsHandler.receivedCredits(credit(RedeemCreditType.FEED_CHARGES, 3));
        assertEquals(water + 2, charges.getChargeCount(PetMeterType.PET_METER_TYPE_THIRST));
        assertEquals(food + 3, charges.getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER));
    }
}
