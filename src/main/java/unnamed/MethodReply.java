/*
 * Either passes a result back or reports a failure with a code, a message and details.
 */
package unnamed;

/** The reply to a method call, handed in by the Flutter engine. */
public interface MethodReply {
    void success(Object result);

    void error(String code, String message, Object details);
}
