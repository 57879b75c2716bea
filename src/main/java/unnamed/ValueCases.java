/*
 * Subtracts one to turn a one-based case into a zero-based index, so field 1 gives index 0 and
 * field 8 gives index 7.
 */
package unnamed;

/**
 * The value cases of PreferenceValue in declaration order: fields 1 to 8, then "not set".
 */
public final class ValueCases {
    /** The declaration index of the case that PreferenceValue.getValueCase gives. */
    public static int ordinal(int valueCase) {
        return valueCase - 1;
    }
}
