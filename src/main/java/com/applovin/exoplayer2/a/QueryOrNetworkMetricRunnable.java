/*
 * Runs one of two tasks chosen by kind, with its data fixed at construction: kind 0 hands an SQL
 * text and its bind arguments to QueryInterceptorDatabase.d, and any other kind wraps a network
 * request metric in a PerfMetric builder and passes it, with the app's process state, to the
 * TransportManager's c.
 */
package com.applovin.exoplayer2.a;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;

import java.io.Serializable;

public final class QueryOrNetworkMetricRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Serializable extra;

    /**
     * The kind comes last; extra must be an Object[] for kind 0 and an ApplicationProcessState for
     * any other kind, or run throws ClassCastException.
     */
    public QueryOrNetworkMetricRunnable(Object target, Object argument, Serializable extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which task this runnable performs
        switch (this.kind) {
            case 0:
                // argument is the SQL text and extra its bind arguments.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.target, (String) this.argument, (Object[]) this.extra);
                return;
            default:
                ((TransportManager) this.target).c(PerfMetric.newBuilder().setNetworkRequestMetric((NetworkRequestMetric) this.argument), (ApplicationProcessState) this.extra);
                return;
        }
    }
}
