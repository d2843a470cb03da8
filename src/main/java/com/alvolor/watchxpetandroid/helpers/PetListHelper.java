/*
 * Reads the pet list from the PetsManager singleton after refreshing unlock progress, then filters
 * and sorts it for display. Each accessor refreshes progress first, so filters that read unlock
 * state see current values.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.managers.PetUnlockManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PetListHelper {
    /**
     * Sorts by descending orderWeight because o2 is compared to o1, so weights 5 and 10 come out
     * as 10, 5. Collections.sort is stable, so pets with equal weights keep the manager's order.
     */
    public static final class OrderWeightComparator implements Comparator<Pet>{

        public int compare(final Pet o1, final Pet o2) {
            return Integer.compare(o2.getOrderWeight(), o1.getOrderWeight());
        }
    }
    /**
     * Applies the same descending rule to starterOrderWeight.
     */
    public static final class StarterOrderWeightComparator implements Comparator<Pet>{

        public int compare(final Pet o1, final Pet o2) {
            return Integer.compare(o2.getStarterOrderWeight(), o1.getStarterOrderWeight());
        }
    }

    public static List<Pet> getAllPets(){
        PetsManager petsManager = PetsManager.instance;
        petsManager.updatePetUnlockProgress();
        return petsManager.getAllPets();
    }

    /**
     * Keeps pets that are enabled and whose orderWeight is not -1; a weight of -1 drops a pet even
     * when it is enabled. The result is a new list, so sorting it leaves the manager's list
     * untouched.
     */
    public static List<Pet> getEnabledPets(){
        PetsManager petsManager = PetsManager.instance;
        petsManager.updatePetUnlockProgress();
        List<Pet> pets = petsManager.getAllPets();
        List<Pet> finalPets = new ArrayList<>();
        for (Pet pet : pets) {
            if (pet.isEnabled() && pet.getOrderWeight() != -1) {
                finalPets.add(pet);
            }
        }
        return finalPets;
    }

    public static List<Pet> getSortedEnabledPets(){
        List<Pet> enabledPetList = getEnabledPets();
        Collections.sort(enabledPetList, new OrderWeightComparator());
        return enabledPetList;
    }

    /**
     * Applies the same -1 exclusion on starterOrderWeight. A remaining pet is kept only if its
     * unlock rule marks it as a starter or PetUnlockManager reports it unlocked.
     */
    public static List<Pet> getSortedStarterEnabledPets(){
        PetsManager petsManager = PetsManager.instance;
        petsManager.updatePetUnlockProgress();
        List<Pet> pets = petsManager.getAllPets();
        List<Pet> finalPets = new ArrayList<>();
        for (Pet pet : pets) {
            if (pet.isEnabled() && pet.getStarterOrderWeight() != -1) {
                if(pet.getPetUnlockRule().isStarter()) {
                    finalPets.add(pet);
                }else if(PetUnlockManager.instance.isPetUnlocked(pet.getIdentifier())){
                    finalPets.add(pet);
                }
            }
        }
        Collections.sort(finalPets, new StarterOrderWeightComparator());
        return finalPets;
    }
}
