/*
 * Base of the proto messages: subclasses answer dynamicMethod by number, and a shared map keeps
 * one registered default instance per class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message of the proto runtime. dynamicMethod numbers: 4 makes a new instance, 5 a builder,
 * 6 gives the default instance.
 */
public abstract class LiteMessage implements Cloneable {
    /**
     * A concurrent map, so registration from several threads needs no lock; a later registration
     * for a class replaces the earlier one.
     */
    public static final Map<Class, LiteMessage> defaults = new ConcurrentHashMap<>();

    public static void registerDefault(Class type, LiteMessage instance) {
        defaults.put(type, instance);
    }

    public abstract Object dynamicMethod(int i);

    public final MessageBuilder createBuilder() {
        // PreferenceValue and PreferencesProto answer 5 with null, so for them this returns null.
        return (MessageBuilder) dynamicMethod(5);
    }

    /** A copy that a builder may change without changing this message. */
    LiteMessage copy() {
        try {
            // clone is shallow, so reference fields such as maps are shared between the original
            // and the copy.
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
