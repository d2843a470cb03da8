/*
 * Routes every log message to one static listener. Messages sent while no listener is set are
 * queued in pendingLogs, then flushed in order ahead of the first message dispatched once a
 * listener exists. The timer overload of log records start times per id in timers.
 */
package com.miterix;

import com.cynovik.KoreHashMap;

import java.util.ArrayList;
import java.util.List;

public class Debugger {
  public static final KoreHashMap<String,Long> timers = new KoreHashMap();
  public static ArrayList pendingLogs = new ArrayList();
  protected static DebugLogListener listener;
  /**
   * Synchronized so that a flush and a queue append from different threads cannot interleave.
   */
  public static synchronized void dispatchLog(String tag, String msg, Object data) {
    if (listener!=null) {
      if (pendingLogs!=null) {
        for (Object o : pendingLogs) {
          DebuggerPending p = (DebuggerPending) o;
          listener.onDebugLogUpdated(p.tag, p.message, p.payload);
        }
        // Nulling the queue means the flush happens once, and later calls go straight to the
        // listener.
        pendingLogs = null;
      }
      listener.onDebugLogUpdated(tag, msg, data);
    } else {
      DebuggerPending p = new DebuggerPending();
      p.tag = tag;
      p.message = msg;
      p.payload = data;
      pendingLogs.add(p);
    }
  }

  /**
   * Builds one newline-prefixed "uuid name" line per map, so a map with uuid "a1" and name "x"
   * gives "\na1 x", and an empty list gives "".
   */
  public static String getLogIds(List<KoreHashMap<String,Object>> data) {
    String result = "";
    for (KoreHashMap<String, Object> l : data) {
      result = result + "\n" + l.get("uuid") + " " + l.get("name");
    }
    return result;
  }
  public static void log(String tag, String msg, boolean startTimer, String timerId) {
    if (startTimer) {
      timers.put(timerId, System.currentTimeMillis());
    } else {
      long stop = System.currentTimeMillis();
      Long start = timers.get(timerId);
      // An unknown timerId counts from 0, so the reported duration is the full current epoch time
      // in milliseconds.
      if (start==null) start=0L;
      long duration = stop - start;
      msg = msg + "\n" + duration + "ms";
    }
    dispatchLog(tag, msg, null);
  }

  public static void log(String tag, String msg) {
    dispatchLog(tag, msg, null);
  }

  public static void log(String tag, String msg, Object data) {
    dispatchLog(tag, msg, data);
  }

  public static void log(String tag, String msg, KoreHashMap<String, Object> data) {
    // Prefixes the entry count, so 3 entries and "loaded" become "3 loaded".
    dispatchLog(tag, data.size() + " " + msg, data);
  }

  public static void log(String tag, String msg, List<KoreHashMap<String, Object>> data) {
    dispatchLog(tag, data.size() + " " + msg, data);
  }

  public interface DebugLogListener {
    void onDebugLogUpdated(String tag, String event, Object data);
  }
}
