/*
 * Checked, because it extends IOException, so callers must catch or declare it; the cause keeps
 * the underlying failure.
 */
package unnamed;

import java.io.IOException;

/** The preferences file cannot be read. */
public final class PreferencesException extends IOException {
    public PreferencesException(String message, Throwable cause) {
        super(message, cause);
    }
}
