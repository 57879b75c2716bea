/*
 * Turns a stored priority number into the constant at that index, in declaration order, and
 * rejects any number outside that range.
 */
package unnamed;

/** The priorities of a transport, by their stored number. */
public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /** An unknown number fails with IllegalArgumentException. */
    public static PriorityMapping fromInt(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        // For example, 0 gives DEFAULT and 2 gives HIGHEST.
        return values()[value];
    }
}
