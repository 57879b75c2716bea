/*
 * A mutable builder: build() copies the current field values into a new TransportKey, and schedule
 * only records keys. The fields start as null, so calling build before setting them gives a key
 * with null members.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds TransportKeys; as a scheduler, keeps each key it is asked to schedule, in order.
 */
public final class TransportHelper {
    public String backendName;
    public PriorityMapping priority;
    public byte[] extras;
    public final ArrayList<TransportKey> scheduled = new ArrayList<>();

    public TransportHelper setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportKey build() {
        return new TransportKey(this.backendName, this.priority, this.extras);
    }

    public void schedule(TransportKey key, int attempt, boolean force) {
        // The same key may be added more than once; nothing is deduplicated, and order of calls is
        // kept.
        this.scheduled.add(key);
    }
}
