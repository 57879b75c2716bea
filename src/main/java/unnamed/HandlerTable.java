/*
 * Snapshots a builder's method-handler and event-handler maps into two new HashMaps held in final
 * fields.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerTable {
    public final HashMap methodHandlers;
    public final HashMap eventHandlers;

    public HandlerTable(HandlerTableBuilder builder) {
        this.methodHandlers = new HashMap(builder.methodHandlers);
        this.eventHandlers = new HashMap(builder.eventHandlers);
    }
}
