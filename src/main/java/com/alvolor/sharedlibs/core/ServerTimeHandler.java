/*
 * Keeps a base timestamp in seconds, fetched through ServerTimestampService, and derives the
 * current time by adding TimeUtil.elapsedTime() to it. start sends a request only while no
 * timestamp is held and none is pending. On completion it stores the server result, or the device
 * clock when device time is forced, then dispatches TimestampUpdatedEvent. Reads return -1 while
 * no time is known, unless device time is forced.
 */
package com.alvolor.sharedlibs.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.generatedservices.servertimestamp.ServerTimestamp;
import com.alvolor.sharedlibs.generatedservices.servertimestamp.ServerTimestampService;
import com.alvolor.sharedlibs.service.QueryResult;
import com.alvolor.sharedlibs.service.ServiceQueryResultHandler;
import com.alvolor.sharedlibs.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public final class ServerTimeHandler {
    /**
     * Set by start and cleared only in onError, so a failed request can be retried by a later
     * start.
     */
    public boolean requestPending;
    @Nullable public ServerTimestamp timestamp = null;
    @NonNull public final ServerTimestampService service;
    public boolean useDeviceTime = false;

    public ServerTimeHandler() {
        ServiceQueryResultHandler<ServerTimestamp> handler = new ServiceQueryResultHandler<ServerTimestamp>() {
            @Override
            public void onComplete(@NonNull QueryResult<ServerTimestamp> result) {
                if(ServerTimeHandler.this.useDeviceTime)
                {
                    timestamp = new ServerTimestamp(ServerTimeHandler.deviceTime());
                }
                else {
                    timestamp = result.resultObject;
                }
                EagerEventDispatcher.dispatch(new TimestampUpdatedEvent());
            }

            @Override
            public void onError(@NonNull Throwable error) {
                requestPending = false;
                if (timestamp == null) {
                    return ;
                }
                // A non-positive timestamp is dropped so that the next start requests again.
                if (timestamp.value <= 0) {
                    timestamp = null;
                }
            }
        };
        service = new ServerTimestampService();
        service.resultHandler = handler;
    }

    // Device clock in seconds.
    public static long deviceTime() {
        return Calendar.getInstance().getTime().getTime() / 1000;
    }

    @Nullable
    public final Date currentDate() {
        long time = currentTime();
        // Any non-positive time, such as the -1 "unknown" value, gives null instead of a 1970
        // date.
        if (time <= 0) {
            return null;
        }
        return new Date(time * 1000);
    }

    public final long currentTime() {
        if (timestamp == null) {
            if(useDeviceTime)
            {
                return ServerTimeHandler.deviceTime();
            }
            return -1;
        }
        long time = timestamp.value;
        // For example, a base of 1000 with TimeUtil.elapsedTime() of 30 yields 1030.
        return time + TimeUtil.elapsedTime();
    }

    public final long elapsedTime() {
        if (timestamp == null) {
            if(useDeviceTime)
            {
                // Without a timestamp this returns the raw device clock, not a span.
                return ServerTimeHandler.deviceTime();
            }
            return -1;
        }
        return currentTime() - timestamp.value;
    }

    public void forceToUseDeviceTime(boolean force)
    {
        useDeviceTime = force;
        // Seeding the timestamp makes reads work at once and stops start from requesting; passing
        // false keeps whatever timestamp is already held.
        if(force)
        {
            timestamp = new ServerTimestamp(deviceTime());
        }
    }

    public final void onNetworkConnected() {
        start();
    }

    public final void onResume() {
        start();
    }

    // Requests the server time once, unless already known or in flight.
    public final void start() {
        if (timestamp == null) {
            if (!requestPending) {
                requestPending = true;
                service.execute();
            }
        }
    }
}
