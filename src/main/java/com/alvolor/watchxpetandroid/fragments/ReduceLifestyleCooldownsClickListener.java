/*
 * Button handler that asks the shared lifestyle manager, once for each type, to reduce the
 * cooldown of four care types: napping, meditation, walking and bath time. No amount is passed, so
 * the manager decides how much each cooldown drops.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.view.View;

import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.models.PetCareType;

public final class ReduceLifestyleCooldownsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LifestyleManager.getInstance().reduceCooldownOfPetCareType(PetCareType.NAPPING);
        LifestyleManager.getInstance().reduceCooldownOfPetCareType(PetCareType.MEDITATION);
        LifestyleManager.getInstance().reduceCooldownOfPetCareType(PetCareType.WALKING);
        LifestyleManager.getInstance().reduceCooldownOfPetCareType(PetCareType.BATHTIME);
    }
}
