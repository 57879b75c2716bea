package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for the Auth SDK's continuation after a resolved sign-in: hands the task on. */
public final class TaskContinuation implements Continuation {
    public final MfaResolver resolver;
    public final int kind;

    public TaskContinuation(MfaResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
