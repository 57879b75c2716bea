/*
 * Two empty hash maps, named for method handlers and event handlers, which callers fill.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerTableBuilder {
    public final HashMap methodHandlers = new HashMap();
    public final HashMap eventHandlers = new HashMap();
}
