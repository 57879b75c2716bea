/*
 * Wraps a byte array. copyFrom copies the chosen range, while the package-private constructor
 * keeps the given array as it is.
 */
package unnamed;

import java.util.Arrays;

/** An immutable run of bytes. */
public final class ByteString {
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public int size() {
        return this.bytes.length;
    }

    /** Copies the first count bytes into target. */
    public void copyTo(byte[] target, int count) {
        System.arraycopy(this.bytes, 0, target, 0, count);
    }
}
