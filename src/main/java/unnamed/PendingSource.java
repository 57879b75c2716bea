/*
 * Each instance owns a fresh TaskCompletionSource whose task completes once a result or an error
 * is set on it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Work whose task completes when the work is done. */
public final class PendingSource {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
