/*
 * Builds clients by reflection from the class a request names.
 */
package unnamed;

public final class ClientFactory {
    /** A new instance of the requested class, made with its no-argument constructor. */
    public static Object create(ClientRequest request) {
        try {
            return request.type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
