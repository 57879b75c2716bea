/*
 * A unit of work that a caller runs and that returns an untyped result.
 */
package unnamed;

public interface GuardedWork {
    Object execute();
}
