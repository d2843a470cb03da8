/*
 * Base for counters that keep a running long total under getKey(), with the stored values owned by
 * the listener. onDataUpdated adds an increment to the saved value and reports the new total back.
 * getCurrentAmount reads the saved value, treating a missing one as 0.
 */
package com.alvolor.watchxpetandroid.models.daytracking;

import androidx.annotation.Nullable;

public abstract class DayTrackableData {
	protected DayTrackableDataListener mListener;

	public DayTrackableData(DayTrackableDataListener listener) {
		this.mListener = listener;
	}

	public void onDataUpdated (long amount) {
		Long previousAmount = mListener.getSavedValue(this);
		// For example, a saved 120 plus an increment of 30 reports 150; with no saved value, the
		// increment alone is reported.
		if (previousAmount != null) {
			amount += previousAmount;
		}

		mListener.onDataUpdated(getKey(), amount);
	}

	public long getCurrentAmount() {
		Long savedAmount = mListener.getSavedValue(this);
		if (savedAmount == null) {
			return 0;
		}

		return savedAmount;
	}

	public abstract String getKey();

	public interface DayTrackableDataListener {
		@Nullable
		Long getSavedValue(DayTrackableData dayTrackableData);
		void onDataUpdated(String key, Long amount);
	}
}
