/*
 * Base class for suspend-call frames; the continuation passed in is the caller's, which is resumed
 * once this call finishes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of a suspended call, resumed through Kotlin's ContinuationImpl. */
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation continuation) {
        super(continuation);
    }
}
