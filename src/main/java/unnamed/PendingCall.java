/*
 * Holds only the reply object, and the call's answer is sent through it later.
 */
package unnamed;

/** A method call waiting for its answer, with the reply to send it to. */
public final class PendingCall {
    public final MethodReply reply;

    public PendingCall(MethodReply reply) {
        this.reply = reply;
    }
}
