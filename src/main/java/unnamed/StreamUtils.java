/*
 * Helpers for reading a whole Reader into a String and for closing a Reader inside an error path.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class StreamUtils {
    public static String readAll(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        // transferTo reads to the end of the stream but leaves the reader open, so closing it is
        // the caller's job.
        reader.transferTo(text);
        return text.toString();
    }

    /** Closes the reader; an error while closing is added to the cause as suppressed. */
    public static void closeSuppressed(Reader reader, Throwable cause) {
        try {
            reader.close();
        } catch (Throwable e) {
            // Catching Throwable keeps the original cause from being replaced by the close error;
            // that error is recorded on the cause instead.
            cause.addSuppressed(e);
        }
    }
}
