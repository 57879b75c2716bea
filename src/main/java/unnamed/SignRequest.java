/*
 * Passes null to RequestContext, so its own key is always null. The tests put a KeyHolder in
 * holder.key and the key name in data.key.
 */
package unnamed;

/** Asks to sign the payload with the KeyHolder that holder holds, naming data's key. */
public final class SignRequest extends RequestContext {
    public final RequestContext holder;
    public final byte[] payload;
    public final RequestContext data;

    public SignRequest(RequestContext holder, byte[] payload, RequestContext data) {
        super(null);
        this.holder = holder;
        this.payload = payload;
        this.data = data;
    }
}
