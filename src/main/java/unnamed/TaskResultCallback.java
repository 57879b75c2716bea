/*
 * ReplyAdapter implements this and unwraps the Result before it replies.
 */
package unnamed;

/** Takes a task's outcome as a boxed Result. */
public interface TaskResultCallback {
    void invoke(Object boxed);
}
