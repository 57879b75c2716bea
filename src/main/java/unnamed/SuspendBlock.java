/*
 * Passes arity and the completion continuation straight to SuspendLambda; subclasses supply the
 * body that the coroutine runtime resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspend lambda of the given arity, run by Kotlin's coroutine machinery. */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
