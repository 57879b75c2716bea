package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the Auth SDK's server API: each request completes from its own data, with no server. */
public final class AuthApi {
    public Task execute(ApiRequest request) {
        return Tasks.forResult(request.complete());
    }
}
