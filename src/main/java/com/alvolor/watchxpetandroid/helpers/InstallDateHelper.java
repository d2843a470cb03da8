/*
 * Records the date of the app's first run from server time and stores it under "installDate" in
 * UserDefaults. The static installDateMillis is shared by all callers, and 0 means no date is
 * known. initialize loads the stored value and returns unless this is a first run. It then
 * subscribes to timestamp updates and tries to record the date at once. If server time is still
 * unknown, each later TimestampUpdatedEvent retries, and the listener is removed once the date is
 * written.
 */
package com.alvolor.watchxpetandroid.helpers;

import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.core.EagerServerTimeHandler;
import com.alvolor.sharedlibs.core.TimestampUpdatedEvent;
import com.alvolor.sharedlibs.core.UserDefaults;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.util.VersionMismatchChecker;

import java.util.Date;

public class InstallDateHelper implements EventListener<TimestampUpdatedEvent> {
    public static final InstallDateHelper instance = new InstallDateHelper();
    /**
     * Set only by initialize and recordInstallDate, so it reads 0 until initialize has run.
     */
    public static long installDateMillis;

    @Nullable
    public static Date getInstallDate() {
        if (installDateMillis == 0) {
            return null;
        }

        return new Date(installDateMillis);
    }

    public static InstallDateHelper getInstance() {
        return instance;
    }

    /**
     * @return True if this user has never started the app before (on any version), false otherwise.
     */
    public static boolean isFirstRun() {
        if (getInstallDate() != null) {
            return false;
        }

        // A recorded previous version means the app has already been run before.
        return VersionMismatchChecker.getPreviousVersion() == null;
    }

    public void initialize() {
        // Must run before isFirstRun, which depends on the loaded value.
        installDateMillis = UserDefaults.getLong("installDate");

        if (!isFirstRun()) {
            // The install date is only recorded on the very first run.
            return;
        }

        // Registered before the first attempt, so a retry is still possible if server time is not
        // yet available.
        EagerEventDispatcher.addListener(R.string.event_timestamp_updated, this);

        installDateMillis = UserDefaults.getLong("installDate");

        recordInstallDate();
    }

    public final void recordInstallDate() {
        // -1 means server time is unknown; returning keeps the listener registered, so the next
        // timestamp event tries again.
        if (EagerServerTimeHandler.currentTime() == -1) {
            return;
        }

        // Server time is in seconds; multiplying by 1000L converts to milliseconds in long
        // arithmetic, for example 1000 s becomes 1,000,000 ms.
        Date newInstallDate = new Date(EagerServerTimeHandler.currentTime() * 1000L);

        // An existing date is never overwritten.
        if (getInstallDate() != null) {
            return;
        }

        installDateMillis = newInstallDate.getTime();

        UserDefaults.putLong("installDate", installDateMillis);
        // Persists the value so that later launches load it and skip recording.
        UserDefaults.synchronize();

        EagerEventDispatcher.removeListener(R.string.event_timestamp_updated, this);
    }

    @Override
    public void onEvent(TimestampUpdatedEvent event) {
        recordInstallDate();
    }
}
