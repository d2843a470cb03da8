/*
 * Schedules one event. It looks up the transport backend by the context's backend name, lets that
 * backend decorate the event, and then runs a PersistAndScheduleSection inside the scheduler's
 * critical section. The callback learns the outcome: an IllegalArgumentException for an
 * unregistered backend, the caught exception on any other failure, or null once the section
 * completes.
 */
package scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

/**
 * EventScheduleTask schedules an event to be sent via the scheduler.
 */
public final class EventScheduleTask
implements Runnable {
    public final DefaultScheduler scheduler;

    public final TransportContext transportContext;

    public final TransportScheduleCallback callback;

    public final EventInternal event;

    public EventScheduleTask(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback, EventInternal eventInternal) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = transportScheduleCallback;
        this.event = eventInternal;
    }

    @Override
    public final void run() {
        // A local copy lets the decorated event replace it without touching the final field.
        EventInternal eventInternal = this.event;
        Logger logger = DefaultScheduler.f;
        try {
            TransportBackend transportBackend = scheduler.c.get(transportContext.getBackendName());
            if (transportBackend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                // Returning early keeps an unknown backend from reaching persistence.
                return;
            }
            // Decoration comes first, so the persisted event is the decorated one.
            eventInternal = transportBackend.decorate(eventInternal);
            scheduler.e.runCriticalSection(new PersistAndScheduleSection(scheduler, transportContext, eventInternal));
            callback.onSchedule(null);
        }
        catch (Exception exception) {
            // Any exception from lookup, decoration or the critical section is logged with its
            // message and passed to the callback.
            logger.warning("Error scheduling event " + exception.getMessage());
            callback.onSchedule(exception);
        }
    }
}
