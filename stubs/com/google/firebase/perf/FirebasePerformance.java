// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which needs a
// configured Firebase project and can't start under Robolectric here. Traces time themselves and
// write their duration to the Android log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
