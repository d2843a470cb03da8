/*
 * Critical-section body that EventScheduleTask runs through runCriticalSection, so persisting and
 * scheduling happen as one guarded step.
 */
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Persists the event, then schedules delivery for its transport context.
 */
public final class PersistAndScheduleSection
implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;

    public final TransportContext transportContext;

    public final EventInternal event;

    public PersistAndScheduleSection(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    @Override
    public final Object execute() {
        // Persisting comes before the schedule call, so the event is already stored when delivery
        // is scheduled.
        this.scheduler.d.persist(this.transportContext, this.event);
        this.scheduler.a.schedule(this.transportContext, 1);
        // EventScheduleTask ignores the result, so null is returned.
        return null;
    }
}
