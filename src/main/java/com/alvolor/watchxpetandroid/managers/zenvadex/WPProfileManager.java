/*
 * Reduces a player to a WPUserProfile of seven numbers, taken either from the live User or from
 * the "user.sav" object inside cloud save data. WPCloudManager and WPCloudPopupManager use these
 * profiles to compare device and cloud progress field by field. Both paths get the pet maxima from
 * maxLevel and maxExperience, and the cloud path first rebuilds Pet objects from JSON to do so.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WPProfileManager
{
    public static int maxExperience(List<Pet> pets)
    {
        // Starting at 0 means an empty list yields 0 and negative values never win; experiences of
        // 40, 90 and 60 give 90.
        int maxExp = 0;

        for(Pet pet: pets){
            if(pet == null) {
                continue;
            }
            try {
                if (pet.getExperience() > maxExp) {
                    maxExp = pet.getExperience();
                }
            }
            catch (Exception e){
                Log.e("WPProfileManager", e.getMessage(), e);
            }
        }
        return maxExp;
    }

    public static int maxLevel(List<Pet> pets)
    {
        int maxLevel = 0;

        // Unlike maxExperience there is no null skip. A null entry throws inside the try, is
        // logged, and the loop moves on.
        for(Pet pet: pets){
            try {
                if (pet.getLevel() > maxLevel) {
                    maxLevel = pet.getLevel();
                }
            }
            catch (Exception e){
                Log.e("WPProfile", e.getMessage(), e);
            }
        }
        return maxLevel;
    }

    public static WPUserProfile getCurrentUserProfile()
    {
        User user = User.instance;
        int trainerLevel = user.getTrainerLevel();
        // Trainer XP is narrowed to int to fit the profile field.
        int xp = (int)user.getTrainerXP();
        int numOfPets = user.getPets().size();              //NUMBER_OF_PETS
        int maxLevel = maxLevel(user.getPets());            //MAX_LEVEL
        int maxExperience = maxExperience(user.getPets());  //MAX_XP
        int coins = user.getCoins();                        //COINS
        int numOfHearts = user.getPremiumHeartsCount();     //HEARTS

        return new WPUserProfile(trainerLevel, xp, numOfPets, maxLevel, maxExperience, coins, numOfHearts);
    }

    public static WPUserProfile getSavedDataUserProfile(ZenvaDexData zenvaDexData)
    {
        JSONObject userJSONObject = null;

        try {
            userJSONObject = zenvaDexData.saveData.getJSONObject("user.sav");
        }
        catch (Exception e){
            // Any failure reading the save, including null data or a missing key, falls back to an
            // empty object, so every getInt below returns its default of 0.
            userJSONObject = new JSONObject();
        }

        int trainerLevel = JSONGetterHelper.getInt(userJSONObject, "trainerLevel", 0);
        int xp = JSONGetterHelper.getInt(userJSONObject, "trainerXP", 0);
        JSONArray petsJSONArray = JSONGetterHelper.getJSONArray(userJSONObject, "petsData");
        // The pet count comes from the raw array, so it counts every entry even when parsing a pet
        // fails below.
        int numOfPets = petsJSONArray.length();

        List<Pet> pets = new ArrayList<>();
        int maxLevel = 0;
        int maxExperience = 0;

        try {
            for (int i = 0; i < petsJSONArray.length(); i++) {
                JSONObject petJSONObject = petsJSONArray.getJSONObject(i);
                String petId = petJSONObject.getString("petId");
                Pet pet = new Pet(petId);
                pet.update(petJSONObject);
                pets.add(pet);
            }

            // Computed only after every pet parses. With three pets where the second lacks
            // "petId", getString throws, so the count stays 3 and both maxima remain 0.
            maxLevel = maxLevel(pets);
            maxExperience = maxExperience(pets);
        }
        catch (Exception e){
            Log.e("WPProfile", e.getMessage(), e);
        }

        int coins = JSONGetterHelper.getInt(userJSONObject, "coins", 0);
        int numOfHearts = JSONGetterHelper.getInt(userJSONObject, "premiumHeartsCount", 0);

        return new WPUserProfile(trainerLevel, xp, numOfPets, maxLevel, maxExperience, coins, numOfHearts);
    }
}
