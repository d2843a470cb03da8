/*
 * Lets the user pick a nap length in hours and minutes, shows the clock time the alarm would ring,
 * and hands that time to a listener on submit. mHourValue and mMinuteValue mirror the two pickers
 * and feed both getAlarmCalendar, which adds them to the current time, and canSetAlarm, which
 * checks their total against NapManager's minimum. The shown time is refreshed on picker changes,
 * when a picker stops scrolling, and on timer ticks counted in mCurrentTimeTick. onCreateView
 * registers the tick listener and onFinish must be called to remove it.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.FragmentNappingTimePickerBinding;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.events.TimerTickEvent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

public class NappingTimerSetupFragment extends Fragment {
    public static final String TAG = "NappingTimerSetupFragment";
    private static final int SUBTITLE_TEXT_SIZE = 20;
    private static final int REWARD_TEXT_SIZE = 16;
    private static final int REMINDER_TEXT_SIZE = 16;
    private static final int TIMER_TEXT_SIZE = 28;
    private static final int BUTTON_TEXT_SIZE = 18;

    private FragmentNappingTimePickerBinding mBinding;
    /**
     * Held weakly, so the caller must keep its own strong reference or submissions are silently
     * dropped.
     */
    private WeakReference<NappingTimerSetupFragmentListener> mListener;
    /**
     * Set to the current second by updateTimerText and raised by one per tick event, so the text
     * refreshes when it reaches a multiple of 60.
     */
    private int mCurrentTimeTick;
    private int mHourValue;
    private int mMinuteValue;


    public NappingTimerSetupFragment() {
        super(R.layout.fragment_napping_time_picker);
    }

    public NappingTimerSetupFragment(Context context) {
        super(R.layout.fragment_napping_time_picker);
    }

    @Override
    public @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_napping_time_picker, container, false);
        scaleText();
        // Defaults must be read before updateDisplay, since updateTimerText builds the shown time
        // from mHourValue and mMinuteValue.
        setupDefaultValues();
        setupListeners();
        updateDisplay();


        return mBinding.getRoot();
    }

    private void scaleText() {
        setupText(mBinding.nappingSubtitleTextView, SUBTITLE_TEXT_SIZE);
        setupText(mBinding.hourTextView, REWARD_TEXT_SIZE);
        setupText(mBinding.minTextView, REWARD_TEXT_SIZE);
        setupText(mBinding.nappingSubtitleTextView, SUBTITLE_TEXT_SIZE);
        setupText(mBinding.timerReminderText, REMINDER_TEXT_SIZE);
        setupText(mBinding.timerText, TIMER_TEXT_SIZE);
        setupText(mBinding.startText, BUTTON_TEXT_SIZE);
        setupText(mBinding.rewardsTextView, REWARD_TEXT_SIZE);
        setupText(mBinding.xpTextView, REWARD_TEXT_SIZE);
        setupText(mBinding.xpRewardTextView, REWARD_TEXT_SIZE);
        setupText(mBinding.heartTextView, REWARD_TEXT_SIZE);
    }

    private void setupDefaultValues() {
        // Copies the pickers' starting values so an untouched picker still counts in the alarm
        // time and the minimum check.
        mHourValue = mBinding.hourNumberPicker.getValue();
        mMinuteValue = mBinding.minuteNumberPicker.getValue();
    }

    private void setupListeners() {
        mBinding.hourNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mHourValue = picker.getValue();
            updateTimerText();
        });
        mBinding.hourNumberPicker.setOnScrollListener((view, scrollState) -> {
            // State 0 is the idle scroll state, so the text is redrawn once the wheel settles;
            // only the value-change listeners update the stored values.
            if (scrollState == 0) {
                updateTimerText();
            }
        });
        mBinding.minuteNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mMinuteValue = picker.getValue();
            updateTimerText();
        });
        mBinding.minuteNumberPicker.setOnScrollListener((view, scrollState) -> {
            if (scrollState == 0) {
                updateTimerText();
            }
        });
        mBinding.pauseButton.setOnClickListener(this::submitFromButton);
        // This registration stays in place until onFinish removes it.
        EagerEventDispatcher.addListener(R.string.event_timer_tick, mTimerTickEventListener);
    }

    private final EventListener<TimerTickEvent> mTimerTickEventListener = new EventListener() {
        @Override
        public void onEvent(@NonNull Event event) {
            TimerTickEvent timerTickEvent = (TimerTickEvent)event;
            mCurrentTimeTick++;
            // For example, after a refresh at second 45, the 15th tick brings the count to 60 and
            // triggers the next refresh.
            if (mCurrentTimeTick % 60 == 0) {
                updateTimerText();
            }
        }
    };

    private void setupText(KATextView textView, int textSize) {
        textView.setLines(1);
        // The size is given in raw pixels, not scaled pixels, before auto-resizing takes over.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    private void updateDisplay() {
        // This only ever hides the heart row; nothing here makes it visible again.
        if (!SubscriptionManager.getInstance().hasActiveSubscription()) {
            mBinding.heartContainer.setVisibility(View.GONE);
        }
        // Rewards are shown with a leading " +", so a reward of 50 reads " +50".
        String expReward = " +" + NapManager.getInstance().getExpReward();
        mBinding.xpRewardTextView.setText(expReward);
        String nappingHeartReward = " +" + NapManager.getInstance().getHeartReward();
        mBinding.heartTextView.setText(nappingHeartReward);
        updateTimerText();
    }

    public interface NappingTimerSetupFragmentListener {
        /**
         * Receives the absolute ring time, not the chosen duration.
         */
        void onSubmitAlarmTime(Date alarmCalendar);

        /**
         * Called instead when the chosen duration is below the minimum nap time.
         */
        void onSubmitInvalidTime();
    }

    public void setListener(NappingTimerSetupFragmentListener listener) {
        this.mListener = new WeakReference<>(listener);
    }

    public void onFinish() {
        EagerEventDispatcher.removeListener(R.string.event_timer_tick, mTimerTickEventListener);
    }

    private void updateTimerText() {
        Calendar calendarSample = getAlarmCalendar();
        // Hours 0 to 11 read AM and 12 to 23 read PM, so noon shows as 12 PM.
        boolean isAM = calendarSample.get(Calendar.HOUR_OF_DAY) <= 11;
        String amPm = " AM";
        if (!isAM) {
            amPm = " PM";
        }
        // Midnight
        if (calendarSample.get(Calendar.HOUR_OF_DAY) == 0) {
            amPm = " AM";
        }

        // Converts to a 12-hour clock: 13 to 23 become 1 to 11, 0 becomes 12 and 12 stays. For
        // example, 22:50 plus 1 h 15 min gives 00:05, shown as "12:05 AM".
        int hour = calendarSample.get(Calendar.HOUR_OF_DAY);
        if (hour > 12) {
            hour = hour - 12;
        }
        if (hour == 0) {
            hour = 12;
        }
        // Hours and minutes are zero-padded to two digits, so 9:05 becomes "09:05".
        String displayHourString = "" + hour;
        if (hour < 10) {
            displayHourString = "0" + displayHourString;
        }
        int minutes = calendarSample.get(Calendar.MINUTE);
        String displayMinuteString = "" + minutes;
        if (minutes < 10) {
            displayMinuteString = "0" + displayMinuteString;
        }
        String displayTime = displayHourString + ":" + displayMinuteString + amPm;

        // setText is applied on the UI thread whichever thread calls this, including tick events;
        // with no attached activity the text is not updated.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.timerText.setText(displayTime);
                }
            });
        }

        // Resyncs the counter to the current second so the next tick refresh lands when the minute
        // rolls over.
        mCurrentTimeTick = calendarSample.get(Calendar.SECOND);
    }

    private void submitFromButton(View view) {
        submitAlarmTime();
    }

    private void submitAlarmTime() {
        if (isListenerNull()) {
            return;
        }
        Calendar alarmCalendar = getAlarmCalendar();
        // Validity depends only on the picked duration, not on the computed clock time.
        boolean isValidTime = canSetAlarm();

        if (isValidTime) {
            this.mListener.get().onSubmitAlarmTime(alarmCalendar.getTime());
        } else {
            this.mListener.get().onSubmitInvalidTime();
        }
    }

    private boolean isListenerNull() {
        return this.mListener == null || this.mListener.get() == null;
    }

    private boolean canSetAlarm() {
        // For example, 1 h and 5 min give 65 minutes, which passes when the minimum is 65 or less;
        // 0 h 0 min passes only when the minimum is 0 or less.
        int minutesFromHour = mHourValue * 60;
        int minutesTillAlarm = minutesFromHour + mMinuteValue;
        int minimumMinutes = NapManager.getInstance().getMinimumNapTime();
        return minutesTillAlarm >= minimumMinutes;
    }

    private Calendar getAlarmCalendar() {
        // Calendar.add carries overflow into larger fields, so 23:50 plus 20 minutes gives 00:10
        // on the next day; the current seconds are kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, mHourValue);
        calendar.add(Calendar.MINUTE, mMinuteValue);
        return calendar;
    }
}
