/*
 * Turns the config's petUnlockRules JSON array into PetUnlockRule objects and attaches each one to
 * the pet with the matching identifier. setConfig must be called before updateConfig, which
 * rebuilds the rule list. updatePetUnlockRules then pushes the rules onto PetsManager's pets,
 * where PetUnlockManager reads them through each Pet.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.models.PetUnlockRule;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetUnlockRulesManager {
    public static final PetUnlockRulesManager instance = new PetUnlockRulesManager();

    public static PetUnlockRulesManager getInstance() {
        return instance;
    }

    public Config config;

    /**
     * Raw list that holds only PetUnlockRule objects, which is why getPetUnlockRule casts each
     * entry.
     */
    public ArrayList petUnlockRules = new ArrayList();

    /**
     * The list is built separately and swapped in at the end. An entry that fails to parse is
     * reported and skipped, so the others still load.
     */
    public void updateConfig() {
        ArrayList<PetUnlockRule> updatedRules = new ArrayList<>();

        JSONArray petUnlockRulesArray = this.config.petUnlockRules;
        for (int i = 0; i < petUnlockRulesArray.length(); ++i) {
            try {
                JSONObject petUnlockRuleJSON = petUnlockRulesArray.getJSONObject(i);
                PetUnlockRule rule = new PetUnlockRule(petUnlockRuleJSON);
                updatedRules.add(rule);
            } catch (Exception error) {
                FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
                crash.recordException(error);
                KaErrorLog.getSharedInstance().logExceptionStack("PetUnlockRulesManager Error", "Exception: ", error);
            }
        }

        this.petUnlockRules = updatedRules;
    }

    public void setConfig(Config config) {
        this.config = config;
    }


    /**
     * Pets without a matching rule keep whatever rule they already had.
     */
    public void updatePetUnlockRules() {
        List<Pet> allPets = PetsManager.instance.getAllPets();

        for (Pet pet : allPets) {
            PetUnlockRule rule = getPetUnlockRule(pet.getIdentifier());
            if (rule == null) {
                continue;
            }
            pet.setPetUnlockRule(rule);
        }
    }

    /**
     * Linear scan. If two rules share a pet id, the first in config order wins; null means there
     * is no rule.
     */
    @Nullable
    public PetUnlockRule getPetUnlockRule(String petId) {
        for (Object rule: this.petUnlockRules) {
            PetUnlockRule petUnlockRule = (PetUnlockRule)rule;
            if (petUnlockRule.getPetId().equals(petId)) {
                return petUnlockRule;
            }
        }
        return null;
    }
}
