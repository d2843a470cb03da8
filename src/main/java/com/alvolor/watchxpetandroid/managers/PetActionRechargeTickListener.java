/*
 * On each timer tick event, asks the recharge manager to recharge every pet action that is
 * currently charging. Feed maps to the hunger meter, water to thirst and play to fun. Whether a
 * recharge is actually due is decided by rechargeIfDue; this listener only filters on the charging
 * flags.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

public final class PetActionRechargeTickListener implements EventListener {

    public final PetActionRechargeManager petActionRechargeManager;

    public PetActionRechargeTickListener(final PetActionRechargeManager petActionRechargeManager) {
        this.petActionRechargeManager = petActionRechargeManager;
    }

    @Override
    public final void onEvent(final Event event) {
        // The cast throws a ClassCastException if this listener receives any event other than a
        // TimerTickEvent.
        final TimerTickEvent timerTickEvent = (TimerTickEvent) event;

        if (this.petActionRechargeManager.rechargeData.isFeedCharging()) {
            this.petActionRechargeManager.rechargeIfDue(PetMeterType.PET_METER_TYPE_HUNGER);
        }
        // The three checks are independent, so more than one meter can recharge on the same tick.
        if (this.petActionRechargeManager.rechargeData.isWaterCharging()) {
            this.petActionRechargeManager.rechargeIfDue(PetMeterType.PET_METER_TYPE_THIRST);
        }
        if (this.petActionRechargeManager.rechargeData.isPlayCharging()) {
            this.petActionRechargeManager.rechargeIfDue(PetMeterType.PET_METER_TYPE_FUN);
        }
    }

}
