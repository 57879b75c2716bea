/*
 * Turns a stored preference string back into a list, a Double or the string itself, by checking
 * two fixed prefixes.
 */
package unnamed;

/**
 * Stored strings that carry another type: a list (list prefix, then the codec's text) or a
 * double (double prefix, then the number).
 */
public final class PreferenceValues {
    public static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    /** The list or Double a prefixed string holds; any other string is its own value. */
    public static Object decode(String value, ValueCodec codec) {
        // The list prefix is tested first; a string with neither prefix is returned unchanged.
        if (value.startsWith(LIST_PREFIX)) {
            return codec.decodeList(value.substring(LIST_PREFIX.length()));
        }
        if (value.startsWith(DOUBLE_PREFIX)) {
            // Text after the prefix that is not a number throws NumberFormatException; the prefix
            // followed by 2.5 gives 2.5.
            return Double.valueOf(value.substring(DOUBLE_PREFIX.length()));
        }
        return value;
    }
}
