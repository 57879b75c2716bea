/*
 * Identifies a registration by qualifier and type class; it is the lookup key a ComponentContainer
 * receives.
 */
package unnamed;

import java.util.Objects;

/** A type as the container knows it, with the qualifier it is registered under. */
public final class TypeKey {
    public final Class qualifier;
    public final Class type;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // The classes are compared with ==, which works because a class loaded by one loader has a
        // single Class object; two null qualifiers count as equal.
        return other instanceof TypeKey && ((TypeKey) other).qualifier == this.qualifier && ((TypeKey) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.qualifier, this.type);
    }
}
