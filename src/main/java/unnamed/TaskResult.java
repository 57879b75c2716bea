/*
 * The tests' Reply records whichever of these two methods a dispatcher calls.
 */
package unnamed;

/** The reply that the Flutter engine hands in with a call. */
public interface TaskResult {
    void success(Object result);

    void error(Throwable error);
}
