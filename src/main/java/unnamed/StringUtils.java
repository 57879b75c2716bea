/*
 * Treats two nulls as equal and null against non-null as unequal; otherwise first.equals decides.
 */
package unnamed;

public final class StringUtils {
    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
