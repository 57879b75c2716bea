/*
 * Takes a sign-in message, in the tests a list of resolver id, phone credential and assertion id,
 * plus the reply to answer.
 */
package unnamed;

public interface ReplyListener {
    void resolveSignIn(Object message, TaskResult taskResult);
}
