/*
 * Holds a target and a payload for two callbacks: invoke passes both, with the result, to a_2.R,
 * while execute, run as a SynchronizationGuard critical section, has the Uploader record the
 * payload's events as sent.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ListenerEventOrUploadSuccessCallback implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object payload;

    public ListenerEventOrUploadSuccessCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object result) {
        a_2.R((b_2.a_2) this.target, (e_2) this.payload, (b_2) result);
    }

    @Override
    public Object execute() {
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target).c.recordSuccess((Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent>) this.payload);
        return null;
    }
}
