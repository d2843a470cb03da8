/*
 * Keeps the shop's list of customizable backgrounds, parsed from a server JSON array, and answers
 * which of them fit the active pet. onConfigUpdate parses into a new list, skips entries that fail
 * to parse, and replaces the field only after the loop. A null response leaves both the list and
 * the flag untouched. getPetCustomizeBackgrounds filters the stored list by the active pet's asset
 * prefix, using ImageMainBackgroundHelper, and by each entry's own enabled flag.
 */
package com.alvolor.watchxpetandroid.models.config;

import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.helpers.ImageMainBackgroundHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.customizebg.PetCustomizeBackground;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetCustomizeBackgroundShopConfig {

    public ArrayList<PetCustomizeBackground> backgrounds = new ArrayList<>();
    public boolean enabled;

    public static PetCustomizeBackgroundShopConfig getInstance() {
        return InstanceHolder.instance;
    }

    @Nullable
    public PetCustomizeBackground getPetCustomize(String backgroundId) {
        for (PetCustomizeBackground background : backgrounds) {
            if (background.getId().equals(backgroundId)) {
                return background;
            }
        }

        return null;
    }

    /**
     * Filtering uses the pet that ActivePetManager reports at call time, so the result changes
     * with the active pet.
     */
    public List<PetCustomizeBackground> getPetCustomizeBackgrounds(String petType) {
        Pet pet = ActivePetManager.getInstance().getActivePet();
        ArrayList<PetCustomizeBackground> result = new ArrayList<>();

        for (int i = 0; i < backgrounds.size(); i++) {
            PetCustomizeBackground background = backgrounds.get(i);

            // A background is kept only when both tests pass: the helper's list for its image name
            // contains the pet's asset prefix, and the entry is enabled. An entry whose list
            // matches but whose enabled flag is false is excluded.
            if (ImageMainBackgroundHelper.availableBackgroundForPet(background.getImageName()).contains(pet.getAssetPrefix()) &&
                    background.isEnabled()) {
                result.add(background);
            }
        }

        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onConfigUpdate(JSONArray response) {
        // Returning early keeps the previous backgrounds and the previous enabled value.
        if (response == null) {
            return;
        }
        // Any non-null response turns the shop on, even an empty array.
        enabled = true;

        ArrayList<PetCustomizeBackground> list = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                PetCustomizeBackground background = new PetCustomizeBackground(jsonObject);
                list.add(background);
            } catch (Exception e) {
                // malformed entries are skipped
            }
        }
        // Assigning after the loop means readers never see a half-filled list.
        backgrounds = list;
    }

    /**
     * Same holder idiom: one instance, created on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final PetCustomizeBackgroundShopConfig instance = new PetCustomizeBackgroundShopConfig();
    }
}
