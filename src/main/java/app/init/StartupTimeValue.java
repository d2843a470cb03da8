/*
 * Immutable StartupTime value holding three clock readings: wall-clock epoch, elapsed realtime and
 * uptime. It provides value equality, hashing and a readable string form.
 */
package app.init;

import com.google.firebase.StartupTime;

public final class StartupTimeValue extends StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    public final long getEpochMillis() {
        return this.epochMillis;
    }

    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            // Compares through the StartupTime getters, so an instance equals any other
            // StartupTime implementation that reports the same three readings.
            if(obj instanceof StartupTime) {
                StartupTime other = (StartupTime)obj;
                return this.epochMillis == other.getEpochMillis() && this.elapsedRealtime == other.getElapsedRealtime() && this.uptimeMillis == other.getUptimeMillis();
            }

            return false;
        }
    }

    public final int hashCode() {
        long value = this.epochMillis;
        // Each long is folded to an int by XORing its high 32 bits into the low ones. For example,
        // 4294967297 (2^32+1) folds to 1 ^ 1 = 0 once cast.
        int epochHash = (int)(value ^ value >>> 32);
        value = this.elapsedRealtime;
        int elapsedHash = (int)(value ^ value >>> 32);
        value = this.uptimeMillis;
        // Combines the three folded values with the multiplier 1000003, wrapping on int overflow.
        // The last term is the same fold written in swapped XOR order.
        return (((epochHash ^ 1000003) * 1000003) ^ elapsedHash) * 1000003 ^ (int)(value >>> 32 ^ value);
    }

    public final String toString() {
        return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
    }
}
