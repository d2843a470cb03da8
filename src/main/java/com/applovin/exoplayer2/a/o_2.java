package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Each interface method casts the same two fields to its own types, so an instance only works
 * through the method whose types it was built with; any other call throws ClassCastException.
 */
public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object c;
    public final Object d;

    public o_2(Object target, Object payload) {
        this.c = target;
        this.d = payload;
    }

    @Override
    public void invoke(Object result) {
        a_2.R((b_2.a_2) c, (e_2) d, (b_2) result);
    }

    @Override
    public Object execute() {
        final com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) c;
        final Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> events = (Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent>) d;
        uploader.c.recordSuccess(events);
        return null;
    }
}
