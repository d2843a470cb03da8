/*
 * Finds the image name of the first enabled background equipped on a pet. It returns null when the
 * pet has no background holder or none of its equipped backgrounds is enabled; of the collected
 * names only the first is used.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.managers.customizebackground.PetCustomizeBackgroundManager;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.pet.PetCustomizeBgHolder;

import java.util.ArrayList;

public class BackgroundNameHelper {


    public static String getBackgroundNames(String petId){
        ArrayList<String>names = new ArrayList<>();

        PetCustomizeBgHolder holder = PetCustomizeBackgroundManager.getInstance().getEquippedBackgroundHolderForPet(petId);

        if(holder == null) return null;

        for(PetCustomizeBackground bg: holder.getEquippedBackgrounds()){
            if(!bg.isEnabled()){
                continue;
            }
            names.add(bg.getImageName());
        }

        if(names.size() == 0 ){
            return null;
        } else{
            return names.get(0);
        }
    }
}
