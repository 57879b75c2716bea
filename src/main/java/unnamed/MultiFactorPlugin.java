/*
 * Three static maps shared across the whole process; HashMap is not synchronized, so use from
 * several threads needs outside locking.
 */
package unnamed;

import java.util.HashMap;

/** What the multi-factor calls keep between calls, by the ids handed to Dart. */
public final class MultiFactorPlugin {
    public static final HashMap resolvers = new HashMap();
    public static final HashMap assertions = new HashMap();
    public static final HashMap sessions = new HashMap();
}
