/*
 * Has a single method, so a lambda such as container -> value can serve as one.
 */
package unnamed;

/**
 * A component's factory: builds the component from what the container holds.
 */
public interface Resolver {
    Object provideExecutor(ComponentContainer container);
}
