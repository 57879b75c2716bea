/*
 * A single static guard that hands its value to Checks.checkNotNull.
 */
package unnamed;

public final class ValueChecks {
    public static void check(Object value) {
        Checks.checkNotNull(value);
    }
}
