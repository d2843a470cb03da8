package com.alvolor.watchxpetandroid.constants;

/**
 * Values handed to the analytics calls: the outcome of a tracked attempt, how the app was
 * launched and how it was left.
 */
public class MetricsConstants {

    public enum Status {
        ATTEMPT,
        SUCCESS,
        FAILED
    }

    public enum LaunchType {
        REGULAR,
        MULTITASK,
        PUSH_NOTIFICATION,
        LOCAL_NOTIFICATION,
        URL_SCHEME
    }

    public enum ExitType {
        MULTITASK,
        FORCE_QUIT
    }
}
