/*
 * Two flight modes whose lowercase strings, returned by toString, FlightsService sends as the
 * "flight" query value.
 */
package com.alvolor.sharedlibs.generatedservices.flights;

import androidx.annotation.NonNull;

public enum FlightMode {
    TEST("test"), LIVE("live");

    @NonNull
    public final String value;

    private FlightMode(@NonNull final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
