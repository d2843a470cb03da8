/*
 * Converts a Firebase Performance Trace into a TraceMetric protobuf carrying its name, start time,
 * duration, counter values, custom attributes and attached sessions. Each subtrace is converted
 * the same way by a fresh builder, so a tree of traces becomes a tree of metrics.
 */
package metrics;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TraceMetricBuilder {
    public final Trace trace;

    public TraceMetricBuilder(@NonNull Trace trace) {
        this.trace = trace;
    }

    public final TraceMetric buildMetric() {
        TraceMetric.Builder subMetricBuilder = TraceMetric.newBuilder().setName(this.trace.getName()).setClientStartTimeUs(this.trace.m.getMicros()).setDurationUs(this.trace.m.getDurationMicros(this.trace.n));
        for (Counter counter : (Collection<Counter>) this.trace.g.values()) {
            subMetricBuilder.putCounters(counter.c, counter.d.get());
        }
        List<Trace> subTraces = (ArrayList<Trace>) this.trace.j;
        if (!subTraces.isEmpty()) {
            Iterator<Trace> it = subTraces.iterator();
            while (it.hasNext()) {
                // Recursion goes as deep as the subtraces are nested.
                subMetricBuilder.addSubtraces(new TraceMetricBuilder(it.next()).buildMetric());
            }
        }
        subMetricBuilder.putAllCustomAttributes(this.trace.getAttributes());
        // Snapshot the non-null sessions under the trace's session lock.
        List<PerfSession> sessions;
        synchronized (this.trace.i) {
            ArrayList<PerfSession> validSessions = new ArrayList<>();
            // Null entries are dropped here, so buildAndSort never sees them.
            for (PerfSession session : this.trace.i) {
                if (session != null) {
                    validSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(validSessions);
        }
        // Sorting and conversion run outside the lock, on the unmodifiable snapshot.
        com.google.firebase.perf.v1.PerfSession[] perfSessionArray = PerfSession.buildAndSort(sessions);
        // A null result adds no sessions to the metric.
        if (perfSessionArray != null) {
            subMetricBuilder.addAllPerfSessions(Arrays.asList(perfSessionArray));
        }
        return subMetricBuilder.build();
    }
}
