/*
 * Runs the active pet's four need meters (hunger, thirst, fun and love) against time. On each
 * timer tick, every meter is drained by the whole decrease intervals counted from its stored
 * last-decrease date. Player actions refill or reset a meter and restart that date. A timestamp
 * event moves all dates from the device clock onto server time once the server time is known.
 * initialize must be called first, and a pet must be set through activatePet before the meters
 * run; metersRunning keeps ticks from touching a missing pet. Changes are reported to a weakly
 * held listener.
 */
package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.core.TimestampUpdatedEvent;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.ConfigHandler;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.Player;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeter;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;
import com.alvolor.watchxpetandroid.models.pet.PetStatus;
import com.alvolor.watchxpetandroid.util.PetUtilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ActivePetManager {

    public ConfigHandler configHandler;

    /**
     * True until server time is known, and while true getCurrentDate uses the device clock;
     * onServerTimeReceived acts only while this is true.
     */
    public boolean awaitingServerTime = true;

    public Pet activePet;

    public Player player;

    /**
     * Gates the timer listener; within this class only activatePet and resetPet turn it on, both
     * after a pet is set.
     */
    public boolean metersRunning;

    public PetLevelManager petLevelManager;

    public final TimerTickListener timerTickListener = new TimerTickListener();

    public final TimestampListener timestampListener = new TimestampListener();

    /**
     * Held weakly so the manager does not keep a UI listener alive; it starts empty, so
     * notifications are dropped until setListener is called.
     */
    public WeakReference<ActivePetManagerListener> listener = new WeakReference<ActivePetManagerListener>(null);


    // Fetches instance of this singleton class
    public static ActivePetManager getInstance() {
        return ActivePetManager.InstanceHolder.instance;
    }

    // Contains the instance of this class
    public static final class InstanceHolder {
        public static final ActivePetManager instance = new ActivePetManager();
    }

    public static void saveUserData() {
        User.instance.saveData();
    }

    /**
     * Only ever marks a meter not normal, at or below its normal threshold; nothing here sets it
     * back to normal.
     */
    public static void checkMeterThreshold(PetMeter petMeter) {
        float currentPercentage = petMeter.getCurrentPercentage();
        float normalThreshold = petMeter.getNormalStatusThreshold();

        if (currentPercentage <= normalThreshold) {
            petMeter.setStatusNormal(false);
        }
    }

    // Subtracts percentage from the petStatus
    public final boolean decreaseMeter(long currentDate, PetMeterType petMeterType) {
        // Both the rate and the last-decrease date are per meter; the rate is compared in seconds,
        // while the date is in milliseconds.
        PetMeter petMeter = PetUtilities.getPetMeterType(activePet.getPetStatus(), petMeterType);

        long decreaseRate = petMeter.getDecreaseRate();
        long lastDecreaseDate = 0;
        switch (petMeterType) {
            case PET_METER_TYPE_HUNGER:
                lastDecreaseDate = activePet.getPetStatus().getHungerLastDecreaseDate();
                break;
            case PET_METER_TYPE_THIRST:
                lastDecreaseDate = activePet.getPetStatus().getThirstLastDecreaseDate();
                break;
            case PET_METER_TYPE_FUN:
                lastDecreaseDate = activePet.getPetStatus().getFunLastDecreaseDate();
                break;
            case PET_METER_TYPE_LOVE:
                lastDecreaseDate = activePet.getPetStatus().getLoveLastDecreaseDate();
                break;
        }

        if (petMeter.getCurrentPercentage() <= 0) {
            // An empty meter can't be decreased any further.
            return false;
        }

        long milliseconds = currentDate-lastDecreaseDate;
        long secondsSinceLastDecrease = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        // Whole intervals are charged and the leftover time is carried over. With a rate of 60 s
        // and 150 s elapsed, 150 / 60 = 2 intervals are charged, each worth the rate modifier in
        // percent. The leftover is 150 % 60 = 30 s, so the new date is currentDate minus 30000 ms
        // and the next interval completes 30 s later.
        if (secondsSinceLastDecrease >= decreaseRate) {

            if (decreaseRate <= 0) {
                KaErrorLog.getSharedInstance().logError("decreaseRate <= 0", "decreaseRate: " + decreaseRate);
            }
            // Both operands are long, so the division already truncates before Math.round sees it.
            float count = Math.round(secondsSinceLastDecrease / decreaseRate);
            float decreaseRateModifier = PetRatesManager.getInstance().getDecreaseRateModifier(activePet, petMeterType);
            float percentage = count * decreaseRateModifier;
            petMeter.decreasePercentage(percentage);

            long millisecondsForNewDayCalculation = TimeUnit.SECONDS.toMillis(secondsSinceLastDecrease % decreaseRate);

            setLastDecreaseDate(currentDate - millisecondsForNewDayCalculation, petMeterType);

            return true;
        } else if (secondsSinceLastDecrease < 0) {
            long remainingTime = TimeUnit.SECONDS.toMillis(Math.abs(secondsSinceLastDecrease) % decreaseRate);
            long modifiedDate = currentDate - remainingTime;
            setLastDecreaseDate(modifiedDate, petMeterType);
            return true;
        }
        return false;
    }

    /**
     * The order of steps matters. The old pet's meters stop before the swap, the new pet gets its
     * dates before its meters start, and thresholds are checked before the listener hears of the
     * change. Activating the pet that is already active does nothing.
     */
    public void activatePet(Pet pet) {
        // If we are activating the same pet then do nothing
        if (activePet != null && activePet.getIdentifier().equals(pet.getIdentifier())) {
            return;
        }

        // Check if the pet should level up
        petLevelManager.levelUpPet(pet);

        stopMeters();

        if (activePet != null) {
            PetStatus petStatus = activePet.getPetStatus();
            activePet.setActive(false);
        }

        // Set pet as active

        activePet = pet;

        pet.setActive(true);
        player.selectPet(pet);
        // Fills in missing (zero) dates with now, so the first tick does not measure elapsed time
        // from zero.
        setupDecreaseDates();

        startMeters();

        checkMetersThreshold();

        notifyPetChanged();

        // Conversations and emoticons are set up for the new pet only after the listener has been
        // notified.
        PetDialogManager.instance.setupConversationsForPetId(pet.getIdentifier());
        GameHandler.sharedInstance().getPetEmoticonManager().setupEmoticonForPet(pet.getIdentifier());

    }

    /**
     * Uses the single-argument callback, which reports a general change rather than a list of
     * drained meters.
     */
    public final void notifyPetChanged() {
        ActivePetManager.ActivePetManagerListener activePetManagerListener = listener.get();
        if (activePetManagerListener == null) {
            return;
        }
        activePetManagerListener.onPetDecreaseMeter(activePet);
    }

    /**
     * A date of 0 means the date was never set; only those meters are stamped with now, and the
     * user is saved only if at least one was.
     */
    public final void setupDecreaseDates() {
        PetStatus petStatus = activePet.getPetStatus();
        long currentDate = getCurrentDate();
        boolean needToSaveUser = false;

        if (petStatus.getFunLastDecreaseDate() == 0) {
            setLastDecreaseDate(currentDate, PetMeterType.PET_METER_TYPE_FUN);
            needToSaveUser = true;
        }

        if (petStatus.getThirstLastDecreaseDate() == 0) {
            setLastDecreaseDate(currentDate, PetMeterType.PET_METER_TYPE_THIRST);
            needToSaveUser = true;
        }

        if (petStatus.getHungerLastDecreaseDate() == 0) {
            setLastDecreaseDate(currentDate, PetMeterType.PET_METER_TYPE_HUNGER);
            needToSaveUser = true;
        }

        if (petStatus.getLoveLastDecreaseDate() == 0) {
            setLastDecreaseDate(currentDate, PetMeterType.PET_METER_TYPE_LOVE);
            needToSaveUser = true;
        }

        if (needToSaveUser) {
            saveUserData();
        }
    }

    public void checkMetersThreshold() {
        PetStatus petStatus = activePet.getPetStatus();

        checkMeterThreshold(petStatus.getHungerMeter());
        checkMeterThreshold(petStatus.getFunMeter());
        checkMeterThreshold(petStatus.getThirstMeter());
        checkMeterThreshold(petStatus.getLoveMeter());
    }

    /**
     *  Call the appropriate UI methods when the meter is decreased by timer.
     */
    public void decreaseMetersByTimer() {
        // One timestamp is shared by all four meters, so each is measured against the same
        // instant.
        long currentDate = getCurrentDate();

        boolean didDecreaseThirst = decreaseMeter(currentDate, PetMeterType.PET_METER_TYPE_THIRST);
        boolean didDecreaseHunger = decreaseMeter(currentDate, PetMeterType.PET_METER_TYPE_HUNGER);
        boolean didDecreaseFun = decreaseMeter(currentDate, PetMeterType.PET_METER_TYPE_FUN);
        boolean didDecreaseLove = decreaseMeter(currentDate, PetMeterType.PET_METER_TYPE_LOVE);

        ArrayList<PetMeterType> meterList = new ArrayList<>();
        if (didDecreaseThirst) {
            meterList.add(PetMeterType.PET_METER_TYPE_THIRST);
        }
        if (didDecreaseHunger) {
            meterList.add(PetMeterType.PET_METER_TYPE_HUNGER);
        }
        if (didDecreaseFun) {
            meterList.add(PetMeterType.PET_METER_TYPE_FUN);
        }
        if (didDecreaseLove) {
            meterList.add(PetMeterType.PET_METER_TYPE_LOVE);
        }

        // Nothing is saved or reported unless at least one meter changed; the listener then gets
        // the changed meters in thirst, hunger, fun, love order.
        if (meterList.size() > 0) {
            saveUserData();

            checkMetersThreshold();

            ActivePetManagerListener activePetManagerListener = listener.get();
            if (activePetManagerListener != null) {
                activePetManagerListener.onPetDecreaseMeter(activePet, meterList);
            }
        }
    }

    public void decreaseMinigameToMeter(PetMeterType petMeterType, float decreaseAmount) {
        long currentDate = getCurrentDate();
        PetMeter petMeter = PetUtilities.getPetMeterType(activePet.getPetStatus(), petMeterType);
        petMeter.decreasePercentage(decreaseAmount);
        // Resetting the date restarts this meter's interval, so time already counted toward its
        // next timed drop is discarded.
        setLastDecreaseDate(currentDate, petMeterType);
        notifyPetChanged();
        saveUserData();
    }

    public final void setLastDecreaseDate(long date, PetMeterType petMeterType) {
        switch (petMeterType) {
            case PET_METER_TYPE_HUNGER:
                activePet.getPetStatus().setLastHungerDecreaseDate(date);
                break;
            case PET_METER_TYPE_THIRST:
                activePet.getPetStatus().setLastThirstDecreaseDate(date);
                break;
            case PET_METER_TYPE_FUN:
                activePet.getPetStatus().setLastFunDecreaseDate(date);
                break;
            case PET_METER_TYPE_LOVE:
                activePet.getPetStatus().setLastLoveDecreaseDate(date);
                break;
        }
    }

    public void onAppBackground() {}

    public void onAppForeground() {}

    public @Nullable Pet getActivePet() {
        return activePet;
    }

    public long getCurrentDate() {
        // Server time is in seconds and is scaled to milliseconds to match the stored dates; -1
        // means it is unknown, and the device clock is used instead.
        if (!awaitingServerTime && getServerTime() != -1) {
            return getServerTime() * 1000;
        }

        return System.currentTimeMillis();
    }

    public long getServerTime() {
        return EagerServerTimeHandler.currentTime();
    }

    public void increaseActionToMeter(PetMeterType petMeterType) {
        long currentDate = getCurrentDate();
        PetMeter petMeter = PetUtilities.getPetMeterType(activePet.getPetStatus(), petMeterType);
        float increasePercentage = 0;
        // The labelled block lets a failed config read skip the multiplication and leave the
        // increase at 0, while the date is still reset and the listener still told. For example, a
        // config value of 25 with a refill modifier of 1.5 adds 37.5 percent.
        readConfig: {
            double configPercentage;
            try {
                JSONObject config = configHandler.getConfig().petStatusConfig;
                switch (petMeterType) {
                    case PET_METER_TYPE_HUNGER:
                        configPercentage = config.getDouble("hungerActionPercentIncrease");
                        break;
                    case PET_METER_TYPE_THIRST:
                        configPercentage = config.getDouble("thirstActionPercentIncrease");
                        break;
                    case PET_METER_TYPE_FUN:
                        configPercentage = config.getDouble("funActionPercentIncrease");
                        break;
                    case PET_METER_TYPE_LOVE:
                        configPercentage = config.getDouble("loveActionPercentIncrease");
                        break;
                    default:
                        // Reached only for a meter type not named above.
                        configPercentage = 25;
                        break;
                }
            } catch (Exception ignored) {
                break readConfig;
            }
            increasePercentage = (float) (PetRatesManager.getInstance().getRefillRateModifier(activePet, petMeterType) * configPercentage);
        }

        petMeter.addPercentage(increasePercentage);
        // As with a drain, the date is restarted, so the meter's next timed drop is a full
        // interval away.
        setLastDecreaseDate(currentDate, petMeterType);
        notifyPetChanged();
        saveUserData();
    }

    public void initialize(ConfigHandler configHandler) {
        this.configHandler = configHandler;
        this.petLevelManager = PetLevelManager.instance;

        // Server time may already be known at startup, in which case no change of clocks is needed
        // later.
        awaitingServerTime = (getServerTime() == -1);

        EagerEventDispatcher.addListener(R.string.event_timestamp_updated, timestampListener);
        EagerEventDispatcher.addListener(R.string.event_timer_tick, timerTickListener);
    }

    public void onServerTimeReceived() {
        if (!awaitingServerTime) {
            return;
        }

        Pet lastActivePet = activePet;
        if (lastActivePet != null) {
            PetStatus petStatus = lastActivePet.getPetStatus();

            // Read while awaitingServerTime is still true, so this is the device clock.
            long previousDate = getCurrentDate();
            long diffThirst = previousDate - petStatus.getThirstLastDecreaseDate();
            long diffFun = previousDate - petStatus.getFunLastDecreaseDate();
            long diffHunger = previousDate - petStatus.getHungerLastDecreaseDate();
            long diffLove = previousDate - petStatus.getLoveLastDecreaseDate();

            // Each date keeps its distance from now. If the device clock read 1000000 ms and
            // thirst was last drained at 940000 ms, the thirst date becomes server time in
            // milliseconds minus 60000.
            long newDate = getServerTime() * 1000;

            setLastDecreaseDate(newDate - diffThirst, PetMeterType.PET_METER_TYPE_THIRST);
            setLastDecreaseDate(newDate - diffFun, PetMeterType.PET_METER_TYPE_FUN);
            setLastDecreaseDate(newDate - diffHunger, PetMeterType.PET_METER_TYPE_HUNGER);
            setLastDecreaseDate(newDate - diffLove, PetMeterType.PET_METER_TYPE_LOVE);

            saveUserData();
        }

        // Cleared only after the dates are moved, so the move runs at most once and getCurrentDate
        // uses server time from now on whenever it is available.
        awaitingServerTime = false;
    }

    public void refreshMeter(PetMeterType petMeterType) {
        long currentDate = getCurrentDate();
        PetMeter petMeter = PetUtilities.getPetMeterType(activePet.getPetStatus(), petMeterType);
        petMeter.resetPercentage();

        setLastDecreaseDate(currentDate, petMeterType);
        notifyPetChanged();
        saveUserData();
    }

    /**
     * Only thirst, fun and hunger are reset, and love keeps its value; dates change only where
     * they are 0.
     */
    public void refreshPercentage() {
        PetStatus petStatus = activePet.getPetStatus();
        petStatus.getThirstMeter().resetPercentage();
        petStatus.getFunMeter().resetPercentage();
        petStatus.getHungerMeter().resetPercentage();

        setupDecreaseDates();
    }

    /**
     * Stopping the meters before clearing the pet keeps timer ticks from reaching a null pet.
     */
    public void resetActivePet() {
        player.softReset();
        stopMeters();
        activePet = null;
        saveUserData();
    }

    /**
     * Returns early when no pet is active. All four dates are zeroed, so setupDecreaseDates stamps
     * each with now and saves the user. Love restarts at 50, below the 75 of the other three
     * meters.
     */
    public void resetPet() {

        if (activePet == null) {
            return;
        }

        petLevelManager.setPetLevel(activePet, 0);
        petLevelManager.setPetExperience(activePet, 0);

        stopMeters();

        if (activePet != null) {
            PetStatus petStatus = activePet.getPetStatus();
            petStatus.getHungerMeter().setCurrentPercentage(75);
            petStatus.getThirstMeter().setCurrentPercentage(75);
            petStatus.getFunMeter().setCurrentPercentage(75);
            petStatus.getLoveMeter().setCurrentPercentage(50);
            petStatus.setLastFunDecreaseDate(0);
            petStatus.setLastThirstDecreaseDate(0);
            petStatus.setLastHungerDecreaseDate(0);
            petStatus.setLastLoveDecreaseDate(0);
        }

        setupDecreaseDates();

        startMeters();

        checkMetersThreshold();
        notifyPetChanged();
    }

    public void setListener(ActivePetManager.ActivePetManagerListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void startMeters() {
        metersRunning = true;
    }

    public void stopMeters() {
        metersRunning = false;
    }


    /**
     * Listener for timer tick events that decreases the pet's meters while they are running
     */
    private final class TimerTickListener implements EventListener {
        @Override
        public final void onEvent(@NonNull Event event) {
            TimerTickEvent timerTickEvent = (TimerTickEvent) event;

            // Ticks that arrive while the meters are stopped are ignored.
            if (metersRunning) {
                decreaseMetersByTimer();
            }
        }
    }

    /**
     * Passes each timestamp update to onServerTimeReceived, which ignores every update after the
     * first that it handles.
     */
    private final class TimestampListener implements EventListener {
        @Override
        public final void onEvent(@NonNull Event event) {
            TimestampUpdatedEvent timestampUpdatedEvent = (TimestampUpdatedEvent) event;

            onServerTimeReceived();
        }
    }

    /**
     * The single-argument form reports a general change; the list form reports which meters a
     * timer tick drained.
     */
    public interface ActivePetManagerListener {
        void onPetDecreaseMeter(Pet pet);
        void onPetDecreaseMeter(Pet pet, List<PetMeterType> meterList);
    }

}
