/*
 * Adapts one untyped target to several unrelated callback interfaces at once. Each callback method
 * casts the target to the single type it needs and hands the call on, so only the methods that
 * match the target's real type can run; the others throw ClassCastException. The target is fixed
 * at construction and shared by every method.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.os.Bundle;

import com.applovin.exoplayer2.h.s_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public final class EventLogOrScheduleCallback implements com.applovin.exoplayer2.l.p_2.a_2, SQLiteEventStore.a_2, AnalyticsEventLogger, s_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object target;

    public EventLogOrScheduleCallback(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object result) {
        // Both casts must hold: the target must be a b_2.a_2 and the result a b_2.
        a_2.I((b_2.a_2) this.target, (b_2) result);
    }

    @Override
    public Object apply(Object input) {
        final SQLiteEventStore store = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) input;
        // Each row gives the dropped count from column 0 and the log source from column 1,
        // recorded as too old. An empty cursor records nothing, and the cursor is left open.
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordLogEventDropped(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
        }
        // Always returns null; the work is the recording done inside the loop.
        return null;
    }

    @Override
    public s_2 createProgressiveMediaExtractor() {
        // Every call builds a new extractor from the same target, which must be an l_2.
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.target);
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.b.loadActiveContexts()) {
            // Each active context is scheduled with 1 as the second argument; if there are no
            // active contexts, nothing is scheduled.
            initializer.c.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        ((AnalyticsDeferredProxy) this.target).b.logEvent(eventName, params);
    }
}
