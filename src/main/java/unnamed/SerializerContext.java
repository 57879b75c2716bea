/*
 * Adds nothing to FilterOutputStream, so every write, flush and close passes straight through to
 * the wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** Where a serializer writes: the stream of the file being written. */
public final class SerializerContext extends FilterOutputStream {
    public SerializerContext(OutputStream output) {
        super(output);
    }
}
