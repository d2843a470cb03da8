package com.alvolor.watchxpetandroid.systems.sessiontracker;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.cloudtest.Interface.ZenvaDexIO;
import com.alvolor.sharedlibs.core.Udid;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.Event;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.sharedlibs.saveload.JsonIO;
import com.alvolor.sharedlibs.saveload.SaveLoadManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.sharedlibs.utils.TimeUtil;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.helpers.KWBTimer;
import com.alvolor.watchxpetandroid.helpers.PasswordGenerator;
import com.alvolor.watchxpetandroid.interfaces.SaveLoadSessionData;
import com.alvolor.watchxpetandroid.systems.sessiontracker.sessiondata.SessionData;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Class that deals with keeping track of user sessions.The local save file is encrypted.
 */
public class SessionTracker implements JsonIO, EventListener, ZenvaDexIO {

    /** A singleton instance of the class. */
    public static SessionTracker instance;

    /**
     * Only the first call builds the instance. Later calls are ignored, even with a different
     * context.
     */
    public static void initialize(Context context){
        if(instance != null) return;

        instance = new SessionTracker(context);
    }

    public static SessionTracker sharedInstance() { return instance; }

    /** Timer that measures the elapsed time of the current session. */
    public final KWBTimer sessionTimer;


    /** The tracked session data. */
    public SessionData sessionData;


    /**
     The object that manages the session tracker data's load from file and save to file duties.
     Encrypted.
     */
    public final SaveLoadManager<JsonIO> saveLoadManager;

    /** Application context. */
    public final Context context;
    public boolean foregroundSeen = false;

    public SessionTracker(Context context) {
        this.context = context;
        // The save file key comes from the context and the Android ID.
        String password = PasswordGenerator.generatePassword(context, Udid.getAndroidId());
        EagerEventDispatcher.addListener(R.string.event_app_will_terminate,this);
        sessionTimer = new KWBTimer();
        sessionData = new SessionData();
        saveLoadManager =  new SaveLoadManager<>(context, getDataIdentifier(), password);
        saveLoadManager.setJsonIO(this);

        EagerEventDispatcher.addListener(R.string.event_app_entered_foreground_from_true_background , this);
        EagerEventDispatcher.addListener(R.string.event_app_entered_background , this);
    }

    /**
     Returns the duration of the last ended session. If an active session is in progress,
     use getElapsedTimeDuration().

     @return The duration of the last ended session.
     */
    public long currentSessionDuration() {
        // Set only by endSession(), so during an active session this still holds the previous
        // session's length.
        return sessionData.currentSessionDuration;
    }

    /**
     Returns the number of days (as a long value) that have passed since the last session.

     @return The number of days that have elapsed since the last session.
     */
    public long daysSinceLastSession() {
        // lastSessionDate is stamped when a session ends, so this counts from the last time the
        // app went to the background.
        long currentTime = java.util.Calendar.getInstance().getTimeInMillis();
        //use long version of time
        return TimeUtil.getDaysBetweenTime(sessionData.lastSessionDate.getTime(), currentTime);
    }

    /** Call this when an application session has ended. */
    public void endSession() {
        // Ending a session stamps duration and date, then persists them at once so they outlive
        // process death.
        sessionData.currentSessionDuration = sessionTimer.elapsedTime();
        sessionData.lastSessionDate = new Date();
        saveLoadManager.saveState();
    }

    /**
     Gets the elapsed time of the current session.

     @return The current session's elapsed time duration.
     */
    public long getElapsedTimeDuration() {
        return sessionTimer.elapsedTime();
    }

    @Override
    public JSONObject getJSON() {
        // These keys must match those read in update(). Renaming one loses the saved value.
        JSONObject json = null;

        try {
            json = new JSONObject();
            json.put("numberOfSessions", sessionData.numberOfSessions);
            json.put("currentSessionDuration", sessionData.currentSessionDuration);
            json.put("lastSessionDateTime", sessionData.lastSessionDate.getTime());
            json.put("numberOfSessionsToday", sessionData.numberOfSessionsToday);
        } catch (JSONException e) {
            Log.e("SessionTracker", "getJSON", e);
            return null;
        }

        return json;
    }


    /**
     * Gets the last session date.
     *
     * @return the last session date
     */
    public Date getLastSessionDate() {
        return sessionData.lastSessionDate;
    }


    /** Gets the number of non-consecutive application sessions. */
    public int getSessionCount() {
        return sessionData.numberOfSessions;
    }



    /** Gets the number of non-consecutive application sessions today. */
    public int getSessionCountToday() {
        return sessionData.numberOfSessionsToday;
    }

    public SessionData getUserSessionData(){
        return sessionData;
    }

    /** Resets the saved session data. */
    public void resetSessions() {
        saveLoadManager.resetSaveFile();
    }

    /**
     * Loads the session data from the encrypted file on a background thread.
     *
     * @param saveLoadSessionData the save load session data
     */
    public void loadSessionData(SaveLoadSessionData saveLoadSessionData){
        // Loading runs on a new thread, and the callback fires on that thread, not on the UI
        // thread.
        Runnable runnable = () -> {
            saveLoadManager.load();
            if (saveLoadSessionData != null) {
                saveLoadSessionData.onLoadSessionData();
            }
        };

        Thread thread = new Thread(runnable, "SessionTrackerThread-loadSessionData");
        thread.start();
    }

    /**
     * Saves the session data to file.
     *
     * @param saveLoadSessionData the save load session data
     */
    public void saveSessionData(SaveLoadSessionData saveLoadSessionData){
        // The callback runs even when saving throws.
        try {
            saveLoadManager.saveState();
        } catch (Exception e){
            Log.e("SessionTracker", "saveSessionData", e);
        } finally {
            if(saveLoadSessionData != null){
                saveLoadSessionData.onSaveSessionData();
            }
        }

    }

    public long minutesSinceLastSession(){
        long currentTime = java.util.Calendar.getInstance().getTimeInMillis();
        long mSeconds = currentTime - sessionData.lastSessionDate.getTime();
        return (mSeconds / (60 * 1000));
    }

    public void startSession() {
        try {
            // Counts every start, not only starts on a new day.
            sessionData.numberOfSessions++;

            // Compared with the last session's end date. If the last session ended on another day,
            // the daily counter restarts at 1.
            if (TimeUtil.isSameDay(getLastSessionDate(), new Date())) {
                sessionData.numberOfSessionsToday++;
            } else {
                sessionData.numberOfSessionsToday = 1;
            }

            sessionTimer.startTimer();
            saveLoadManager.saveState();
        } catch (Exception e){
            Log.e("SessionTracker", "startSession", e);

        }
    }

    @Override
    public String getDataIdentifier() {
        return "wordbeach_sessions.sav";
    }

    /**
     * Updates the local data with the given data.
     *
     * @param json Saved data.
     */
    @Override
    public void update(JSONObject json){
        // A null argument leaves the current data untouched. A missing or bad key stops reading
        // there: earlier fields stay updated and later ones keep their old values.
        if(json == null) return;
        try {
            sessionData.numberOfSessions = json.getInt("numberOfSessions");
            sessionData.currentSessionDuration = json.getLong("currentSessionDuration");
            sessionData.lastSessionDate = new Date(json.getLong("lastSessionDateTime"));
            sessionData.numberOfSessionsToday = json.getInt("numberOfSessionsToday");
        } catch (JSONException e) {
            Log.e("SessionTracker", "update", e);
        }

    }

    @Override
    public JSONObject getSaveDataForCloud() {
        return getJSON();
    }

    @Override
    public void loadDataFromCloud(JSONObject json) {
        if(json == null){
            // A null from the cloud resets to fresh data, which is then saved over the local file.
            sessionData = new SessionData();
        } else {
            update(json);
        }
        saveLoadManager.saveState();
    }

    @Override
    public void onEvent(@NonNull Event event) {
        //end session in background, start session when entered foreground
        if(event.getId() == R.string.event_app_entered_background){
            endSession();
        }
        else if(event.getId() == R.string.event_app_entered_foreground_from_true_background){
            //dont do anything on first entered foreground
            if(!foregroundSeen){
                foregroundSeen = true;
                return;
            }
            startSession();
        }

    }
}
