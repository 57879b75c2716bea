/*
 * A function taking one argument plus the continuation to resume when it finishes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend function that a continuation re-enters when it resumes. */
public interface SuspendTarget {
    Object run(Object argument, Continuation continuation);
}
