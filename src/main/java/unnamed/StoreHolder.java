/*
 * Holds one EventStore reference, fixed at construction.
 */
package unnamed;

public final class StoreHolder {
    public final EventStore store;

    public StoreHolder(EventStore store) {
        this.store = store;
    }
}
