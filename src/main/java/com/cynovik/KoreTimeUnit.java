/*
 * Stores a time amount with its unit, and compares and hashes amounts by their length in
 * milliseconds rather than by value and unit.
 */
package com.cynovik;

import java.util.concurrent.TimeUnit;

/**
 * An amount of time with its unit.
 */
public class KoreTimeUnit {
    public final long value;
    public final TimeUnit unit;

    public KoreTimeUnit(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public KoreTimeUnit(KoreTimeUnit other) {
        this(other.value, other.unit);
    }

    public static long toMillis(TimeUnit unit, long value) {
        return unit.toMillis(value);
    }

    public long toMillis() {
        return unit.toMillis(value);
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two amounts are equal when their millisecond lengths match, so 1 SECONDS equals 1000
        // MILLISECONDS; anything under a millisecond truncates, so 500 MICROSECONDS equals 0 DAYS.
        return o instanceof KoreTimeUnit && ((KoreTimeUnit) o).toMillis() == toMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toMillis());
    }
}
