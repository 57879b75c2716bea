/*
 * Argument checks that throw on null or empty input, plus the wake-lock release for intents marked
 * wakeful. checkNotEmpty rejects both null and empty strings, because TextUtils.isEmpty treats
 * both as empty.
 */
package unnamed;

import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

public final class Checks {
    /** The extra that marks an intent started while wakeLock is held. */
    public static final String WAKEFUL = "wakeful";
    /**
     * Static and shared by all callers; completeIntent tolerates it being null or already
     * released.
     */
    public static PowerManager.WakeLock wakeLock;

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Releases the wake lock held for a wakeful intent; other intents change nothing. */
    public static void completeIntent(Intent intent) {
        // isHeld is tested first because releasing a lock that is not held can throw.
        if (intent.getBooleanExtra(WAKEFUL, false) && wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
