/*
 * Tracks experience and levels for a single active pet, held in one shared instance. Experience
 * arrives three ways: timer tick events that grant experienceEarnValue for each full interval
 * elapsed while time-based gain is on, per-action grants, and direct amounts. Each path adds to
 * the pet, dispatches an XPGainedEvent, runs checkLevelUp, notifies the listener and saves the
 * user. setConfig, updateConfig and setUser must run before any gain, since each gain path ends in
 * user.saveData. Elapsed time is measured on server time once it is known, and the stored
 * last-gain date is shifted onto that clock when it arrives.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.core.TimestampUpdatedEvent;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.events.XPGainedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetLevel;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.models.pet.PetState;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;
import com.alvolor.watchxpetandroid.util.PetUtilities;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PetLevelManager {
    //region Interfaces

    public interface PetLevelManagerListener {
        /**
         * Called after a gain from the timer, the action path and both addExperience overloads.
         */
        void onActivePetEarnedExperience(int amount);
        /**
         * Receives the pet's level after each single level step, so a jump of several levels calls
         * it once per level.
         */
        void onActivePetEarnedLevel(int newLevel);
    }

    //endregion

    //region Members

    public static final PetLevelManager instance = new PetLevelManager();

    /**
     * May be null; every call site checks it before use.
     */
    public PetLevelManagerListener listener;

    public Config config;
    public User user;
    public Pet activePet;
    public int maxPetLevel;
    /**
     * Length of one timed-gain interval in seconds; each full interval that elapses grants
     * experienceEarnValue.
     */
    public int experienceIncreaseIntervalInSeconds;
    public int experienceEarnValue;
    /**
     * Fixed grant for addExperienceByAction, and also the amount that addExperience(int) reports
     * to the listener.
     */
    public int experienceGainPerAction;
    /**
     * False until the first timed gain after levelUpPet; while false, a tick whose elapsed seconds
     * exceed the lowest meter value is capped to that value.
     */
    public boolean offlineGainApplied = false;
    /**
     * True while server time is unknown; getCurrentTimeMillis then uses the device clock, and the
     * timestamp handler shifts the stored date once server time arrives.
     */
    public boolean waitingForServerTime = true;
    /**
     * Set when a level-0 pet levels up; only setShouldEvolve changes it afterwards.
     */
    public boolean shouldEvolve = false;
    public boolean timeBasedXPEnabled = false;
    public boolean actionBasedXPEnabled = false;

    public final EventListener timerTickHandler = new EventListener() {
        @Override
        public void onEvent(@NonNull Event event) {
            TimerTickEvent timerTickEvent = (TimerTickEvent)event;

            if (timeBasedXPEnabled) {
                // Only a pet in the normal state gains; other states skip the tick without moving
                // the last-gain date, so the time keeps accruing for a later tick.
                if (activePet == null || activePet.getPetStatus().getCurrentState() != PetState.PET_STATE_NORMAL) {
                    return;
                }

                long currentTime = getCurrentTimeMillis();
                long lastExperienceTime = activePet.getPetInfo().getPetLevel().getLastExperienceIncreaseDate();
                long timeDifferenceMillis = currentTime - lastExperienceTime;

                long experienceGainInterval = experienceIncreaseIntervalInSeconds;
                // Truncates to whole seconds; a negative difference (stored date ahead of the
                // clock) stays below a positive interval and grants nothing.
                long timeDifferenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceMillis);

                // Nothing is granted and the date is not moved until a full interval has passed,
                // so partial time keeps accumulating across ticks.
                if (timeDifferenceInSeconds >= experienceGainInterval) {
                    int experienceEarned = experienceEarnValue;
                    int experienceToAdd;

                    // Cap experience increase time based on pet meter
                    if (timeDifferenceInSeconds > getLowestMeterValue() && !offlineGainApplied) {
                        // If offline the pet should also follow the same level gain limits by the petstatus (ex.: HUNGER)
                        experienceToAdd = (int)(getLowestMeterValue() / experienceGainInterval * experienceEarned);

                        // Keep the partial interval by backdating lastExperienceTime.
                        long remaindingSeconds = timeDifferenceInSeconds % experienceGainInterval;
                        long remainingInMillis = TimeUnit.SECONDS.toMillis(remaindingSeconds);
                        long updatedLastExperienceTime = currentTime - remainingInMillis;
                        setLastExperienceTime(updatedLastExperienceTime);
                    } else {
                        // Example: interval 60 s, earn 5, elapsed 150 s: 150/60 is 2 in long
                        // division, giving 10; the 30 s remainder is kept by setting the date to
                        // now minus 30000 ms, so the next tick counts it.
                        experienceToAdd = (int)(timeDifferenceInSeconds / experienceGainInterval * experienceEarned);

                        long remainderSeconds = timeDifferenceInSeconds  % experienceGainInterval;
                        long remainderMillis = TimeUnit.SECONDS.toMillis(remainderSeconds);
                        long updatedLastExperienceTime = currentTime - remainderMillis;
                        setLastExperienceTime(updatedLastExperienceTime);
                    }

                    // Set after the first gain, so the meter cap applies only once per levelUpPet.
                    offlineGainApplied = true;
                    activePet.addExperience(experienceToAdd);
                    // The event carries the whole grant before checkLevelUp may split it across
                    // levels.
                    EagerEventDispatcher.dispatch(new XPGainedEvent("", experienceToAdd));
                    checkLevelUp();

                    if (listener != null) {
                        listener.onActivePetEarnedExperience(experienceToAdd);
                    }

                    user.saveData();
                }
            }

        }
    };

    public final EventListener timestampUpdatedHandler = new EventListener() {
        @Override
        public void onEvent(@NonNull Event event) {
            TimestampUpdatedEvent timestampUpdatedEvent = (TimestampUpdatedEvent)event;
            // The event's contents are not read; it only triggers the clock realignment.
            updateLastExperienceIncreaseDateForOfflineGain();
        }
    };

    //endregion

    //region Methods

    public void initialize() {
        // -1 is the server-time handler's value for no known time, read the same way in
        // getCurrentTimeMillis.
        waitingForServerTime = EagerServerTimeHandler.currentTime() == -1;

        EagerEventDispatcher.addListener(R.string.event_timer_tick, timerTickHandler);
        EagerEventDispatcher.addListener(R.string.event_timestamp_updated, timestampUpdatedHandler);
    }

    public void levelUpPet(Pet pet){

        activePet = pet;
        // Reset so the next qualifying tick applies the meter cap to the time spent away.
        offlineGainApplied = false;

        // A date of 0 or less means none was stored; starting from now keeps the first tick from
        // counting all time since the epoch.
        if (pet.getPetInfo().getPetLevel().getLastExperienceIncreaseDate() <= 0) {
            setLastExperienceTime(getCurrentTimeMillis());
        }

        startExperienceGain();
    }

    public void setPetExperience(Pet pet, int xpValue){
        activePet = pet;
        PetLevel level = pet.getPetInfo().getPetLevel();
        // Clamps xpValue to 0 through the experience needed at the current level; e.g. need 100,
        // xpValue 150 stores 100 and -5 stores 0. checkLevelUp is not run here, so a stored
        // maximum levels up on the next gain.
        int maxExperience = (int)getRequiredExperienceForNextLevel(pet.getIdentifier(), level.getLevel());

        // Set experience to max if xpValue is greater
        if (xpValue >= maxExperience) {
            level.setExperience(maxExperience);
        } else if (xpValue <= 0) {
            level.setExperience(0);
        } else {
            level.setExperience(xpValue);
        }

        if (level.getLastExperienceIncreaseDate() <= 0) {
            setLastExperienceTime(getCurrentTimeMillis());
        }

        startExperienceGain();
    }

    public void setPetLevel(Pet pet, int lvl) {
        activePet = pet;
        PetLevel level = pet.getPetInfo().getPetLevel();

        // Clamps to 1 through maxPetLevel; the stored experience is left as it was.
        if (lvl >= maxPetLevel) {
            level.setLevel(maxPetLevel);
        } else if (lvl <= 1) {
            level.setLevel(1);
        } else {
            level.setLevel(lvl);
        }

        if (level.getLastExperienceIncreaseDate() <= 0) {
            setLastExperienceTime(getCurrentTimeMillis());
        }

        startExperienceGain();
    }

    public static long getRequiredExperienceForNextLevel(String petId, int level){
        // Thresholds come from PetExperienceManager by pet id and the current level.
        return PetExperienceManager.instance.getExperienceRequiredForPetAtLevel(petId, level);
    }

    public static void processLevelUpRewards() {
        // Acts only once checkLevelUp has set the leveled-up flag on the popup manager.
        if (LevelUpPopupManager.sharedInstance().isLeveledUp()) {
            LevelUpRewardManager.rewardLevelUps();

            // If trainer is enabled
            if (TrainerLevelManager.getInstance().isTrainerEnabled()) {
                TrainerLevelManager.getInstance().updateTrainerExperience();
            }
        }
    }

    public final void checkLevelUp(){
        if(activePet == null){
            return;
        }

        // Ends the recursion at the cap; experience past the threshold at maxPetLevel stays on the
        // pet.
        if(activePet.getPetInfo().getPetLevel().getLevel() >= maxPetLevel){
            return;
        }

        int level = activePet.getPetInfo().getPetLevel().getLevel();
        long requiredExperience = getRequiredExperienceForNextLevel(activePet.getIdentifier(), level);

        if (activePet.getPetInfo().getPetLevel().getExperience() >= requiredExperience) {

            // Example: need 100, have 130: the remainder of 30 is added back after the reset, so
            // it carries into the next level.
            int lvlExperienceRemainder = (int)(activePet.getPetInfo().getPetLevel().getExperience() - requiredExperience);

            // Only a level-0 pet flags evolution, checked before levelUp raises the level.
            if (level == 0) {
                setShouldEvolve(true);
            }

            activePet.levelUp();
            // Reset after levelUp so the remainder re-added below is the only experience at the
            // new level.
            activePet.getPetInfo().getPetLevel().resetExperience();

            // Set leveledUp key for checks, then increase the earned level
            LevelUpPopupManager.sharedInstance().setLeveledUp(true);
            LevelUpPopupManager.sharedInstance().increaseEarnedLevel();

            // If trainer is enabled
            if (TrainerLevelManager.getInstance().isTrainerEnabled()) {
                // Read after levelUp, so the trainer is credited for the level just reached.
                int petLevel = activePet.getPetInfo().getPetLevel().getLevel();
                String petId = activePet.getIdentifier();
                TrainerLevelManager.getInstance().addTrainerXP(petId, petLevel);
            }

            if (listener != null) {
                listener.onActivePetEarnedLevel(activePet.getLevel());
            }

            // If experience remainder is not positive then dont call addXP()
            if (lvlExperienceRemainder > 0) {

                activePet.addExperience(lvlExperienceRemainder);
                EagerEventDispatcher.dispatch(new XPGainedEvent("", lvlExperienceRemainder));

                // it's possible that we've raised multiple levels if the required experience was so low
                checkLevelUp();
            }
        }
    }

    public void addExperience(int experience){

        if (activePet == null ) {
            return;
        }

        // Unlike the action and two-argument paths, this takes no old-popup snapshot and leaves
        // the last-gain date alone, so timed gain keeps counting from its previous mark.
        activePet.addExperience(experience);
        EagerEventDispatcher.dispatch(new XPGainedEvent("", experience));

        checkLevelUp(); // need to see if we've earned a level
        // Runs after checkLevelUp so the popup records post-level values before rewards are
        // processed.
        setNewLevelPopupData();
        processLevelUpRewards();

        // reports the per-action gain rather than the added amount
        experience = this.experienceGainPerAction;
        if (listener != null) {
            listener.onActivePetEarnedExperience(experience);
        }

        user.saveData();

    }

    public void addExperienceByAction() {

        if (activePet == null ) {
            return;
        }

        // return when config says action based xp is disabled
        if (!actionBasedXPEnabled) {
            return;
        }

        // The snapshot must come before the gain so the popup shows the level and experience from
        // before it.
        setOldPetDataForLevelUpPopup();
        // Restarts the timed-gain interval from this action.
        setLastExperienceTime(getCurrentTimeMillis());
        activePet.addExperience(experienceGainPerAction);
        EagerEventDispatcher.dispatch(new XPGainedEvent("", experienceGainPerAction));

        checkLevelUp(); // need to see if we've earned a level
        setNewLevelPopupData();
        processLevelUpRewards();

        if (listener != null) {
            listener.onActivePetEarnedExperience(experienceGainPerAction);
        }

        user.saveData();

    }

    /**
     * A positive killPetExperience replaces the amount in the dispatched event and skips the
     * old-popup snapshot; the pet and the listener still receive experience.
     */
    public void addExperience(int experience, int killPetExperience){

        if(activePet == null){
            return;
        }

        if (killPetExperience <= 0) {
            setOldPetDataForLevelUpPopup();
        }
        setLastExperienceTime(getCurrentTimeMillis());
        activePet.addExperience(experience);

        // if the killPetExperience is set, we'll use the killPetExperience at the end instead
        if (killPetExperience > 0) {
            EagerEventDispatcher.dispatch(new XPGainedEvent("", killPetExperience));
        } else {
            EagerEventDispatcher.dispatch(new XPGainedEvent("", experience));
        }

        checkLevelUp(); // need to see if we've earned a level
        setNewLevelPopupData();
        processLevelUpRewards();

        if (listener != null) {
            listener.onActivePetEarnedExperience(experience);
        }

        user.saveData();

    }

    public void stopExperienceGain(){
        clearTimer();
    }

    public void startExperienceGain(){

        // Gains come from the timer tick handler, which checks timeBasedXPEnabled again on every
        // tick.
        if (!timeBasedXPEnabled) {
            return;
        }

        clearTimer();
    }

    public void clearTimer(){
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void updateConfig() {
        // Any failure, such as a missing key or a null config, sends every field to the defaults
        // in the catch, even those already read.
        try {
            this.maxPetLevel = config.gameConfig.getInt("maxPetLevel");
            this.experienceIncreaseIntervalInSeconds = config.gameConfig.getInt("petExperienceIncreaseIntervalInSeconds");
            this.experienceEarnValue = config.gameConfig.getInt("petExperienceEarnValue");
            this.experienceGainPerAction = config.gameConfig.getInt("petExperienceGainPerAction");

            this.timeBasedXPEnabled = FeatureManager.getInstance().isFeatureEnabled("timeBasedXP");
            this.actionBasedXPEnabled = FeatureManager.getInstance().isFeatureEnabled("actionBasedXP");
        } catch (Exception ex) {
            // Defaults: cap 999, a one-second interval, 1 per interval, 50 per action, with only
            // action-based gain on.
            this.maxPetLevel = 999;
            this.experienceIncreaseIntervalInSeconds = 1;
            this.experienceEarnValue = 1;
            this.experienceGainPerAction = 50;

            this.timeBasedXPEnabled = false;
            this.actionBasedXPEnabled = true;
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setActivePet(Pet pet) {
        this.activePet = pet;
    }

    public void setListener(PetLevelManagerListener listener) {
        this.listener = listener;
    }

    public int getMaxPetLevel() {
        return maxPetLevel;
    }

    public int getExperienceIncreaseIntervalInSeconds() {
        return experienceIncreaseIntervalInSeconds;
    }

    public int getExperienceEarnValue() {
        return experienceEarnValue;
    }

    public boolean shouldEvolve() {
        return shouldEvolve;
    }

    public boolean isActionBasedXP() { return actionBasedXPEnabled; }

    public void setShouldEvolve(boolean shouldEvolve) {
        this.shouldEvolve = shouldEvolve;
    }

    //endregion

    //region Helpers

    public final long getLowestMeterValue() {

        // Each meter contributes its percentage times its decrease rate, truncated; the smallest
        // serves the tick handler as a cap in seconds on gain while away.
        ArrayList<Integer> meterValues = new ArrayList<>();

        meterValues.add(this.getMeterValue(PetMeterType.PET_METER_TYPE_THIRST));
        meterValues.add(this.getMeterValue(PetMeterType.PET_METER_TYPE_HUNGER));
        meterValues.add(this.getMeterValue(PetMeterType.PET_METER_TYPE_FUN));

        int lowestValue =  PetUtilities.getLowestIntegerFromArray(meterValues);

        return lowestValue;
    }

    public final long getCurrentTimeMillis() {
        long currentTimeMillis;
        // Server time is in seconds, so it is scaled by 1000; while waiting, or when it reads -1,
        // the device clock is used.
        if (!waitingForServerTime && EagerServerTimeHandler.currentTime() != -1) {
            currentTimeMillis = EagerServerTimeHandler.currentTime() * 1000;
        } else {
            currentTimeMillis = System.currentTimeMillis();
        }

        return currentTimeMillis;
    }

    public final int getMeterValue(PetMeterType petMeterType) {
        // A null active pet or a type the switch does not match yields 0.
        int meterValue = 0;

        if (activePet == null) {
            return 0;
        }
        PetStatus petStatus = activePet.getPetStatus();

        switch (petMeterType) {
            case PET_METER_TYPE_FUN:
                // Example: percentage 50 with decrease rate 2.5 gives 125.
                meterValue = (int)(petStatus.getFunMeter().getCurrentPercentage() * petStatus.getFunMeter().getDecreaseRate());
                break;

            case PET_METER_TYPE_HUNGER:
                meterValue = (int)(petStatus.getHungerMeter().getCurrentPercentage() * petStatus.getHungerMeter().getDecreaseRate());
                break;

            case PET_METER_TYPE_THIRST:
                meterValue = (int)(petStatus.getThirstMeter().getCurrentPercentage() * petStatus.getThirstMeter().getDecreaseRate());
                break;
        }

        return meterValue;
    }

    // This is used with levelupPopup
    public final void setNewLevelPopupData() {
        // Runs only after checkLevelUp has raised the flag, so ordinary gains leave the popup's
        // new values untouched.
        if (LevelUpPopupManager.sharedInstance().isLeveledUp() && this.activePet != null) {

            // New Level
            LevelUpPopupManager.sharedInstance().setNewLevel(activePet.getLevel());

            // New LevelExp
            // new pet exp should reset to 0 when pet is leveled up
            LevelUpPopupManager.sharedInstance().setNewLevelExp(activePet.getExperience());

            // New LevelMaxExp
            int newXpMax = (int)getRequiredExperienceForNextLevel(this.activePet.getIdentifier(), activePet.getLevel());
            LevelUpPopupManager.sharedInstance().setNewLevelMaxExp(newXpMax);
        }
    }

    public void setOldPetDataForLevelUpPopup() {
        // Records the level, experience and threshold from before the gain; callers run it before
        // adding experience.
        if (LevelUpPopupManager.sharedInstance() != null && this.activePet != null) {

            // Old Level
            LevelUpPopupManager.sharedInstance().setOldLevel(activePet.getLevel());

            // Old LevelExp
            LevelUpPopupManager.sharedInstance().setOldLevelExp(activePet.getExperience());

            // Old LevelMaxExp
            int oldXpMax = (int)getRequiredExperienceForNextLevel(this.activePet.getIdentifier(), activePet.getLevel());
            LevelUpPopupManager.sharedInstance().setOldLevelMaxExp(oldXpMax);
        }
    }

    /**
     * Set the new experience gain time
     * @param newTimeInMillis is milliseconds
     */
    public final void setLastExperienceTime(long newTimeInMillis) {
        if (activePet == null) {
            return;
        }
        activePet.getPetInfo().getPetLevel().setLastExperienceIncreaseDate(newTimeInMillis);
    }

    //This is to update last experience increase date to actual server time during cold start.
    private void updateLastExperienceIncreaseDateForOfflineGain() {
        // Nothing happens until server time is known; only then is the flag cleared, so later
        // events change nothing.
        if (EagerServerTimeHandler.currentTime() != -1) {
            if (this.waitingForServerTime && this.activePet != null) {
                PetLevel petLevel = this.activePet.getPetInfo().getPetLevel();
                // Measured before the flag is cleared, so getCurrentTimeMillis still returns
                // device time and both ends of the gap are on one clock.
                long timeDifferenceMillis = getCurrentTimeMillis() - petLevel.getLastExperienceIncreaseDate();

                // Set the last experience increase date after factoring the differences
                long newTimeInMillis = (EagerServerTimeHandler.currentTime() * 1000) - timeDifferenceMillis;
                setLastExperienceTime(newTimeInMillis);

                user.saveData();
            }

            this.waitingForServerTime = false;
        }
    }

    //endregion
}
