/*
 * One shared zero-length byte array; it has no elements, so nothing can change it.
 */
package unnamed;

public final class EmptyBytes {
    public static final byte[] array = new byte[0];
}
