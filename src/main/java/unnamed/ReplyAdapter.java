/*
 * Unwraps the value inside a Result and routes it. A Result.Failure goes to error with its
 * exception; any other value, null included, goes to success.
 */
package unnamed;

/**
 * Hands a boxed Result to the Flutter engine's reply: a value to success, a failure to error.
 */
public final class ReplyAdapter implements TaskResultCallback, CompletionCallback {
    public final TaskResult taskResult;
    public final int kind;

    public ReplyAdapter(TaskResult taskResult, int kind) {
        this.taskResult = taskResult;
        this.kind = kind;
    }

    @Override
    public void invoke(Object boxed) {
        // The cast throws ClassCastException when the argument is not a Result.
        Object value = ((Result) boxed).value;
        if (value instanceof Result.Failure) {
            this.taskResult.error(((Result.Failure) value).exception);
        } else {
            this.taskResult.success(value);
        }
    }
}
