/*
 * Collects single bytes in a fixed array and passes them to the wrapped stream in chunks. position
 * counts the bytes held, and the last partial chunk reaches the output only when a caller calls
 * flushBuffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Buffers what a message writes and hands it to the output when the buffer is full or flushed.
 */
public final class ProtoOutputStream extends OutputStream {
    private final OutputStream output;
    private final byte[] buffer;
    public int position;

    public ProtoOutputStream(OutputStream output, int bufferSize) {
        this.output = output;
        this.buffer = new byte[bufferSize];
    }

    @Override
    public void write(int b) {
        // The buffer is flushed only when full, just before the next byte. With bufferSize 4, the
        // fifth write sends the four held bytes, then stores itself at index 0.
        if (this.position == this.buffer.length) {
            flushBuffer();
        }
        this.buffer[this.position++] = (byte) b;
    }

    public void flushBuffer() {
        try {
            // The IOException becomes unchecked because write(int) here declares no checked
            // exception.
            this.output.write(this.buffer, 0, this.position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // position is reset only after a successful write; if the write throws, the held bytes and
        // position stay as they were.
        this.position = 0;
    }
}
