package com.miterix;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.cynovik.MelraDor;
import com.cynovik.FileSystemAsync;
import com.cynovik.Konsole;
import com.cynovik.KoreHashMap;
import com.cynovik.core.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

/**
 * Schema is responsible for adding the base keys to all event records.
 * Base keys are null-overriden. Explicit null in an Event dimension will override any precreated dims.
 */

public class Schema {
  /**
   * Set by GeoIpCallback on a successful lookup and reset to null by GeoIpClearer once the lookup
   * future completes.
   */
  public static String geoIp;

  protected static KoreHashMap<String, Callable<Object>> sDynamicBase;

  protected static DimensionMap sDimensions = new DimensionMap();

  protected static KoreHashMap<String, Object> sBaseLog = new KoreHashMap();

  /**
   * Logs made before initBaseLog runs wait here for the static base keys. The list is set to null
   * once they are merged, and stays null afterwards.
   */
  public static ArrayList<KoreHashMap> pendingLogs = new ArrayList<>();

  public static Context context;

  public static final DevicePropertyListener deviceListener = new DevicePropertyListener();

  /**
   * Lazily builds the base keys whose values are computed for each log.
   * @return the dynamic base callables by key
   */
  public static KoreHashMap<String, Callable<Object>> getDynamicBase() {
    if (sDynamicBase == null) {
      sDynamicBase = new KoreHashMap<>();
      sDynamicBase.put(Base.DATA_CONN.getName(), new NetworkTypeCallable());
      sDynamicBase.put(Base.HAS_PUSH.getName(), new PushEnabledCallable());
      sDynamicBase.put(Base.LIMIT_ADVERTISING.getName(), new AdTrackingCallable());
      sDynamicBase.put(Base.PUSH_STATUS.getName(), new PushStyleCallable());
      sDynamicBase.put(Base.UUID.getName(), new UuidCallable());
    }
    return sDynamicBase;
  }

  /**
   * Stores the context and fills the base log.
   * @param context a{@link Context}
   */
  public static void initBaseLog(Context context) {
    Schema.context = context;
    initBaseLog(context, false);
  }

  /**
   * @return true while logs are still waiting for the base log
   */
  public static boolean hasBeaverIssue() {
    // True means initBaseLog(context, hasCustomCodes) has not run yet.
    return pendingLogs != null;
  }

  /**
   * Creates a log with the base keys, the record type and its timestamp.
   * @param eventType a String
   * @param date a{@link Date}
   * @return a{@link com.cynovik.KoreHashMap}
   */
  @Nonnull
  public static KoreHashMap<String, Object> makeBaseLog(String eventType, Date date) {
    KoreHashMap log = InternalPools.getMap();
    // Before initialization the log is queued and gets the static keys later. Afterwards they are
    // copied in now.
    if (pendingLogs != null) {
      pendingLogs.add(log);
    } else {
      log.union(sBaseLog);
    }

    // Dynamic keys are written after the static copy, so in logs made after initialization a
    // callable wins over a static value under the same key.
    for (Map.Entry<String, Callable<Object>> entry : getDynamicBase().entrySet()) {

      try {
        // A null callable or a null result leaves the key absent. An exception is logged and the
        // loop moves on, so one failing callable does not lose the log.
        if (entry.getValue() == null || entry.getValue().call() == null) {
          continue;
        }
        log.put(entry.getKey(), entry.getValue().call());
      } catch (Exception e) {
        Konsole.e("com.miterix.Schema", "makeBaseLog error", e);
      }
    }
    log.put(Base.TYPE.getName(), eventType);
    // SimpleDateFormat is not thread-safe, so each call builds its own. The time is rendered in
    // GMT, so the offset is always "+0000".
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    log.put(Base.AT.getName(), sdf.format(date));
    // Epoch milliseconds of the same instant as the formatted string.
    log.put(Base.AT_MILLIS.getName(), date.getTime());
    return log;
  }

  /**
   * Creates an event record.
   * @param event a{@link EventBuilder}
   * @param nth an int
   * @return a{@link com.cynovik.KoreHashMap}
   */
  @Nonnull
  public static KoreHashMap<String, Object> makeEvent(EventBuilder event, int nth) {
    // The time zone does not change the Date instant; this is simply the current time.
    KoreHashMap evt = makeBaseLog("e", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime());
    evt.put(Event.NAME.getName(), event.getEventName());
    evt.put(Event.NTH.getName(), nth);
    evt.put(Base.SESSION_UUID.getName(), PhoenixCloud.getThisSession().ID);

    if (event.getAttributes() != null && !event.getAttributes().isEmpty()) {
      Map cv = InternalPools.getMap();
      for (Map.Entry keyVal : event.getAttributes().entrySet()) {
        // Null attribute values are dropped. If every value is null, CUSTOM is still put, as an
        // empty map.
        if (keyVal.getValue() == null) {
          continue;
        }
        cv.put(keyVal.getKey(), keyVal.getValue());
      }

      evt.put(Extras.CUSTOM.getName(), cv);
    }

    // builder takes precedence over app set dims

    if (event.getDimensions() != null) {
      // Dimensions go into the shared sDimensions, so they persist into later events and session
      // records. A value given here replaces one set before under the same key, an explicit null
      // included.
      for (Map.Entry<String, Object> entry : event.getDimensions().entrySet()) {
        sDimensions.put(entry.getKey(), entry.getValue());
      }
    }

    evt.put(Extras.CUSTOM_DIMENSIONS.getName(), sDimensions.makeUntrackedMap(), false);

    return evt;
  }

  /**
   * Creates a session close record.
   * @param session a{@link Session}
   * @param lastSession a{@link Session}
   * @return a{@link com.cynovik.KoreHashMap}
   */
  @Nonnull
  public static KoreHashMap<String, Object> makeSessionClose(Session session, Session lastSession) {
    long tsClosed = session.getClosedAt();
    Date date = new Date(tsClosed);
    KoreHashMap log = makeBaseLog("c", date);
    log.put(Base.SESSION_UUID.getName(), session.ID);

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    log.put(SessionClose.CLOSED_AT.getName(), sdf.format(date));

    // These describe lastSession in whole seconds, truncated: 90999 ms becomes 90.
    log.put(SessionClose.SESSION_STARTED.getName(), lastSession.getFirstStart() / 1000);
    log.put(SessionClose.SESSION_ENDED.getName(), lastSession.getClosedAt() / 1000);
    // calcDuration gives milliseconds, so 3600500 ms becomes 3600 seconds here.
    log.put(SessionClose.TOTAL_SESSION_SEC.getName(), session.calcDuration(tsClosed) / 1000);

    log.put(Extras.CUSTOM_DIMENSIONS.getName(), sDimensions.makeUntrackedMap(), false);
    return log;
  }

  /**
   * Creates a session start record.
   * @param currSession a{@link Session}
   * @param lastSession a{@link Session}
   * @return a{@link com.cynovik.KoreHashMap}
   */
  @Nonnull
  public static KoreHashMap<String, Object> makeSessionStart(Session currSession, Session lastSession) {
    long tsNowMillis = currSession.getLastNow();
    Date date = new Date(tsNowMillis);
    KoreHashMap log = makeBaseLog("s", date);


    log.put(Base.SESSION_UUID.getName(), currSession.ID);
    // True when there is no previous session, or when it first started before the current session
    // did.
    boolean isFirstSessionToday = (lastSession == null || lastSession.getFirstStart() < currSession.getToday());
    log.put(SessionStart.FIRST_SESSION_TODAY.getName(), isFirstSessionToday);

    // Milliseconds, unlike the second-based last-session fields below.
    log.put(SessionStart.SESSION_STARTED.getName(), currSession.getFirstStart());
    if (lastSession != null) {
      // A default session has no starts, so it contributes no last-session fields.
      if (!lastSession.isDefault()) {

        log.put(SessionStart.LAST_SESSION_ENDED.getName(), lastSession.getClosedAt() / 1000);
        log.put(SessionStart.LAST_SESSION_STARTED.getName(), lastSession.getFirstStart() / 1000);
        // Milliseconds, turned into seconds below, e.g. 65000 ms gives 65.
        long millisSinceLastSession =
            (currSession.getFirstStart() - lastSession.getClosedAt());

        log.put(SessionStart.SEC_SINCE_LAST_SESSION.getName(), millisSinceLastSession / 1000);
      }
    }
    log.put(Extras.CUSTOM_DIMENSIONS.getName(), sDimensions.makeUntrackedMap(), false);
    return log;
  }

  /**
   * possible to override a previously set base prop with this function
   * but the prop could be set from another source!
   * @param key a{@link Base}
   * @param value a Object
   */
  public static void overrideBase(Base key, Object value) {
    String keyName = key.getName();
    // Null removes the key from both the static and dynamic bases, so later logs omit it.
    if (value == null) {
      sBaseLog.unmap(keyName);
      getDynamicBase().unmap(keyName);
    } else {
      // A dynamic callable for the same key stays in place. makeBaseLog writes it after the static
      // copy, so it still supplies the value.
      sBaseLog.put(keyName, value);
    }
  }

  /**
   * Replaces a base prop by a value computed for each log.
   * @param key a{@link Base}
   * @param value a{@link Callable}
   */
  public static void overrideBase(Base key, Callable<Object> value) {
    String keyName = key.getName();
    // A null callable is ignored. Removing the static entry makes the callable the only source for
    // the key.
    if (value != null) {
      sBaseLog.unmap(keyName);
      getDynamicBase().put(keyName, value);
    }
  }

  /**
   * Starts listening for device property updates.
   */
  public static void setupMelraDorListener() {
    MelraDor.LittleBirdie.addListener(deviceListener);
  }

  /**
   * Stops listening for device property updates.
   */
  public static void removeMelraDorListener() {
    MelraDor.LittleBirdie.removeListener(deviceListener);
  }

  /**
   * Fetches the geo IP unless it is already known.
   * @param ttlHours the age passed to the stale check
   */
  public static void requestGeoIP(long ttlHours) {
    // The value is already known, so nothing is fetched until GeoIpClearer resets it.
    if (geoIp != null) {
      return;
    }
    ListenableFuture<String> geoFuture = MelraDor.GeoIP.fetchIfStale(ttlHours);

    // A null future means fetchIfStale started no lookup.
    if (geoFuture == null) {
      return;
    }
    GeoIpClearer geoIpClearer = new GeoIpClearer();

    // callback changes the base
    geoFuture.addListener(geoIpClearer, FileSystemAsync.executorService);
    Futures.addCallback(geoFuture, new GeoIpCallback(), FileSystemAsync.executorService);
  }

  /**
   * Fills the base log and merges it into the logs made before.
   * @param context a{@link Context}
   * @param hasCustomCodes a boolean
   */
  public static void initBaseLog(Context context, boolean hasCustomCodes) {

    // hasCustomCodes is passed to every put here and to the merge into queued logs.
    sBaseLog.put(Base.LIBRARY_VER.getName(), "1.0.61", hasCustomCodes);
    sBaseLog.put(Base.APP_VER.getName(), SystemInfo.getVersionName(context), hasCustomCodes);
    sBaseLog.put(Base.PLATFORM.getName(), "Android", hasCustomCodes);
    sBaseLog.put(Base.BUNDLE_ID.getName(), SystemInfo.getPackageName(context), hasCustomCodes);
    sBaseLog.put(Base.BIRTH_DATE.getName(), SessionMan.getInstance().getBirthDay(), hasCustomCodes);
    sBaseLog.put(Base.DEVICE_NEW.getName(), SessionMan.getInstance().isBornToday(), hasCustomCodes);
    String adIdfa = MelraDor.getIDFA();

    // The same advertising ID is stored under both keys. DevicePropertyListener updates the two
    // together.
    sBaseLog.put(Base.ADVERTISING_ID.getName(), adIdfa, hasCustomCodes);
    sBaseLog.put(Base.GOOGLE_ADVERTISING_ID.getName(), adIdfa, hasCustomCodes);
    sBaseLog.put(Base.BRAND.getName(), MelraDor.getBrand(), hasCustomCodes);
    sBaseLog.put(Base.BROWSER.getName(), MelraDor.getBrowser(), hasCustomCodes);
    sBaseLog.put(Base.CARRIER.getName(), MelraDor.getCarrier(), hasCustomCodes);
    sBaseLog.put(Base.COUNTRY.getName(), MelraDor.getCountryISOString(), hasCustomCodes);
    sBaseLog.put(Base.DEVICE_TIMEZONE.getName(), Long.valueOf(MelraDor.getTimezoneOffset().getValue()), hasCustomCodes);
    sBaseLog.put(Base.INSTALL_UUID.getName(), MelraDor.getInstallUDID(), hasCustomCodes);
    sBaseLog.put(Base.LANGUAGE.getName(), MelraDor.getLanguageISOString(), hasCustomCodes);
    sBaseLog.put(Base.MODEL.getName(), MelraDor.getModel(), hasCustomCodes);
    sBaseLog.put(Base.UUID.getName(), MelraDor.getUDID(), hasCustomCodes);
    // Concatenation stores the OS version as a String, whatever type the getter returns.
    sBaseLog.put(Base.OS_VER.getName(), MelraDor.getOSVersion() + "", hasCustomCodes);

    // Removes entries whose getters returned null, so they are never copied into logs.
    sBaseLog.unmapNulls();
    if (PhoenixCloud.isDebug()) {
      Konsole.e("com.miterix.Schema", "sBaseLog : \n" + sBaseLog.toString());
    }
    // Runs only on the first initialization. Later calls just refresh sBaseLog, which logs made
    // afterwards copy.
    if (pendingLogs != null) {
      for (KoreHashMap log : pendingLogs) {
        log.union(sBaseLog, hasCustomCodes);
      }
      pendingLogs = null;
    }
  }

  /**
   * @param context a{@link Context}
   */
  public static void setContext(Context context) {
    Schema.context = context;
  }

  public enum Base {
    ADVERTISING_ID("advertising_id"),
    ANDROID_ID("android_id"),
    APP_VER("app_ver"),
    AT("at"),
    AT_MILLIS("at_millis"),
    BIRTH_DATE("birth_date"),
    BRAND("brand"),
    BROWSER("browser"),
    BUNDLE_ID("bundle_id"),
    CARRIER("carrier"),
    CITY_NAME("city_name"),
    COUNTRY("country"),
    DATA_CONN("data_conn"),
    DEVICE_NEW("device_new"),
    DEVICE_TIMEZONE("device_timezone"),
    DEVICE_UUID("device_uuid"),
    GOOGLE_ADVERTISING_ID("google_advertising_id"),
    HAS_PUSH("has_push"),
    INSTALL_UUID("install_uuid"),
    LANGUAGE("language"),
    LIBRARY_VER("library_ver"),
    LIMIT_ADVERTISING("limit_advertising"),
    MODEL("model"),
    OS_VER("os_ver"),
    PLATFORM("platform"),
    PUSH_STATUS("push_status"),
    REGION("region"),
    SESSION_UUID("session_uuid"),
    TYPE("type"),
    USER_TYPE("user_type"),
    UUID("uuid");

    public final String value;

    Base(String value) {
      this.value = value;
    }

    public String getName() {
      return value;
    }
  }

  public enum Event {
    NAME("name"), NTH("nth");

    public final String value;

    Event(String value) {
      this.value = value;
    }

    public String getName() {
      return value;
    }
  }

  public enum Extras {
    CUSTOM(43, "custom"),
    CUSTOM_DIMENSIONS(44, "custom_dimensions");

    public final String key;
    public final int code;

    Extras(int code, String key) {
      this.code = code;
      this.key = key;
    }

    public String getName() {
      return key;
    }
  }
  public enum SessionStart {
    FIRST_SESSION_TODAY("first_session_today"),
    LAST_SESSION_ENDED("last_session_ended"),
    LAST_SESSION_STARTED("last_session_started"),
    SEC_SINCE_LAST_SESSION("sec_since_last_session"),
    SESSION_STARTED("session_started");

    public final String value;

    SessionStart(String value) {
      this.value = value;
    }

    public String getName() {
      return value;
    }
  }
  /**
   * SESSION_ENDED and SESSION_STARTED use the same key names as SessionStart's LAST_SESSION_ENDED
   * and LAST_SESSION_STARTED.
   */
  public enum SessionClose {
    CLOSED_AT("closed_at"),
    SESSION_ENDED("last_session_ended"),
    SESSION_STARTED("last_session_started"),
    TOTAL_SESSION_SEC("total_session_sec");

    public final String value;

    SessionClose(String value) {
      this.value = value;
    }

    public String getName() {
      return value;
    }
  }
}
