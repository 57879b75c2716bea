/*
 * Builds the one-entry map for the signed-in user; a singleton map cannot be changed afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AuthMessages {
    /** The signed-in user's uid, as replied to Dart. */
    public static Map fromAuthResult(AuthResultImpl result) {
        return Collections.singletonMap("uid", result.user.uid);
    }
}
