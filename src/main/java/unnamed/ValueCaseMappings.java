/*
 * A lookup table used with ValueCases.ordinal: value case 3 gives index 2, which gives branch 4.
 */
package unnamed;

/**
 * Maps a value case's declaration index to its branch in deserialize: boolean 1, float 2, int 4,
 * long 5, string 6, string set 7, double 3, bytes 8, not set 9.
 */
public final class ValueCaseMappings {
    public static final int[] cases = {1, 2, 4, 5, 6, 7, 3, 8, 9};
}
