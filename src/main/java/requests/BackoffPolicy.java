package requests;

import androidx.annotation.GuardedBy;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

/**
 * Tracks consecutive request failures and when the next attempt may happen.
 */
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


    /**
     * Status 429 and 5xx count as transient; anything else waits a full day.
     */
    public final synchronized long getNextBackoffMillis(int i) {
        boolean flag;
        BackoffPolicy backoffpolicy;
        if (i == 429 || (i >= 500 && i < 600)) {
            flag = true;
        } else {
            flag = false;
        }
        backoffpolicy = this;
        if (!flag) {
            return DAY_MILLIS;
        }
        // Delay is 2^failureCount plus a random amount, capped at 30 minutes; failureCount 3 gives
        // 8 plus the random delay.
        i = backoffpolicy.failureCount;
        return (long) Math.min(Math.pow(2D, i) + (double) backoffpolicy.utils.getRandomDelayForSyncPrevention(), HALF_HOUR_MILLIS);
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    /**
     * Status 2xx, 401 and 404 clear the failure count; every other status schedules a later retry.
     */
    public final synchronized void updateBackoff(int i) {
        boolean flag;
        BackoffPolicy backoffpolicy;
        if (i >= 200 && i < 300 || i == 401 || i == 404) {
            flag = true;
        } else {
            flag = false;
        }
        backoffpolicy = this;
        if (!flag) {
            // Incremented before the delay is computed, so the first failure already uses 2^1.
            backoffpolicy.failureCount = backoffpolicy.failureCount + 1;
            long l = backoffpolicy.getNextBackoffMillis(i);
            backoffpolicy.nextRetryTimeMillis = backoffpolicy.utils.currentTimeInMillis() + l;
        } else {
            reset();
        }
    }

    static {
        DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
        HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }
}
