/*
 * Adds nothing to TypedDescriptor; its constructor forwards the int, class and string unchanged.
 */
package unnamed;

public final class TypedArgument extends TypedDescriptor {

    public TypedArgument(int i, Class<?> clazz, String str) {
        super(i, clazz, str);
    }
}
