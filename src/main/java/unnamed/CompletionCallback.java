/*
 * A single callback; the outcome arrives as an untyped Object that the receiver must unpack.
 */
package unnamed;

/** Takes a finished call's outcome as a boxed Result. */
public interface CompletionCallback {
    void invoke(Object boxed);
}
