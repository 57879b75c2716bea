/*
 * An immutable record of one component. Every field is final and set only by the constructor, so a
 * changed component needs a new descriptor.
 */
package unnamed;

/** A component: its name, what it provides, its dependencies and the factory that builds it. */
public final class ComponentDescriptor {
    public final String name;
    public final Object instantiator;
    public final Object type;
    public final Object dependencies;
    public final int flags;
    /**
     * ComponentFactory calls this resolver's provideExecutor to build the component, running it
     * inside a trace section.
     */
    public final Resolver factory;
    public final Object extra;

    public ComponentDescriptor(String name, Object instantiator, Object type, Object dependencies, int flags, Resolver factory, Object extra) {
        this.name = name;
        this.instantiator = instantiator;
        this.type = type;
        this.dependencies = dependencies;
        this.flags = flags;
        this.factory = factory;
        this.extra = extra;
    }
}
