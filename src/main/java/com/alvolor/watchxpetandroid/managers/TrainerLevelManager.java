/*
 * Tracks the trainer's level and XP, which are stored on User.instance, and turns XP into levels.
 * addTrainerXP adds XP for a pet level. updateTrainerExperience then converts that XP into levels
 * up to maxTrainerLevel, and pays coins through TrainerLevelUpRewardManager once a level is
 * gained. That reward code reads earnedTrainerLevel to find the starting level. updateConfig must
 * run first, because maxTrainerLevel stays 0 until then and no level-up can happen.
 */
package com.alvolor.watchxpetandroid.managers;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.TrainerExperienceInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.events.TrainerLevelInformationUpdatedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import org.json.JSONException;

public class TrainerLevelManager {

    public static TrainerLevelManager instance;

    /**
     * Levels gained since the last resetEarnedTrainerLevel; giveReward subtracts it from the
     * current level to find where the reward range starts.
     */
    public int earnedTrainerLevel;
    public int maxTrainerLevel;
    public boolean leveledUp;

    public static TrainerLevelManager getInstance() {
        if (instance == null) {
            instance = new TrainerLevelManager();
        }
        return instance;
    }

    public long getXPToNextLevel(int level) {
        return TrainerExperienceManager.instance.getExperienceRequiredForTrainerAtLevel("1", level);
    }

    public long getCurrentExp() {
        return User.instance.getTrainerXP();
    }

    public int getCurrentLevel() {
        return User.instance.getTrainerLevel();
    }

    public int getExpForNextLevel() {
        return (int) getXPToNextLevel(getCurrentLevel());
    }

    public int getEarnedTrainerLevel() {
        return earnedTrainerLevel;
    }

    public boolean isTrainerLeveledUp() {
        return leveledUp;
    }

    public void resetEarnedTrainerLevel() {
        this.earnedTrainerLevel = 0;
    }

    public void setTrainerLeveledUp(boolean isTrainerLeveledUp) {
        this.leveledUp = isTrainerLeveledUp;
    }

    /**
     * Counts as one earned level whatever the jump, and drops any stored XP before re-checking for
     * level-ups and rewards.
     */
    public void setTrainerLevel(int level) {
        User.instance.setTrainerLevel(level);
        User.instance.setTrainerXP(0);
        setTrainerLeveledUp(true);
        earnedTrainerLevel++;
        updateTrainerExperience();
    }

    /**
     * Does nothing at or above maxTrainerLevel; like setTrainerLevel, it discards XP already
     * earned toward the next level.
     */
    public void addTrainerLevel() {
        if (User.instance.getTrainerLevel() < maxTrainerLevel) {
            User.instance.increaseTrainerLevel();
            User.instance.setTrainerXP(0);
            setTrainerLeveledUp(true);
            earnedTrainerLevel++;
            updateTrainerExperience();
        }
    }

    /**
     * Only adds XP and never levels up, so callers follow with updateTrainerExperience; negative
     * stored XP counts as zero before the reward is added.
     */
    public void addTrainerXP(String petUuid, int level) {
        long trainerXP = User.instance.getTrainerXP();
        if (trainerXP < 0) {
            trainerXP = 0;
        }

        trainerXP += PetLevelUPTrainerXPManager.instance.getExperienceRewardForPetAtLevel(petUuid, level);
        User.instance.setTrainerXP(trainerXP);
        EagerEventDispatcher.dispatch(new TrainerExperienceInformationUpdatedEvent());
    }

    public boolean isTrainerEnabled() {
        return FeatureManager.getInstance().isFeatureEnabled("trainer_level_enabled");
    }

    public void updateConfig() {
        try {
            // If the key is absent or not an int, the max falls to 0, which blocks every level-up
            // in addTrainerLevel and checkTrainerExperience.
            maxTrainerLevel = GameHandler.sharedInstance().getConfig().gameConfig.getInt("maxPlayerLevel");
        } catch (JSONException e) {
            maxTrainerLevel = 0;
            e.printStackTrace();
        }
    }

    public int getMaxTrainerLevel(){
        return maxTrainerLevel;
    }

    /**
     * Grants trainer XP to users who have no trainer progress yet, based on their owned pets' levels.
     */
    public void checkOldUserTrainerLevel() {
        int trainerLevel = User.instance.getTrainerLevel();
        long trainerXP = User.instance.getTrainerXP();
        // Only a trainer with no progress is back-filled, so running this again after XP is
        // granted adds nothing more.
        if (trainerLevel <= 1 && trainerXP <= 0) {
            //get all of the users levels;
            boolean addedTrainerXP = false;
            for (Pet petObject : PetsManager.instance.getAllOwnedPets()) {
                if (petObject.getPetInfo().isPetInfoSetupAlready()) {
                    int petLevel = petObject.getPetInfo().getPetLevel().getLevel();
                    if (petLevel > 0) {
                        //add the users xp for the XP log based on the pet levels earned;
                        for (int i = 0; i <= petLevel; i++) {
                            addTrainerXP(petObject.getIdentifier(), i);
                            addedTrainerXP = true;
                        }
                    }
                }
            }

            if (addedTrainerXP) {
                updateTrainerExperience();
            }
        }
    }

    /**
     * leveledUp and earnedTrainerLevel are not cleared here; callers reset them after handling a
     * level-up, since while the flag stays true every call pays the reward again for the same
     * levels.
     */
    public void updateTrainerExperience() {
        checkTrainerExperience();

        if (isTrainerLeveledUp()) {
            TrainerLevelUpRewardManager.giveReward();
        }
    }

    /**
     * Recurses once per level gained while leftover XP remains. With thresholds of 100 at level 2
     * and 120 at level 3, XP 250 at level 2 becomes level 3 with 150, then level 4 with 30. At
     * maxTrainerLevel the XP stays stored unchanged.
     */
    public void checkTrainerExperience() {
        int currentTrainerLevel = getCurrentLevel();
        long trainerXP = getCurrentExp();
        long xpToNext = getXPToNextLevel(currentTrainerLevel);

        long remainderXP;
        if (trainerXP >= xpToNext && currentTrainerLevel < maxTrainerLevel) {
            remainderXP = trainerXP - xpToNext;
            User.instance.increaseTrainerLevel();
            User.instance.setTrainerXP(0);
            setTrainerLeveledUp(true);

            earnedTrainerLevel++;
            // With exactly zero left over, no TrainerLevelInformationUpdatedEvent is sent and the
            // check ends.
            if (remainderXP > 0) {
                User.instance.setTrainerXP(remainderXP);
                EagerEventDispatcher.dispatch(new TrainerLevelInformationUpdatedEvent());
                checkTrainerExperience();
            }
        }
    }
}
