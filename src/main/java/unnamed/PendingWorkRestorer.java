/*
 * Holds the event store that is read from and the scheduler that work is handed back to, both set
 * once by the constructor.
 */
package unnamed;

/** Schedules again the work of every transport context that still has stored events. */
public final class PendingWorkRestorer {
    public final EventStore store;
    public final TransportHelper scheduler;

    public PendingWorkRestorer(EventStore store, TransportHelper scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
