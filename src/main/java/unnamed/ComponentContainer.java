/*
 * Lookups take a TypeKey and return an untyped instance that the caller must cast.
 */
package unnamed;

/** What the component runtime holds, handed to each component's factory. */
public interface ComponentContainer {
    Object get(TypeKey key);
}
