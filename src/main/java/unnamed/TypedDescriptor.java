/*
 * An immutable triple of numeric id, Class and name, all fixed at construction.
 */
package unnamed;

public class TypedDescriptor {
    public final int id;
    public final Class<?> type;
    public final String name;

    public TypedDescriptor(int id, Class<?> type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }
}
