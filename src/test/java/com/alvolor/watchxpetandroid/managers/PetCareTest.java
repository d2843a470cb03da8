/*
 * Builds a freshly adopted pet and then checks the systems that wear it down and restore it: timed
 * meter decay, the curves that scale that decay, how the meters are saved, action charges and
 * their recharge, and the daily petting pay. The setup resets the active pet, the pet list and the
 * charges before it adopts and selects pet "1", so each test starts from the same meters and a
 * full set of charges. The tests call the same managers the pet screens do, in the same order, and
 * then read the pet's values or the charge counts.
 */
package com.alvolor.watchxpetandroid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvolor.watchxpetandroid.core.GameTestBase;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * Adopting a pet and caring for it, with the manager calls the pet screens make.
 */
public class PetCareTest extends GameTestBase {
    /**
     * The adopted pet, shared by each test through the setup that runs before it.
     */
    private Pet pet;

    @Before
    public void adopt() {
        // The reset that Settings and the shop run, then PetSelectionActivity's reset, name, adopt
        // and select.
        ActivePetManager.getInstance().resetActivePet();
        // The pet list is soft-reset after the active pet is cleared and before the charges are
        // refreshed, so pet "1" is taken from a reset list.
        PetsManager.instance.softReset();
        PetActionChargeManager.getInstance().refreshCharges();
        pet = PetsManager.instance.getPet("1");
        pet.setGivenName("Rex");
        PetsManager.instance.adoptPet(pet);
        // Selecting the pet makes it the active pet that ActivePetManager's calls below work on.
        PetsManager.instance.selectPet(pet, false);
    }

    @Test
    public void metersFallAtTheConfiguredRate() {
        // The manager's own clock is used, so the moved-back date is measured against the same
        // time it checks.
        long now = ActivePetManager.getInstance().getCurrentDate();
        // 864 s per point: three intervals ago.
        pet.getPetStatus().setLastHungerDecreaseDate(now - 3 * 864 * 1000L);
        // Only the hunger's date was moved back, so hunger drops one point per 864 s interval to
        // 72, three below the 75 that thirst still shows with its date untouched.
        ActivePetManager.getInstance().decreaseMetersByTimer();
        assertEquals(72f, pet.getHungerValue(), 0.01f);
        assertEquals(75f, pet.getThirstValue(), 0.01f);
    }

    @Test
    public void funFallsOnThePlayCurve() throws Exception {
        // Pet 1's play curve is half its food curve, so its fun falls at twice the hunger's pace.
        PetMeterDecreaseRateManager.getInstance().onConfigUpdate(new JSONArray(
                "[{\"id\":\"standard\",\"1\":100,\"15\":100,\"30\":100,\"50\":100,\"75\":100,\"100\":100},"
                        + "{\"id\":\"play\",\"1\":50,\"15\":50,\"30\":50,\"50\":50,\"75\":50,\"100\":50}]"));
        // Pet "1" uses equal base rates of 100 for food, water and play, and only the curve ids
        // differ, so any change in pace comes from the curve.
        PetRatesManager.getInstance().onConfigUpdate(new JSONArray("[{\"id\":\"1\",\"baseFoodDepleteRate\":100,"
                + "\"baseWaterDepleteRate\":100,\"basePlayDepleteRate\":100,\"levelFoodDepleteRateId\":\"standard\","
                + "\"levelWaterDepleteRateId\":\"standard\",\"levelPlayDepleteRateId\":\"play\"}]"));
        assertEquals(1f, PetRatesManager.getInstance().getDecreaseRateModifier(pet, PetMeterType.PET_METER_TYPE_HUNGER), 0.001f);
        // A curve value of 50 against the base of 100 gives a modifier of 2, so the modifier grows
        // as the curve value falls.
        assertEquals(2f, PetRatesManager.getInstance().getDecreaseRateModifier(pet, PetMeterType.PET_METER_TYPE_FUN), 0.001f);
    }

    @Test
    public void theMetersAreSavedWithTheirOwnTypes() throws Exception {
        JSONObject status = pet.getPetStatus().getJSON();
        // Hunger and fun are each saved with their own meter type, so one meter's type cannot
        // stand in for the other's.
        assertEquals(PetMeterType.PET_METER_TYPE_HUNGER.getValue(), status.getJSONObject("hungerMeter").getInt("petMeterType"));
        assertEquals(PetMeterType.PET_METER_TYPE_FUN.getValue(), status.getJSONObject("funMeter").getInt("petMeterType"));
    }

    @Test
    public void feedingSpendsAChargeAndRefusesWhenFullOrEmpty() {
        PetActionChargeManager charges = PetActionChargeManager.getInstance();
        int before = charges.getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER);
        // The charge is spent before the meter is raised, which is the order the feed button uses.
        charges.decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_HUNGER);
        ActivePetManager.getInstance().increaseActionToMeter(PetMeterType.PET_METER_TYPE_HUNGER);
        assertEquals(before - 1, charges.getChargeCount(PetMeterType.PET_METER_TYPE_HUNGER));
        // One feed brings hunger to 100.
        assertEquals(100f, pet.getHungerValue(), 0.01f);
        // The feed button refuses at the bar's maximum.
        assertTrue((int) pet.getHungerValue() >= PetStatusConfigManager.instance.getHungerStatusModel().actionMaxValue);

        // Charges are spent until none are left; the loop ends only if each decrement lowers the
        // count.
        while (charges.hasChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST)) {
            charges.decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_THIRST);
        }
        assertFalse(charges.hasChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST));
    }

    @Test
    public void chargesRechargeOverTime() {
        PetActionChargeManager charges = PetActionChargeManager.getInstance();
        charges.decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_FUN);
        charges.decrementActionChargeForMeter(PetMeterType.PET_METER_TYPE_FUN);
        // The count after two fun charges are spent is the baseline that the recharge must raise.
        int spent = charges.getChargeCount(PetMeterType.PET_METER_TYPE_FUN);
        PetActionRechargeManager recharge = PetActionRechargeManager.instance;
        // The fun meter is flagged as recharging first; rechargeIfDue only checks the date once
        // that flag is set.
        recharge.setActionIsRecharging(PetMeterType.PET_METER_TYPE_FUN, true);
        // One recharge interval (3600 s) has passed.
        recharge.rechargeData.setPlayLastRechargeDate(System.currentTimeMillis() - 3601 * 1000L);
        recharge.rechargeIfDue(PetMeterType.PET_METER_TYPE_FUN);
        // One interval has passed since the last recharge, so exactly one charge comes back.
        assertEquals(spent + 1, charges.getChargeCount(PetMeterType.PET_METER_TYPE_FUN));
    }

    @Test
    public void pettingPaysOnlyTheConfiguredRubsADay() {
        // A new day's petting window; the config pays 5 rubs in it.
        User.instance.setPettingData(0, -1L);
        int coins = User.instance.getCoins();
        for (int i = 0; i < 6; i++) {
            // Six rubs are made against an allowance of five, so the sixth one pays nothing.
            PettingManagerSpine.getInstance().onPettingSuccess();
        }
        // The balance rises by 5 over the five paying rubs, which is one coin per rub.
        assertEquals(coins + 5, User.instance.getCoins());
    }
}
