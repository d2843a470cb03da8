/*
 * Models one app session as alternating start and pause timestamps in milliseconds, with close,
 * last-update and expiry times. A running session has one more start than pauses, and a paused one
 * has equal counts. The try methods check these shapes and return false rather than change state
 * when they fail. Schema reads the first start, close time, last update and calcDuration to fill
 * session records.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.cynovik.KoreTimeUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class Session implements Serializable {
  private static final long serialVersionUID = 1707568563289097704L;

  public String ID = UUID.randomUUID().toString();
  public ArrayList<Long> starts;
  public ArrayList<Long> pauses;
  public long closed; // if this equals updated.. then closed, not paused
  public long updated;
  public long expiry;
  public String previousID;
  public int index;

  public Session(long tsStart, int index) {
    this(tsStart, index, null);
  }

  public Session(long tsStart, int index, @Nullable String prevID) {
    previousID = prevID;
    this.index = index;
    updated = tsStart;
    starts = new ArrayList<>();
    starts.add(tsStart);
    pauses = new ArrayList<>();
    closed = 0L;
    expiry = computeExpiry(tsStart);
  }

  // the grace interval after the start, but no later than the next UTC midnight
  public static long computeExpiry(long tsStart) {
    long expiry = PhoenixCloud.multitaskGraceInterval.toMillis() + tsStart;
    long midnightTonight = KoreTimeUnit.toMillis(TimeUnit.DAYS, 1) + tsStart;
    // Rounds down to a multiple of 86400000 ms, a UTC midnight; with a one-day span of 86400000
    // and tsStart 90000000, midnightTonight is 176400000 and boundary 172800000.
    long boundary = midnightTonight - midnightTonight % 86400000L;
    // A sum below tsStart from a negative interval or overflow, or one at or past that midnight,
    // is replaced by the midnight.
    if (expiry < tsStart || expiry >= boundary) {
      return boundary;
    }
    return expiry;
  }

  /**
   * Sums each start-to-pause span plus any unpaused tail, e.g. starts [0, 100], pauses [40], open
   * at tsNow 150 gives 40 + 50 = 90.
   */
  public long calcDuration(long tsNow) {
    if (starts.size() == 0) {
      return 0L;
    }
    // Once closed, the tail ends at the close time rather than tsNow.
    long end = closed > 0L ? closed : tsNow;
    if (pauses.size() == 0) {
      return end - starts.get(0);
    }
    long duration = 0;
    for (int i = 0; i < pauses.size(); i++) {
      long diff = pauses.get(i) - starts.get(i);
      // A pause earlier than its start counts as zero, not negative.
      duration += Math.max(diff, 0L);
    }
    if (starts.size() > pauses.size()) {
      long fragment = end - starts.get(starts.size() - 1);
      duration += Math.max(fragment, 0L);
    }
    return Math.min(duration, KoreTimeUnit.toMillis(TimeUnit.DAYS, 1));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Session)) {
      return false;
    }
    Session other = (Session)o;
    // Equality and hashCode both use ID and updated, so each successful pause, resume or close
    // changes them.
    if (updated == other.updated && ID.equals(other.ID)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(ID, updated);
  }

  public long getClosedAt() {
    return closed;
  }

  public long getFirstStart() {
    if (starts.size() == 0) {
      return 0L;
    }
    long firstStart = starts.get(0);
    return firstStart;
  }

  public int getHashCode() {
    return hashCode();
  }

  public long getLastNow() {
    return updated;
  }

  public long getLastPause() {
    if (pauses.size() == 0) {
      return 0L;
    }
    long lastPause = pauses.get(pauses.size() - 1);
    return lastPause;
  }

  public long getLastStart() {
    if (starts.size() == 0) {
      return 0L;
    }
    long lastStart = starts.get(starts.size() - 1);
    return lastStart;
  }

  public long getToday() {
    return getFirstStart();
  }

  public boolean isClosedOrExpired(long tsNowMillis) {
    if (closed > 0L) {
      return true;
    }
    return (tsNowMillis >= expiry);
  }

  /**
   * Schema.makeSessionStart skips the last-session fields for a session with no starts.
   */
  public boolean isDefault() {
    return starts.isEmpty();
  }

  public boolean isFirst() {
    return (index == 0);
  }

  public boolean isPaused() {
    return pauses.size() == starts.size();
  }

  public boolean isStitched() {
    return (starts.size() > 1);
  }

  @Override
  @NonNull
  public String toString() {
    int ss = (starts != null) ? starts.size() : 0;
    int ps = (pauses != null) ? pauses.size() : 0;
    StringBuilder builder = new StringBuilder(" id:")
        .append(ID)
        .append(" pid:")
        .append(previousID)
        .append(" i:")
        .append(index)
        .append(" ss:")
        .append(ss)
        .append(" ps:")
        .append(ps)
        .append(" c:")
        .append(closed)
        .append(" u:")
        .append(updated)
        .append(" e:")
        .append(expiry);
    return builder.toString();
  }

  /**
   * Succeeds only once and sets closed equal to updated, the closed-not-paused case.
   */
  public boolean tryClose(long tsNow) {
    if (closed != 0L) {
      return false;
    }
    updated = tsNow;
    closed = tsNow;
    return true;
  }

  public boolean tryCloseAtPause(long tsNow) {
    // Needs an open session with at least one recorded pause.
    if (closed != 0L || pauses.size() == 0 || pauses.get(0) == 0L) {
      return false;
    }
    // closed becomes the last pause, not tsNow, so it differs from updated afterwards.
    closed = getLastPause();
    updated = tsNow;
    return true;
  }

  public boolean tryPause(long tsStart) {
    int startsSize = starts.size();
    int pauseSize = pauses.size();

    // Running: append the pause; already paused: replace the last pause with the newer time; any
    // other shape is rejected.
    if (pauseSize == startsSize - 1) {
      updated = tsStart;
      pauses.add(pauseSize, tsStart);
      return true;
    } else if (pauseSize == startsSize) {
      updated = tsStart;
      pauses.set(pauses.size() - 1, tsStart);
      return true;
    } else {
      return false;
    }
  }

  public boolean tryResume(long tsNow) {
    int startsSize = starts.size();
    int pauseSize = pauses.size();
    // Resumes only a paused session; the new start restarts expiry from tsNow.
    if (startsSize != pauseSize) {
      return false;
    }
    updated = tsNow;
    starts.add(startsSize, tsNow);
    expiry = computeExpiry(tsNow);
    return true;
  }
}
