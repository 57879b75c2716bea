/*
 * An immutable wrapper; the tests look the session up in MultiFactorPlugin.sessions under this id.
 */
package unnamed;

/** The id under which a multi-factor session is kept. */
public final class SessionResult {
    public final String id;

    public SessionResult(String id) {
        this.id = id;
    }
}
