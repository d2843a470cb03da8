/*
 * Schedules the app's local notifications as AlarmManager alarms that fire
 * LocalNotificationReceiver, driven by lifecycle events from EagerEventDispatcher. On pause, all
 * tracked alarms are cancelled and a background thread rebuilds them. It sets the nap notification
 * while a nap alarm runs, then at most one randomly chosen notification whose trigger is met,
 * subject to a daily count. Entering the foreground cancels everything and bumps a generation
 * counter, so a pending background run aborts. The notification list comes from the Config given
 * to setConfig, and pendingIntents both records what cancelAllNotifications must undo and serves
 * as the shared lock.
 */
package com.alvolor.watchxpetandroid.managers.localNotificationManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.config.Config;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.JSONGetterHelper;
import com.alvolor.watchxpetandroid.helpers.LocalNotificationsConfigHelper;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;
import com.alvolor.watchxpetandroid.helpers.PendingIntentHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.models.LocalNotification;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.NotificationSettingUpdatedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Local notification manager that can be enabled/disabled
 */
public class LocalNotificationManager {
	/**
	 * Tag put in the origin extra. LocalNotificationReceiver builds a notification only for
	 * intents that carry it.
	 */
	public static final String LOCAL_NOTIF_CUSTOM = "localNotifCustom";
	public boolean enabled;
	public WeakReference<Config> configRef;
	/**
	 * Replaced wholesale by updateLocalNotifications. The scheduling loops read whichever list is
	 * current when they start.
	 */
	public ArrayList<LocalNotification> notifications = new ArrayList<>();
	/**
	 * Holds the alarms made by addNotification so that cancelAllNotifications can remove them. Its
	 * monitor also keeps background scheduling and foreground cancellation from interleaving.
	 */
	public final ArrayList<PendingIntent> pendingIntents;
	/**
	 * Advanced under the pendingIntents lock each time the app enters the foreground, so that a
	 * background scheduling run started before that point does not schedule anything.
	 */
	private volatile int backgroundScheduleGeneration;
	public final Context context;
	public final AlarmManager alarmManager;
	
	/**
	 * Clears the alarms left from the previous session, then schedules a fresh set off the calling
	 * thread.
	 */
	public final EventListener pauseListener = new EventListener() {
		@Override
		public void onEvent(@NonNull Event event) {
			cancelAllNotifications();
			scheduleAllNotificationsInBackground();
		}
	};
	public final EventListener foregroundListener = new EventListener() {
		@Override
		public void onEvent(@NonNull Event event) {
			// Because the lock is held here, a background run has either not started scheduling,
			// in which case it sees the new generation and quits, or has finished, in which case
			// its alarms are cancelled below.
			synchronized (pendingIntents) {
				backgroundScheduleGeneration++;
				cancelAllNotifications();
			}
		}
	};
	public final EventListener notificationSettingListener = new EventListener() {
		@Override
		public void onEvent(@NonNull Event event) {
			NotificationSettingUpdatedEvent notificationSettingUpdatedEvent = (NotificationSettingUpdatedEvent) event;
			// Mirrors the toggled setting into NotificationManager and the stored flag. No alarms
			// are added or cancelled at this point.
			if(notificationSettingUpdatedEvent.isNotificationsEnabled()) {
				onNotificationsEnabled();
			} else {
				onNotificationsDisabled();
			}
		}
	};
	
	public LocalNotificationManager(Context context){
		this.context = context;

		pendingIntents = new ArrayList<PendingIntent>();

		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

		// Re-syncs the flag to the system notification state only when it is stored as true or is
		// absent, since the default is true. A stored false is left unchanged.
		if (UserDefaults.getBoolean("isAlertEnabled", true)){
			// before it was enabled so no need to pass boolean check here
			UserDefaults.putBoolean("isAlertEnabled", NotificationSettingsHelper.isNotificationEnabled(this.context));
			UserDefaults.synchronize();
		}
		
		// Registers the three event listeners.
		this.setEnabled(true);
	}
	
	/**
	 * Deregisters the listeners before the object is reclaimed.
	 */
	@Override
	public void finalize() throws Throwable {
		//Make sure we don't leak the context and stop listening to events
		this.setEnabled(false);
		super.finalize();
	}

	public boolean isEnabled(){
		return this.enabled;
	}

	/**
	 * Holds the config weakly so this manager does not keep it alive. A non-null config reloads
	 * the notification list at once.
	 */
	public void setConfig(Config config){
		if (config == null){
			configRef = null;
		}
		else{
			configRef = new WeakReference<Config>(config);
			updateLocalNotifications();
		}
	}
	
	/**
	 * Besides setting the flag, this adds or removes all three listeners together.
	 */
	public void setEnabled(boolean enabled){
		this.enabled = enabled;

		if (enabled){
			EagerEventDispatcher.addListener(R.string.event_application_on_pause, pauseListener);
			EagerEventDispatcher.addListener(R.string.event_app_entered_foreground, foregroundListener);
			EagerEventDispatcher.addListener(R.string.event_notification_setting_updated, notificationSettingListener);
		}
		else{
			EagerEventDispatcher.removeListener(R.string.event_application_on_pause, pauseListener);
			EagerEventDispatcher.removeListener(R.string.event_app_entered_foreground, foregroundListener);
			EagerEventDispatcher.removeListener(R.string.event_notification_setting_updated, notificationSettingListener);
		}
	}

	/**
	 * Copies the notification's fields into a receiver intent and derives the fire time from its
	 * time condition. It then sets a one-off RTC_WAKEUP alarm whose request code is the
	 * notification id.
	 */
	public void addNotification(LocalNotification notification){
		if (context == null){
			return;
		}
		//Gets ready to call onReceive when the alarm fires.
		Intent intent = new Intent(context, LocalNotificationReceiver.class);
		intent.putExtra("origin", LOCAL_NOTIF_CUSTOM);
		intent.putExtra("id", notification.getId());
		intent.putExtra("action", notification.getAction());
		intent.putExtra("value", notification.getValue());
		intent.putExtra("notifId", notification.getNotifId());

		String title = notification.getTitle();
		String message = notification.getMessage();

		int id = notification.getId();

		long targetTime = System.currentTimeMillis();

		switch (notification.getTimeCondition()) {
			case 1:
				// Not yet available
				if (ActivePetManager.getInstance().getActivePet() == null){
					return;
				}

				// set notification for the configured delay after game closed
				targetTime = System.currentTimeMillis();
				// The delay is read in hours from gameConfig localNotificationDelay. Without that
				// key the default of 1 applies, so the alarm fires one hour from now.
				targetTime += TimeUtil.hoursToMillis(JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,"localNotificationDelay", 1));
				break;
			case 2:
				long now = System.currentTimeMillis();
				// For example, getHours() of 3 at 18:30 gives 21:30, which the block below moves
				// to 10:00 tomorrow.
				targetTime = notification.getHours() * 3600000L + now;
				if (targetTime > targetTime) {
					targetTime = now + 7200000L;
				}
				try {
					// set notification so it's not in starting moment of curfew
					Date newTargetDate = new Date(targetTime);
					// A target before 10:00 moves to 10:00 on the target's own day, so 02:00
					// becomes 10:00 that morning.
					if(TimeUtil.isTimeBeforeHour(newTargetDate, 10)){
						Calendar calendar = Calendar.getInstance();

						calendar.setTime(new Date(targetTime));
						calendar.set(Calendar.HOUR_OF_DAY, 10);
						calendar.set(Calendar.MINUTE, 0);
						targetTime = calendar.getTimeInMillis();
					}else if (TimeUtil.isTimeEqualOrGreaterThanHour(newTargetDate, 20)) {
						// move to a day after
						Calendar calendar = Calendar.getInstance();

						// The following day is counted from the current date, not from the target
						// date.
						Date date = new Date();
						calendar.setTime(date);
						calendar.add(Calendar.DATE, 1);
						calendar.set(Calendar.HOUR_OF_DAY, 10);
						calendar.set(Calendar.MINUTE, 0);
						targetTime = calendar.getTimeInMillis();
					}
				}catch (Exception e){
					Log.e("TimeError", e.getMessage(), e);
					FirebaseCrashlytics.getInstance().recordException(e);
					KaErrorLog.getSharedInstance().logExceptionStack("LocalNotificationManager Error", "Exception: ", e);
				}
				break;
			case 3:
				// set notification for immediate
				targetTime = 0;
				break;
			case 4:
				// The fire time is the nap's target date, and the text comes from string resources
				// rather than the config.
				Date triggerDate = NapManager.getInstance().getTargetDate();
				targetTime = triggerDate.getTime();
				title = StringResourceHelper.getString(R.string.localNotifNappingTitle);
				message = StringResourceHelper.getString(R.string.localNotifNappingText);
				Pet pet = ActivePetManager.getInstance().getActivePet();
				if(pet != null){
					message = message.replace("#PET_NAME#", ActivePetManager.getInstance().getActivePet().getGivenName());
				}
				else{
					// Without an active pet, the placeholder is removed together with the colon
					// and space after it.
					message = message.replace("#PET_NAME#: ", "");
				}
				break;
			default:
				// Any other condition fires getHours() hours from now, so 2 gives now plus
				// 7,200,000 ms.
				targetTime += notification.getHours() * 3600000L;
				break;
		}
		intent.putExtra("title", title);
		intent.putExtra("message", message);

		// The receiver component together with request code id identifies this PendingIntent.
		// cancelNotification rebuilds the same pair to reach it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntentHelper.getMutability());

		synchronized (pendingIntents) {
			// Recorded so that cancelAllNotifications can cancel it later.
			pendingIntents.add(pendingIntent);
		}

		//Adds the alarm to the system providing reference to pending intent to disable when on pause
		try {
			// A failure here is reported and swallowed, so the caller carries on.
			this.alarmManager.set(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
		}catch (Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
			KaErrorLog.getSharedInstance().logExceptionStack("Alarm error", "", e);
		}
	}

	/**
	 * Cancels both the alarm and the PendingIntent for each tracked entry, then empties the list.
	 * Alarms set by cheatShowLocalNotification are never tracked, so this does not cancel them.
	 */
	public void cancelAllNotifications() {
		if (pendingIntents != null) { // should not be null but for safety
			synchronized (pendingIntents) {
				for (int i = 0; i < pendingIntents.size(); i++) {
					PendingIntent pendingIntent = pendingIntents.get(i);
					alarmManager.cancel(pendingIntent);
					pendingIntent.cancel();
				}

				pendingIntents.clear();
			}
		}
	}

	/**
	 * Rebuilds an intent for the same receiver, using the notification id as request code.
	 * PendingIntent matching ignores extras, so this reaches the alarm that addNotification made
	 * for that id.
	 */
	public void cancelNotification(LocalNotification notification) {
		if (context == null){
			return;
		}

		int id = notification.getId();
		Intent intent = new Intent(context, LocalNotificationReceiver.class);
		intent.putExtra("origin", LOCAL_NOTIF_CUSTOM);
		intent.putExtra("id", notification.getId());
		intent.putExtra("action", notification.getAction());
		intent.putExtra("title", notification.getTitle());
		intent.putExtra("message", notification.getMessage());
		intent.putExtra("value", notification.getValue());
		intent.putExtra("notifId", notification.getNotifId());
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntentHelper.getMutability());

		alarmManager.cancel(pendingIntent);
		pendingIntent.cancel();
	}

	/**
	 * Cheat add local notification for the notification at the given index
	 */
	public void cheatShowLocalNotification(int index){
		// Debug builds only. It fires the notification at index in the current list, using the
		// same gating as scheduling but with no rate limit or tracking. index must lie within
		// notifications.
		if(!AppInfo.debuggable()){
			return;
		}

		if (!this.isEnabled() || !NotificationManager.getInstance().isNotifEnabled()) {
			return;
		}

		if(ActivePetManager.getInstance().getActivePet() == null){
			return;
		}

		ArrayList<LocalNotification> allNotifications;
		allNotifications = new ArrayList<>(this.notifications);

		LocalNotification notification = allNotifications.get(index);

		//Gets ready to call onReceive when the alarm fires.
		Intent intent = new Intent(context, LocalNotificationReceiver.class);

		intent.putExtra("origin", LOCAL_NOTIF_CUSTOM);
		intent.putExtra("id", notification.getId());
		intent.putExtra("action", notification.getAction());
		intent.putExtra("value", notification.getValue());
		intent.putExtra("notifId", notification.getNotifId());

		String title = notification.getTitle();
		String message = notification.getMessage();

		int id = notification.getId();
		// Zero is in the past, so the alarm fires at once whatever the time condition is. Only
		// condition 4 changes the text.
		long targetTime = 0;

		if (notification.getTimeCondition() == 4) {
			title = StringResourceHelper.getString(R.string.localNotifNappingTitle);
			message = StringResourceHelper.getString(R.string.localNotifNappingText);
			Pet pet = ActivePetManager.getInstance().getActivePet();
			if(pet != null){
				message = message.replace("#PET_NAME#", ActivePetManager.getInstance().getActivePet().getGivenName());
			}
			else{
				message = message.replace("#PET_NAME#: ", "");
			}
		}

		intent.putExtra("title", title);
		intent.putExtra("message", message);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntentHelper.getMutability());

		try {
			this.alarmManager.set(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
		}catch (Exception e){
			FirebaseCrashlytics.getInstance().recordException(e);
			KaErrorLog.getSharedInstance().logExceptionStack("Alarm error", "", e);
		}
	}

	public void onNotificationsEnabled() {
		// Records the setting in NotificationManager, which scheduleAllNotifications and the
		// receiver consult, and in the persisted flag.
		NotificationManager.getInstance().setNotifEnabled(true);

		UserDefaults.putBoolean("isAlertEnabled", true);
		UserDefaults.synchronize();

	}

	public void onNotificationsDisabled() {
		NotificationManager.getInstance().setNotifEnabled(false);

		UserDefaults.putBoolean("isAlertEnabled", false);
		UserDefaults.synchronize();
	}

	/**
	 * Updates the state of local notifications according to the config.
	 */
	public void updateLocalNotifications() {
		if (configRef == null) {
			// Initialization
			return;
		}

		Config config = configRef.get();
		if (config == null) {
			// Config no longer loaded
			return;
		}

		// Replaces the list. A loop already iterating the old list carries on over it.
		notifications = LocalNotificationsConfigHelper.getLocalNotification(config);
	}
	
	/**
	 * The order matters. The global switch cancels everything when notifications are off. The nap
	 * alarm is set before the daily limit, so it is never rate limited. At most one other
	 * notification is added per call.
	 */
	public void scheduleAllNotifications(){
		if (!this.isEnabled()) {
			return;
		}

		if (!NotificationManager.getInstance().isNotifEnabled()) {
			cancelAllNotifications();
			return;
		}

		scheduleNappingActivityNotification();

		// Rate limiter
		Date currentDate = new Date();
		User user = User.instance;
		long lastResetDate = user.getLocalNotificationCountLastResetDate();
		long diffmillis = currentDate.getTime() - lastResetDate;

		long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffmillis);
		// A reset happens after more than 24 hours and is anchored to the start of today. For
		// example, a reset at 00:00 yesterday and a call at 09:00 today, 33 hours apart, reopen
		// the quota.
		if(diffSeconds > 86400){
			Date freshDate = TimeUtil.removeHourMinuteSecondMilliFromDate(currentDate);
			user.setLocalNotificationCountLastResetDate(freshDate.getTime());
			user.resetLocalNotificationCount();
		}
		// The daily limit comes from gameConfig localNotificationDailyLimit, with a default of 3.
		// Once the count reaches it, nothing else is scheduled until the next reset.
		int limit = JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,"localNotificationDailyLimit", 3); // default
		boolean limitNotReached = user.getLocalNotificationCount() < limit;
		if(limitNotReached == false)
			return;

		//iterate through the list of notifications
		ArrayList<LocalNotification> quantifiedNotifications = new ArrayList<>(); // list with notifications that meet their respective pre-requisites
		for(LocalNotification notification : this.notifications){
			if(notification.isEnabled() == false)
				continue;

			switch (notification.getTrigger()) {
				case "appLaunch": {
					// Qualifies once an install date is recorded and this id is not among the
					// notifications already rewarded.
					if (user.getFirstInstallDate() > 0 &&
							!user.getRewardedLocalNotifications().contains(notification.getId()))
					{
						quantifiedNotifications.add(notification);
					}
					break;
				}
				case "walkingActivityIdle":
					//do nothing since this notification is meant to be shown by the walking activity.
					break;
				case "nappingTimerComplete":
					// scheduled separately by scheduleNappingActivityNotification
					break;
				case "petStatus":
					Pet activePet = ActivePetManager.getInstance().getActivePet();
					if(activePet != null){
						boolean isUnderqueried = false;
						// Each action compares one pet stat with
						// localNotificationPetStatusTriggerPercentage, whose default is 50. Hunger
						// 40 qualifies and 50 does not, and any other action never qualifies.
						switch (notification.getAction()) {
							case "feedAction":
								isUnderqueried = (activePet.getHungerValue()) < JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,"localNotificationPetStatusTriggerPercentage", 50); // default
								break;
							case "playAction":
								isUnderqueried = (activePet.getFunValue()) < JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,"localNotificationPetStatusTriggerPercentage", 50); // default
								break;
							case "waterAction":
								isUnderqueried = (activePet.getThirstValue()) < JSONGetterHelper.getInt(GameHandler.sharedInstance().getConfig().gameConfig,"localNotificationPetStatusTriggerPercentage", 50); // default
								break;
						}
						if(isUnderqueried) {
							quantifiedNotifications.add(notification); // the requirement is met, so add it to the quantifiedNotifications
						}
					}
					break;
			}
		}

		// pick one of the quantified and add it
		if(quantifiedNotifications.isEmpty() == false) {
			// The pick is uniform. The count grows only when a notification was actually added.
			int randomIndex = new Random().nextInt(quantifiedNotifications.size());

			LocalNotification pickedNotification = quantifiedNotifications.get(randomIndex);
			addNotification(pickedNotification);
			User.instance.incrementLocalNotificationCount();
		}
	}

	/**
	 * schedules all notification in a background thread.
	 */
	public void scheduleAllNotificationsInBackground() {
		// The generation is read on the calling thread before the worker starts. A foreground
		// event in between therefore turns the run into a no-op.
		final int generation = backgroundScheduleGeneration;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The whole run holds the lock, so foreground cancellation waits for it to finish.
				synchronized (pendingIntents) {
					if (generation != backgroundScheduleGeneration) {
						return;
					}
					scheduleAllNotifications();
				}
			}
		}, "LocalNotificationManagerThread").start();
	}

	/**
	 * Shows notification when activity timer is done
	 */
	public void showWalkActivityIdleNotification() {
		// Adds every enabled walking-idle notification, outside the daily limit and the random
		// pick.
		for (LocalNotification notification : this.notifications) {
			if (notification.isEnabled() &&
					notification.getTrigger().equals("walkingActivityIdle")) {
				addNotification(notification);
			}
		}
	}

	/**
	 * Schedules the nap timer complete notifications
	 */
	public void addNappingActivityNotification() {
		for (LocalNotification notification : this.notifications) {
			if (notification.isEnabled() &&
					notification.getTrigger().equals("nappingTimerComplete")) {
				//Adds a pending notification
				addNotification(notification);
			}
		}
	}

	/**
	 * Reschedules the nap notification while the nap alarm is running
	 */
	public void scheduleNappingActivityNotification() {
		// Cancelling first means a nap that is no longer running leaves no alarm, and a running
		// nap gets its alarm set afresh.
		clearNappingActivityNotification();

		// when nap timer is running let's add alarm
		if (NapManager.getInstance().hasStartedAlarm()) {
			addNappingActivityNotification();
		}
	}

	/**
	 * Clears nappping activity notification
	 */
	public void clearNappingActivityNotification() {
		for (LocalNotification notification : this.notifications) {
			if (notification.isEnabled() &&
					notification.getTrigger().equals("nappingTimerComplete")) {
				//Cancels a pending notification
				cancelNotification(notification);
			}
		}
	}
}
