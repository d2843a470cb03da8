package com.alvolor.sharedlibs.generatedservices.servertimestamp;

/**
 * A server time in seconds since the epoch.
 */
public class ServerTimestamp {
    public final long value;

    public ServerTimestamp(long value) {
        this.value = value;
    }
}
