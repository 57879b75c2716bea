/*
 * A request context that carries only the class to build and passes null to its parent.
 */
package unnamed;

/** Asks for a new client of the given class. */
public final class ClientRequest extends RequestContext {
    public final Class type;

    public ClientRequest(Class type) {
        super(null);
        this.type = type;
    }
}
