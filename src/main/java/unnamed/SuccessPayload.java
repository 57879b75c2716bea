/*
 * An immutable box for one success value, which may be null.
 */
package unnamed;

public final class SuccessPayload {
    public final Object value;

    public SuccessPayload(Object value) {
        this.value = value;
    }
}
