/*
 * Wraps any exception as an "unknown" plugin error that keeps only its message, which may be null.
 */
package unnamed;

public final class ErrorConverter {
    public static PluginException convert(Exception exception) {
        return new PluginException("unknown", exception.getMessage(), null);
    }
}
