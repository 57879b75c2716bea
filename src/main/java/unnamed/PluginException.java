/*
 * A runtime exception, so it needs no throws clause. The message is the exception's own, while the
 * code and details are extra fields.
 */
package unnamed;

/** An error replied to Dart: a code, a message and details. */
public class PluginException extends RuntimeException {
    public final String code;
    public final Object details;

    public PluginException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
