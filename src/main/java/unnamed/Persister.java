/*
 * Serializes to JSON text, and handles a preferences read error by returning an untyped value.
 */
package unnamed;

public interface Persister {
    String toJsonString();

    Object rethrowError(PreferencesException exception);
}
