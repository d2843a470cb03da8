/*
 * Keeps the app's session history: a list of Session objects, with index marking the current one.
 * The list is saved as JSON named sessionmanv2 through SaveFileHelper. initialize sets the context
 * used for saving and the SharedPreferences read by start and onActivityPause. start does a fresh
 * start, resumes the session at index, or opens a new one linked to it. pause and close mark that
 * session and save the list. start and close return pooled maps that pair a session with its
 * predecessor.
 */
package com.miterix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.cynovik.MelraDor;
import com.cynovik.Konsole;
import com.cynovik.KoreHashMap;
import com.alvolor.sharedlibs.SaveFileHelper;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SessionMan {
    /**
     * Position of the current session in sessions. saveSessions wraps it modulo the list size.
     */
    public int index = 0;
    public Context context;

    public static final String KEY_PREV = "prev";
    public static final String KEY_CLOSED = "closed";
    public static final String KEY_START = "start";

    /**
     * Set by start. While it is false, start never resumes, so the first start of a process with
     * loaded sessions opens a new session.
     */
    public transient boolean alreadyStarted = false;
    public static SessionMan instance;
    public ArrayList<Session> sessions = new ArrayList<>();
    public Session currentSession;
    public Session previousSession;
    public long startTime;
    public boolean bornToday;
    public int eventCount;
    /**
     * True after initialize loads a saved file or after a fresh start. While it is false, start
     * does a fresh start.
     */
    public boolean sessionsLoaded = false;

    public ArrayList<Session> getSessions() {
        return sessions;
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static SessionMan getInstance() {
        if (instance == null) {
            instance = new SessionMan();
        }
        return instance;
    }

    public Session getCurrentSession() {
        // Returns a placeholder Session(0,0) when the list is empty or shorter than index.
        if (sessions.size() == 0 || sessions.size() < index) {
            return new Session(0,0);
        }
        return sessions.get(index);
    }

    /**
     * Falls back in order. Index 0 gives a placeholder. Otherwise the entry just before index is
     * used when it is in range, e.g. index 2 gives sessions[1]. After that comes the stored
     * previousSession, and finally a placeholder if that is null.
     */
    public Session getPreviousSession() {
        if (index == 0) {
            return new Session(0,0);
        }
        if (index - 1 < sessions.size()) {
            return sessions.get(index-1);
        }
        if (previousSession == null) {
            return new Session(0,0);
        }
        return previousSession;
    }

    /**
     * SharedPreferences that record the last activity pause time.
     */
    public static SharedPreferences prefs;

    /**
     * The map is taken from InternalPools. SessionRotateTask gives it back with returnMap after
     * reading both entries.
     */
    public static KoreHashMap pairMap(Session start, Session prev) {
        KoreHashMap<String, Object> evt = InternalPools.getMap();
        evt.put(KEY_START, start);
        evt.put(KEY_PREV, prev);
        return evt;
    }

    public final boolean saveSessions() {
        PhoenixCloud.getInstance().getClientVersion();
        if (sessions.isEmpty()) {
            sessions = new ArrayList<>();
        }
        // Wraps index into range before writing, e.g. index 5 with 4 sessions becomes 1. An empty
        // list leaves index unchanged.
        index = sessions.isEmpty() ? index : index % sessions.size();

        try {
            JSONObject obj = SessionManSerializer.toJSONObject(currentSession, previousSession, index, startTime, sessions);
            return SaveFileHelper.save(context, "sessionmanv2", obj);
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Closes the current session and saves the sessions.
     *
     * @return map with the closed and the previous session, or null when the index is out of range.
     */
    @Nullable
    @SuppressWarnings("WeakerAccess")
    public KoreHashMap<String, Object> close() {
        // index must point inside sessions. Otherwise the error is reported, both session
        // references are cleared and null is returned, and SessionRotateTask then logs nothing.
        final boolean errorNoSessions = !(index >= 0 && index < sessions.size());
        if (errorNoSessions) {
            PhoenixErrorChecker.onException("detectInitError", index + " " + sessions.size(), new Exception());
            Konsole.v("SessionMan", "(init error) we're still seeing the code stripping issue...");
        }
        if (errorNoSessions) {
            currentSession = null;
            previousSession = null;
            return null;
        }

        final long time = PhoenixTime.getTimeNow();
        Konsole.e("SessionMan", "session closing : " + time);
        // tryClose returns false when the session was already closed. The list is saved either
        // way.
        boolean success = sessions.get(index).tryClose(time);
        if (!success) {
            Konsole.w("SessionMan", "(state error) FNX tried to double Close() a session.");
        } else {
            Konsole.e("SessionMan", "Session Closed");
        }

        boolean res = saveSessions();

        if (!res) {
            Konsole.e("SessionMan", "(on Close) FNX failed to serialize sessions via Kore.Filesystem :(");
        } else {
            Konsole.e("SessionMan", "Session Saved");
        }
        // These are read after saveSessions, which may have wrapped index.
        Session closed = getCurrentSession();
        Session prev = getPreviousSession();
        KoreHashMap<String, Object> evt = InternalPools.getMap();
        evt.put(KEY_CLOSED, closed);
        evt.put(KEY_PREV, prev);
        return evt;
    }

    /**
     * Matches each Session's own index field, not its position in the list.
     */
    public boolean find(int id) {
        for (int i = 0; i < sessions.size(); i++) {
            if ((sessions.get(i)).index == id) {
                return true;
            }
        }
        new Session(PhoenixTime.getTimeNow(), id);
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public long getBirthDay() {
        // The stored birthday is in seconds. When it is not positive, startTime (milliseconds) is
        // divided down instead, so 5000 ms gives 5.
        return PhoenixTime.getBirthDay() > 0 ? PhoenixTime.getBirthDay() : startTime / 1000;
    }

    public int incrementEventCount() {
        // Pre-increment, so the first call returns 1. The count is not written to the saved JSON.
        return ++eventCount;
    }

    public void initialize(Context context, String phoenixClientVersion) {
        this.context = context;
        JSONObject obj = null;

        boolean existingSession = false;
        try {
            // A missing key or a bad value throws before any field is assigned. A failed load
            // therefore leaves the state as it was and sessionsLoaded false, so the next start is
            // a fresh start.
            obj = SaveFileHelper.loadDataAsJSONObject(context, "sessionmanv2");
            if (obj != null) {
                Session currentSession = SessionManSerializer.getSession(obj.getJSONObject(SessionManSerializer.KEY_CURRENT_SESSION));
                Session previousSession = null;
                if (obj.has(SessionManSerializer.KEY_PREVIOUS_SESSION)) {
                    previousSession = SessionManSerializer.getSession(obj.getJSONObject(SessionManSerializer.KEY_PREVIOUS_SESSION));
                }
                int i = obj.getInt(SessionManSerializer.KEY_INDEX_SESSION);
                long bd = obj.getLong(SessionManSerializer.KEY_BIRTHDAY_SESSION);
                ArrayList<Session> sessions = SessionManSerializer.getSessions(obj.getJSONArray(SessionManSerializer.KEY_SESSION_SESSION));

                this.currentSession = currentSession;
                this.previousSession = previousSession;
                this.index = i;
                // birthDay holds the startTime value written by saveSessions, in milliseconds.
                this.startTime = bd;
                this.sessions = sessions;

                // keep only the last four sessions
                while (this.sessions.size() > 4) {
                    // Removes the oldest entries, e.g. two of six loaded sessions. index is set to
                    // 3, the last of the four left, whatever value was stored.
                    this.sessions.remove(0);
                    this.index = 3;
                }
                existingSession = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        sessionsLoaded = existingSession;
        PhoenixErrorChecker.sessionManDeserialized();
        // Opened even when loading fails, so onActivityPause and start can still use it.
        SessionMan.prefs = context.getSharedPreferences("SessionMan", Context.MODE_PRIVATE);
    }

    public boolean isBornToday() {
        // birthday in milliseconds
        long bd = PhoenixTime.getBirthDay();
        // Converts seconds to milliseconds. An unset birthday of 0 stays below 1, so startTime is
        // compared instead.
        bd *= 1000;
        bornToday = PhoenixTime.isSameDay(bd < 1 ? startTime : bd, PhoenixTime.getLocalTime());
        return bornToday;
    }

    public void onActivityPause() {
        // Does nothing until initialize has opened the preferences.
        if (prefs == null) {
            return;
        }
        long now = PhoenixTime.getTimeNow();
        // start reads this back to pause a session that was left open without a recorded pause.
        prefs.edit().putLong("lastActivityPause", now).apply();
    }

    public Session pause() {
        return pause(true);
    }

    @SuppressWarnings("WeakerAccess")
    public Session pause(boolean commit) {
        final long time = PhoenixTime.getTimeNow();

        Konsole.v("SessionMan", "session pausing : " + time);
        // Needs a session at index, so start must have run first; otherwise sessions.get throws.
        boolean success = sessions.get(index).tryPause(time);
        if (!success) {
            Konsole.w("SessionMan", "(state error) FNX tried to double Pause() a session.");
        } else {
            Konsole.e("SessionMan", "Session Paused");
        }
        // With commit false, the pause exists only in memory until the next save.
        if (commit) {
            boolean res = saveSessions();
            if (!res) {
                Konsole.e("SessionMan", "(on Pause) FNX failed to serialize sessions via Kore.Filesystem :(");
            } else {
                Konsole.e("SessionMan", "Session Saved");
            }
        }
        return sessions.get(index);
    }

    public void save() {
        saveSessions();
    }

    @SuppressWarnings("WeakerAccess")
    public KoreHashMap<String, Object> start() {
        final long time = PhoenixTime.getTimeNow();
        final String initReport = "existingSession:" + sessionsLoaded
                + " alreadyStarted" + alreadyStarted + " session size:" + sessions.size() + " mIndex:" + index;
        // Fresh start: the birthday is set only when none is stored yet. The birth date is then
        // posted, and the list restarts with one session at index 0.
        if (!sessionsLoaded || sessions.size() == 0) {
            sessionsLoaded = true;
            startTime = PhoenixTime.getLocalTime();
            long bd = PhoenixTime.getBirthDay();
            if (bd <= 0) {
                bd = startTime / 1000;
                PhoenixTime.setBirthDay(bd);
            }
            BirthDateListener birthdateListener = new BirthDateListener(this);
            final EndPoints endpoints = PhoenixCloud.getEndpoints();
            final String deviceId = MelraDor.getUDID();
            // report the device's birth date to the cloud
            RequestBody body = RequestBody.create("{\"device_uuid\":\"" + deviceId + "\",\"birth_date\":" + bd + "}",
                    EndPoints.JSON);
            Request request = new Request.Builder().url(endpoints.baseUrl).post(body)
                    .addHeader("x-phoenix-cloud-api-key", endpoints.apiKey).build();
            // The POST is asynchronous. Its result reaches BirthDateListener through
            // ResponseCallback, and start does not wait for it.
            FirebasePerfOkHttpClient.enqueue(endpoints.httpClient.newCall(request), new ResponseCallback(birthdateListener));
            index = 0;
            sessions = new ArrayList<>();
            currentSession = new Session(time, sessions.size());
            sessions.add(currentSession);
            alreadyStarted = true;
            Konsole.e("SessionMan", "doFreshStart " + sessions.size());
            String report = initReport + " doFreshStart:[" + currentSession + "] s:[" + sessions.size() + "]";
            alreadyStarted = true;
            PhoenixErrorChecker.debugStartSession(report);
            // A fresh start has no predecessor, so prev is null.
            return pairMap(currentSession, null);
        } else {
            // The session recorded as current, either from the loaded list or from an earlier
            // start.
            Session previous = sessions.get(index);
            // Resumes only when start already ran in this process and the session is neither
            // closed nor expired at this time.
            if (alreadyStarted && !previous.isClosedOrExpired(time)) {
                boolean resumed = previous.tryResume(time);
                if (resumed) {
                    Konsole.e("SessionMan", "Session Resumed " + sessions.size());
                    final String report = initReport + " session resumed:" + previous + " " + sessions.size();
                    PhoenixErrorChecker.debugStartSession(report);
                    return pairMap(previous, previous);
                } else {
                    Konsole.w("SessionMan", "(state error) FNX tried to double Start() a session. " + sessions.size());
                }
                // When tryResume fails, currentSession is returned as both start and prev, and
                // previousSession is set to it.
                Session current = currentSession;
                currentSession = current;
                previousSession = current;
                final String report = initReport + " session double start:" + currentSession + " " + sessions.size();
                PhoenixErrorChecker.debugStartSession(report);

                return pairMap(current, current);
            } else {
                alreadyStarted = true;
                // An open session with fewer pauses than starts receives the last pause recorded
                // by onActivityPause. The stored value is reset to 0 first, so it is applied once.
                if (prefs != null && previous.closed == 0 && (previous.pauses.size() == 0 || previous.pauses.size() < previous.starts.size())) {
                    long pause = prefs.getLong("lastActivityPause", 0);
                    if (pause > 0) {
                        prefs.edit().putLong("lastActivityPause", 0).apply();
                        previous.tryPause(pause);
                    }
                }
                // The old session is closed before the new one is added. The new session takes the
                // next list position and the old session's ID as its predecessor.
                previous.tryCloseAtPause(time);
                Session current = new Session(time, sessions.size(), previous.ID);
                currentSession = current;
                sessions.add(current);
                // With 4 sessions and index 3, the list grows to 5 and index becomes 4, the new
                // session.
                index = (index + 1) % sessions.size();
                Konsole.e("SessionMan", "Session Started " + sessions.size());
                String report = initReport + " session started:" + current + " " + sessions.size();
                PhoenixErrorChecker.debugStartSession(report);

                return pairMap(current, previous);
            }
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Null-safe debug summary of the fields.
        String cH = currentSession != null ? currentSession.toString() : "null current";
        String pH = previousSession != null ? previousSession.toString() : "null prev";
        int ss = sessions != null ? sessions.size() : 0;
        return " c:" + cH + " p:" + pH + " bt:" +
                bornToday + " bd:" + startTime + " ec:" + eventCount + " i:" + index + " ss:" + ss + " hes" + sessionsLoaded + " as:" + alreadyStarted;
    }
}
