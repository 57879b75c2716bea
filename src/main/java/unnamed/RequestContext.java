/*
 * Base for request types; SignRequest and TokenRequest pass null as their own key.
 */
package unnamed;

/** A request with the key it works with. */
public class RequestContext {
    public final Object key;

    public RequestContext(Object key) {
        this.key = key;
    }
}
