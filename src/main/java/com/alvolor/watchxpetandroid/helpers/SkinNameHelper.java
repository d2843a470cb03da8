/*
 * Builds lists of Spine skin or attachment names for drawing a pet in different scenes.
 * getSkinNames starts each list from the pet's enabled equipped accessories. getSkinNamesWithPerch
 * adds a perch for pet id "7". The food, water and toy methods then append one scene item. Every
 * call returns a new ArrayList, so callers and the chained methods can add to or remove from it
 * freely.
 */
package com.alvolor.watchxpetandroid.helpers;

import com.alvolor.watchxpetandroid.enums.PetAccessoryType;
import com.alvolor.watchxpetandroid.managers.accesory.PetAccessoryManager;
import com.alvolor.watchxpetandroid.models.accessory.PetAccessory;
import com.alvolor.watchxpetandroid.models.pet.PetAccessoryHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SkinNameHelper {

    /**
     * Each line compares the whole name, case-sensitively, and keeps the previous value on a
     * mismatch, so at most one mapping applies. Null or unrecognised names give "default", and
     * "confused" gives "emotes/confuse".
     */
    public static String getEmojiNameForSpine(String emojiName) {
        String spineName = "default";
        if (emojiName == null) {
            return spineName;
        }

        spineName = emojiName.equals("angry") ? "emotes/angry" : spineName;
        spineName = emojiName.equals("confused") ? "emotes/confuse" : spineName;
        spineName = emojiName.equals("dizzy") ? "emotes/dizzy" : spineName;
        spineName = emojiName.equals("hearts") ? "emotes/hearts" : spineName;
        spineName = emojiName.equals("music_notes") ? "emotes/notes" : spineName;
        spineName = emojiName.equals("sparkles") ? "emotes/sparkles" : spineName;
        spineName = emojiName.equals("surprised") ? "emotes/surprise" : spineName;
        spineName = emojiName.equals("sweat") ? "emotes/sweat" : spineName;
        spineName = emojiName.equals("upset") ? "emotes/upset" : spineName;

        return spineName;
    }

    /**
     * Returns the same three fixed names on every call, whatever the pet.
     */
    public static List<String> getFishTankSkinNames() {
        List<String> itemNames = new ArrayList<>();
        itemNames.add("fishtank/tank/tank4");
        itemNames.add("fishtank/filter/filter4");
        itemNames.add("fishtank/food/food2");
        return itemNames;
    }

    /**
     * petId must not be null, because switching on a null String throws NullPointerException.
     * Example for "7": the accessory names, then "perch/perch1", then "bowl/feeder4".
     */
    public static List<String> getFoodBowlSkinForPet(String petId) {
        List<String> rawNames = getSkinNamesWithPerch(petId);

        switch (petId) {
            case "8":
                rawNames.add("fishtank/food/food2");
                rawNames.add("fishtank/fooddispenser/fish_pellet");
                break;
            case "9":
                rawNames.add("bowl/food");
                break;
            case "7":
                rawNames.add("bowl/feeder4");
                break;
            default:
                rawNames.add("bowl/food_bowl/food00");
                break;
        }
        return rawNames;
    }

    /**
     * Returns an empty list when the manager has no holder for the pet. Disabled accessories are
     * skipped, so the list can be shorter than the equipped set.
     */
    public static List<String> getSkinNames(String petId) {
        List<String> names = new ArrayList<>();
        PetAccessoryManager petManager = PetAccessoryManager.getInstance();
        PetAccessoryHolder accessoryHolder = petManager.getEquippedAccessoryHolderForPet(petId);
        if (accessoryHolder == null) {
            return names;
        }
        for (PetAccessory accessory : accessoryHolder.getEquippedAccessories()) {
            if (!accessory.isEnabled()) {
                continue;
            }
            String spineImageName = accessory.getImageName();
            // The accessory image "top" is stored under a different Spine name, so it is renamed
            // before the prefix is added.
            if (spineImageName.equals("top")) {
                spineImageName = "tophat";
            }
            // Types other than hat and collar keep the empty prefix and use the bare image name. A
            // hat with image "top" gives "hatwear/tophat".
            String placeHolderName = "";
            switch (accessory.getPetAccessoryType()) {
                case PET_ACCESSORY_TYPE_HAT:
                    placeHolderName = "hatwear/";
                    break;
                case PET_ACCESSORY_TYPE_COLLAR:
                    placeHolderName = "neckwear/";
                    break;
            }

            names.add(placeHolderName + spineImageName);
        }

        return names;
    }

    public static List<String> getSkinNamesWithPerch(String petId) {
        List<String> rawNames = getSkinNames(petId);
        // Calls equals on petId, so a null id throws here.
        if (petId.equals("7")) {
            rawNames.add("perch/perch1");
        }
        return rawNames;
    }

    public static List<String> getSkinPerchOnly() {
        List<String> skinNames = new ArrayList<>();
        skinNames.add("perch/perch1");
        return skinNames;
    }

    /**
     * toyIndex is uniformly 1..5 and is drawn fresh on every call. Pets "1", "4" and "5" ignore it
     * and draw a second number from 1..8.
     */
    public static List<String> getToySkinForPet(String petId) {

        List<String> rawNames = getSkinNamesWithPerch(petId);
        Random random = new Random();
        int toyIndex = random.nextInt(5) + 1;

        String s = "toys/toy" + toyIndex;

        switch (petId) {
            case "1":
            case "4":
            case "5":
                // these pets pick from a wider set of toys
                rawNames.add("toys/toy" + (random.nextInt(8) + 1));
                break;

            case "7":
                rawNames.add(s);
                // these toys replace the perch
                if (toyIndex == 2 || toyIndex == 3) {
                    rawNames.remove("perch/perch1");
                }
                break;

            case "8":
                rawNames.add("fishtank/" + s);
                break;

            default:
                rawNames.add(s);
                break;
        }

        return rawNames;
    }

    /**
     * Follows the same pattern as the food bowl: accessory names and optional perch first, then
     * one water entry chosen by petId. For example, "9" adds "bowl/water".
     */
    public static List<String> getWaterBowlSkinForPet(String petId) {
        List<String> rawNames = getSkinNamesWithPerch(petId);

        switch (petId) {
            case "8":
                rawNames.add("");
                break;
            case "9":
                rawNames.add("bowl/water");
                break;
            case "7":
                rawNames.add("bowl/water4");
                break;
            default:
                rawNames.add("bowl/water_bowl/water00");
                break;
        }
        return rawNames;
    }
}
