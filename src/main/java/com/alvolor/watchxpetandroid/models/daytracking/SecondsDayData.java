/*
 * Counts time under "total_seconds" using the session tracker's elapsed duration. When the app
 * enters the background, the elapsed duration is committed to the saved total. While the app runs,
 * getCurrentAmount adds the live elapsed time on top of the saved total, so the figure includes
 * time not yet committed.
 */
package com.alvolor.watchxpetandroid.models.daytracking;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.systems.sessiontracker.SessionTracker;

public class SecondsDayData extends DayTrackableData implements EventListener {
	public static final String KEY = "total_seconds";

	public SecondsDayData(DayTrackableDataListener listener) {
		super(listener);
		EagerEventDispatcher.addListener(R.string.event_app_entered_background, this);
	}

	@Override
	public long getCurrentAmount() {
		// For example, a saved 600 plus 45 elapsed gives 645.
		long amount = super.getCurrentAmount();
		long elapsedTime = SessionTracker.sharedInstance().getElapsedTimeDuration();
		amount += elapsedTime;

		return amount;
	}

	@Override
	public void onEvent(@NonNull Event event) {
		// The id check ignores any other event delivered to this listener.
		if (event.getId() == R.string.event_app_entered_background) {
			long elapsedTime = SessionTracker.sharedInstance().getElapsedTimeDuration();
			onDataUpdated (elapsedTime);
		}
	}

	@Override
	public String getKey() {
		return KEY;
	}
}
