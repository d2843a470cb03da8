/*
 * Holds the owned pets ready for display and, parallel to them, a status name and a drawable
 * resource id for each. refreshPetList must run before the other methods, which read ownedPets.
 * refreshPetStatusList rebuilds the three lists index by index, and for the active pet reuses the
 * status it had in the previous build, found by pet identifier.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.helpers.ResourceHelper;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.util.PetUtilities;

import java.util.ArrayList;
import java.util.List;

public class PetDisplayManager {

    public static final PetDisplayManager instance = new PetDisplayManager();
    public ArrayList ownedPets;
    public ArrayList petStatusList;
    public ArrayList petResourceIdList;
    public String delayedPetStatus;
    /**
     * Pets matching petStatusList by index, kept so the next build can find a pet's earlier
     * status.
     */
    private List<Pet> statusPets;

    public static PetDisplayManager getInstance() {
        return instance;
    }

    public List<Pet> getOwnedPet() {
        return ownedPets;
    }

    public void refreshPetList() {
        // Only pets whose info is already set up are kept; the rest appear in no list.
        List<Pet> petList = PetsManager.instance.getAllOwnedPets();

        List<Pet> presentablePets = new ArrayList<>();

        for (Pet pet : petList) {
            if (pet.getPetInfo().isPetInfoSetupAlready()) {
                presentablePets.add(pet);
            }
        }

        ownedPets = new ArrayList<Pet>(presentablePets);
    }

    public void refreshPetStatusList(int activePetIndex) {
        List<String> tempStatusList = new ArrayList<>();
        List<Integer> tempPetResourceIdList = new ArrayList<>();
        List<Pet> tempStatusPets = new ArrayList<>();
        for (int i = 0; i < this.ownedPets.size(); i++) {
            Pet pet = (Pet) this.ownedPets.get(i);
            String petDisplayName;
            // Null entries are skipped, so positions in the built lists can shift against
            // ownedPets.
            if (pet == null) continue;
            if (ownedPets.get(i) == null) continue;
            // The active pet keeps its entry from the previous status list, matched by identifier;
            // without such an entry it gets its display image name.
            if (i != activePetIndex) {
                petDisplayName = PetUtilities.getPetDisplayImageName(pet);
            } else {
                petDisplayName = previousPetStatus(pet);
            }

            int resourceId;

            // Eggs use the bare asset name; other pets use assetName_status_animation, so their
            // drawable depends on the status chosen above.
            String petAssetName = PetEvolutionManager.getInstance().getPetAssetName(pet);

            if (!PetEvolutionManager.getInstance().isPetAnEgg(pet)) {
                resourceId = ResourceHelper.drawableIDFromName(petAssetName + "_" + petDisplayName + "_animation");
            } else {
                resourceId = ResourceHelper.drawableIDFromName(petAssetName);
            }

            tempStatusList.add(petDisplayName);
            tempPetResourceIdList.add(resourceId);
            tempStatusPets.add(pet);
        }
        // Replaced only after the loop, so previousPetStatus reads the earlier build's lists
        // throughout.
        this.petStatusList = new ArrayList<>(tempStatusList);
        this.petResourceIdList = new ArrayList<>(tempPetResourceIdList);
        this.statusPets = tempStatusPets;
    }

    private String previousPetStatus(Pet pet) {
        // Before the first build both lists are null and the display image name is used.
        if (statusPets != null && petStatusList != null) {
            for (int i = 0; i < statusPets.size() && i < petStatusList.size(); i++) {
                if (pet.getIdentifier().equals(statusPets.get(i).getIdentifier())) {
                    return (String) petStatusList.get(i);
                }
            }
        }
        return PetUtilities.getPetDisplayImageName(pet);
    }

    public int getOwnedPetCount() {
        return ownedPets.size();
    }

    /**
     * Returns the ownedPets position with the same identifier, or 0 when none matches, which
     * cannot be told apart from the first pet.
     */
    public int getActivePetIndex(Pet activePet) {
        for (int i = 0; i < ownedPets.size(); i++) {
            Pet pet = (Pet) this.ownedPets.get(i);
            if (activePet.getIdentifier().equals(pet.getIdentifier())) {
                return i;
            }
        }
        return 0;
    }

    public List<String> getPetStatusList() {
        return petStatusList;
    }

    public List<Integer> getPetResourceIdList() {
        return petResourceIdList;
    }

    public void setDelayedPetStatus(@Nullable String petStatus) {
        delayedPetStatus = petStatus;
    }

    public String getDelayedPetStatus() {
        return delayedPetStatus;
    }

}
