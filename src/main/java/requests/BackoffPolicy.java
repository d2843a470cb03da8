/*
 * Tracks consecutive request failures and works out when a retry is next allowed. updateBackoff
 * sorts status codes: 2xx, 401 and 404 clear the failure count. Any other code increments the
 * count and sets nextRetryTimeMillis to the current time plus a delay. The codes 429 and 5xx get
 * an exponential delay capped at thirty minutes, and any other failure waits a full day. Every
 * method is synchronized on the instance, so the two counters change together.
 */
package requests;

import androidx.annotation.GuardedBy;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

public final class BackoffPolicy {

    public static final long DAY_MILLIS;
    public static final long HALF_HOUR_MILLIS;

    @GuardedBy("this")
    public int failureCount;

    @GuardedBy("this")
    public long nextRetryTimeMillis;
    public final Utils utils;

    public BackoffPolicy() {
        utils = Utils.getInstance();
    }


    public final synchronized long getNextBackoffMillis(int statusCode) {
        boolean isTransient;
        if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
            isTransient = true;
        } else {
            isTransient = false;
        }
        if (!isTransient) {
            return DAY_MILLIS;
        }
        // With failureCount 3, the delay is 2^3 = 8 plus the random delay, and it never exceeds
        // HALF_HOUR_MILLIS (1,800,000).
        return (long) Math.min(Math.pow(2D, failureCount) + (double) utils.getRandomDelayForSyncPrevention(), HALF_HOUR_MILLIS);
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized void updateBackoff(int statusCode) {
        boolean clearsFailures;
        if (statusCode >= 200 && statusCode < 300 || statusCode == 401 || statusCode == 404) {
            clearsFailures = true;
        } else {
            clearsFailures = false;
        }
        if (!clearsFailures) {
            failureCount = failureCount + 1;
            // The count is incremented before the delay is computed, so the first failure already
            // uses 2^1.
            long backoffMillis = getNextBackoffMillis(statusCode);
            nextRetryTimeMillis = utils.currentTimeInMillis() + backoffMillis;
        } else {
            reset();
        }
    }

    static {
        DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
        HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }
}
