/*
 * Keeps per-day running totals for a fixed set of trackables, coins and seconds, in a save manager
 * that is emptied whenever the calendar day changes. initialize must run first: it builds the save
 * manager, registers both trackables with this singleton as their listener, and performs the first
 * day check. Trackables read stored values through getSavedValue and report changes through
 * onDataUpdated, which rechecks the day before writing.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.models.daytracking.CoinsDayData;
import com.alvolor.watchxpetandroid.models.daytracking.DayTrackableData;
import com.alvolor.watchxpetandroid.models.daytracking.SecondsDayData;

import java.util.ArrayList;
import java.util.Date;

public class DayTrackingManager implements DayTrackableData.DayTrackableDataListener {
    public static final DayTrackingManager instance = new DayTrackingManager();

    public final ArrayList<DayTrackableData> trackables = new ArrayList<>();
    public DayTrackingSaveManager saveManager;

    /**
     * With no saved date, sameDay stays false, so a first run also resets. Server time is
     * preferred, and the device clock is used when server time is unavailable.
     */
    public final void resetIfNewDay() {
        boolean sameDay = false;
        if (saveManager.getSavedDate() != null) {
            Date currentDate = EagerServerTimeHandler.currentDate();
            sameDay = TimeUtil.isSameDay(saveManager.getSavedDate(), currentDate == null ? new Date() : currentDate);
        }
        if (!sameDay) {
            saveManager.reset();
            Date currentDate = EagerServerTimeHandler.currentDate();
            // reset alone does not persist, so saving the new date here also writes out the
            // emptied values.
            saveManager.setSavedDate(currentDate == null ? new Date() : currentDate);
        }
    }

    public void initialize(Context context) {
        saveManager = new DayTrackingSaveManager(context);

        CoinsDayData coinsDayData = new CoinsDayData(this);
        SecondsDayData secondsDayData = new SecondsDayData(this);
        trackables.add(coinsDayData);
        trackables.add(secondsDayData);

        resetIfNewDay();
    }

    @Override
    @Nullable
    public Long getSavedValue(DayTrackableData trackableData) {
        return saveManager.getValue(trackableData.getKey());
    }

    @Override
    public void onDataUpdated(String key, Long newValue) {
        // Checked before writing, so a value reported after midnight lands in the new day's empty
        // set rather than in yesterday's.
        resetIfNewDay();

        saveManager.setValue(key, newValue);
    }

    public DayTrackingSaveManager getSaveManager() {
        return saveManager;
    }

    public long getDayValue(String key) {
        for (DayTrackableData data : trackables) {
            if (data != null && data.getKey().equals(key)) {
                return data.getCurrentAmount();
            }
        }
        // Unknown keys read as zero.
        return 0;
    }
}
