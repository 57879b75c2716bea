/*
 * Resumes a suspended call on its owner: the resume value is stored in result, the high bit of
 * state is set, and owner.run is re-entered with this frame as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends ContinuationFrame {
    public final SuspendTarget owner;
    public int state;
    public Object result;

    public OwnerSuspendContinuation(SuspendTarget suspendTarget, Continuation continuation) {
        super(continuation);
        this.owner = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the owner
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
